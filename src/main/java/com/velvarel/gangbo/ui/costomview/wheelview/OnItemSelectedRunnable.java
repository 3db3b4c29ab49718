/*
 * Tells the wheel's listener about the selected position, but only when it is not negative and
 * differs from the last one reported.
 */
package com.velvarel.gangbo.ui.costomview.wheelview;

/**
 * 监听选中的条目
 */
final class OnItemSelectedRunnable implements Runnable {
    /**
     * -1 means nothing has been reported yet, so the first valid selection, including 0, is
     * delivered.
     */
    public int oldIndex = -1;
    final WheelView loopView;

    OnItemSelectedRunnable(WheelView loopview) {
        loopView = loopview;
    }

    @Override
    public final void run() {
        if (loopView.getSelectedPosition() >= 0 && loopView.getSelectedPosition() != oldIndex) {
            oldIndex = loopView.getSelectedPosition();
            loopView.onItemSelectedListener.onItemSelected(loopView.getSelectedPosition(), loopView.getSelectedItem());
        }
    }
}
