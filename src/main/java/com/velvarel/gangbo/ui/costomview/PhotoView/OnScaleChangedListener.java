/*
 * Callback that reports a scale factor and the focus point it applies around.
 */
package com.velvarel.gangbo.ui.costomview.PhotoView;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
