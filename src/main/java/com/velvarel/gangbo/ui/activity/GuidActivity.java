/*
 * Shows three full-screen guide images in a GuidView and, when its button is pressed, opens
 * MainActivity and closes itself. A SplashModel.Data extra from the starting intent is passed on
 * to MainActivity under the same key "data".
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.SplashModel;
import com.velvarel.gangbo.ui.costomview.GuidView;
import com.velvarel.gangbo.utils.StatusbarUtils;

import java.util.ArrayList;
import java.util.List;

public class GuidActivity extends BaseActivity {

    @Bind(R.id.guid)
    GuidView guid;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_guid;
    }

    @Override
    protected void initView() {
        // Each page is an ImageView that fills its parent, and FIT_XY stretches the image to the
        // view's size regardless of aspect ratio.
        List<ImageView> views = new ArrayList<>();
        ImageView img0 = new ImageView(this);
        img0.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        img0.setImageResource(R.mipmap.guid_page_1);
        img0.setScaleType(ImageView.ScaleType.FIT_XY);
        views.add(img0);
        ImageView img1 = new ImageView(this);
        img1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        img1.setImageResource(R.mipmap.guid_page_2);
        img1.setScaleType(ImageView.ScaleType.FIT_XY);
        views.add(img1);
        ImageView img2 = new ImageView(this);
        img2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        img2.setImageResource(R.mipmap.guid_page_3);
        img2.setScaleType(ImageView.ScaleType.FIT_XY);
        views.add(img2);

        guid.setImageResources(views, this);

        // Read once here and captured by the click listener below; it is null when the intent
        // carries no such extra.
        final SplashModel.Data data = (SplashModel.Data) getIntent().getSerializableExtra("data");

        guid.setOnBtnClick(new GuidView.OnBtnClick() {
            @Override
            public void onClick() {
                // Forwards the extra only when it is present, so MainActivity gets no "data" extra
                // at all rather than a null one.
                if (data!=null){
                    startActivity(new Intent(GuidActivity.this,MainActivity.class).putExtra("data",data));
                }else{
                    startActivity(new Intent(GuidActivity.this,MainActivity.class));
                }

                // Removes this screen from the back stack, so pressing Back in MainActivity does
                // not return to the guide.
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
