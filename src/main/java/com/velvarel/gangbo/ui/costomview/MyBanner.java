/*
 * Fills the carousel from image URLs and, on a tap, starts WebActivity with the matching link
 * under the "url" extra.
 */
package com.velvarel.gangbo.ui.costomview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.velvarel.gangbo.ui.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：a tap opens the image's link, when it has one, in WebActivity.
 */
public class MyBanner extends ImageCycleView {

    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param urls       轮播图片地址
     * @param accessUrls 跳转图片的地址, or null
     */
    public void setImagesUrl(List<String> urls, final List<String> accessUrls) {
        // The URLs are copied into an ArrayList because setImageResources takes that type.
        setImageResources(getContext(), new ArrayList<>(urls), new ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {
                // A tap does nothing when the link list is null, too short or empty at that index:
                // with three images and two links, the third image opens nothing.
                if (accessUrls != null && position < accessUrls.size() && !TextUtils.isEmpty(accessUrls.get(position))) {
                    getContext().startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", accessUrls.get(position)));
                }
            }
        });
    }
}
