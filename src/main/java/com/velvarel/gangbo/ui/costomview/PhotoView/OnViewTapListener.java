/*
 * Callback for a tap on a View, given the view and x, y values.
 */
package com.velvarel.gangbo.ui.costomview.PhotoView;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
