/*
 * Callback that reports drag offsets dx and dy in a single call.
 */
package com.velvarel.gangbo.ui.costomview.PhotoView;

public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
