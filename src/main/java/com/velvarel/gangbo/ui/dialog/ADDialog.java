/*
 * Centered dialog showing a cycling set of ad images with a close button, where tapping an image
 * opens WebActivity with the link at the same position. setData must be called before initViews,
 * which passes imgList to ImageCycleView and reads skipList on each tap. onResume sizes the window
 * to 85% of screen width and 69% of height and turns off dismissal by touching outside.
 */
package com.velvarel.gangbo.ui.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseCenterDialogFragment;
import com.velvarel.gangbo.ui.activity.WebActivity;
import com.velvarel.gangbo.ui.costomview.ImageCycleView;

import java.util.ArrayList;

public class ADDialog extends BaseCenterDialogFragment {
    public ArrayList<String> imgList;
    /**
     * Links match imgList by position; this list may be shorter, and an empty entry opens nothing.
     */
    public ArrayList<String> skipList;

    @Override
    protected void initViews() {
        v = inflater.inflate(R.layout.dialog_ad, null);
        ImageButton ib_close = v.findViewById(R.id.ib_close);
        ImageCycleView imageCycleView = v.findViewById(R.id.imageCycleView);
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        imageCycleView.setImageResources(getActivity(), imgList, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {
                // Positions beyond the end of skipList are ignored, so with 3 images and 2 links
                // the third image does nothing when tapped.
                if (position > skipList.size() - 1) {
                    return;
                }
                String s = skipList.get(position);
                // TextUtils.isEmpty also treats null as empty, so a null link is skipped like an
                // empty one.
                if (!TextUtils.isEmpty(s))
                    startActivity(new Intent(context, WebActivity.class).putExtra("url", s));
            }
        });
    }

    public void setData(ArrayList<String> imgList, ArrayList<String> skipList) {
        this.imgList = imgList;
        this.skipList = skipList;
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // On a 1080 by 1920 screen this gives 918 by 1324 pixels, because the casts truncate
        // 1324.8.
        double x = dm.widthPixels * 0.85;
        double y = dm.heightPixels * 0.69;
        getDialog().getWindow().setLayout((int) x, (int) y);
        getDialog().setCanceledOnTouchOutside(false);
    }

}
