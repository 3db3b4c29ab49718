/*
 * Callback for a tap outside the photo, given the ImageView that was tapped.
 */
package com.velvarel.gangbo.ui.costomview.PhotoView;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
