/*
 * Callback that receives a RectF when a matrix change is reported.
 */
package com.velvarel.gangbo.ui.costomview.PhotoView;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rectF);
}
