/*
 * Callback that takes a fling's two MotionEvents and velocities and returns a boolean to its
 * caller.
 */
package com.velvarel.gangbo.ui.costomview.PhotoView;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
