/*
 * Image viewer that loads one image, named by the string "data" extra, into a PhotoView and closes
 * on any tap, whether the tap lands on the photo or outside it.
 */
package com.velvarel.gangbo.ui.activity;

import android.widget.ImageView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.ui.costomview.PhotoView.OnOutsidePhotoTapListener;
import com.velvarel.gangbo.ui.costomview.PhotoView.OnPhotoTapListener;
import com.velvarel.gangbo.ui.costomview.PhotoView.PhotoView;
import com.velvarel.gangbo.utils.BitmapUtils;

/**
 * 图片查看器
 */
public class PhotoActivity extends BaseActivity {
    @Bind(R.id.photoView)
    PhotoView photoView;

    @Override
    protected int getContentView() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initView() {
        // Without the extra, nothing is loaded. The same drawable is passed for both image
        // arguments of loadBitmap.
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            BitmapUtils.loadBitmap(this, data, photoView,
                    R.mipmap.default_2_1, R.mipmap.default_2_1);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        /**
         * 点击关闭
         */
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            // The tap coordinates are ignored, and any tap on the image closes the viewer.
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                finish();
            }
        });
        // Taps outside the image bounds also finish the activity, so every tap dismisses the
        // viewer.
        photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                finish();
            }
        });
    }
}
