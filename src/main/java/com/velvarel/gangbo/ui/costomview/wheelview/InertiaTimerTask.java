/*
 * Scrolls a WheelView with fading speed after a fling, and is meant to be run over and over as a
 * TimerTask. Each run moves the view's totalScrollY by a step taken from the current speed. It
 * then lowers that speed and posts message 1000 to the view's handler. Once the speed falls to 20
 * or less, it cancels the future run and posts message 2000 instead.
 */
package com.velvarel.gangbo.ui.costomview.wheelview;

import java.util.TimerTask;

/**
 * 惯性滚动
 */
final class InertiaTimerTask extends TimerTask {

    final float mVelocityY;
    final WheelView mView;
    /**
     * Integer.MAX_VALUE is a sentinel meaning the starting speed has not yet been taken from
     * mVelocityY, so the first run sets it.
     */
    float mCurrentVelocityY = Integer.MAX_VALUE;

    InertiaTimerTask(WheelView currentView, float velocityY) {
        super();
        mView = currentView;
        mVelocityY = velocityY;
    }

    @Override
    public final void run() {

        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // The first run caps the fling speed at 2000 in either direction, so -3500 starts at
            // -2000 and 1500 is kept as it is.
            if (Math.abs(mVelocityY) > 2000F) {
                if (mVelocityY > 0.0F) {
                    mCurrentVelocityY = 2000F;
                } else {
                    mCurrentVelocityY = -2000F;
                }
            } else {
                mCurrentVelocityY = mVelocityY;
            }
        }

        if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mView.cancelFuture();
            mView.handler.sendEmptyMessage(2000);
            return;
        }
        // The step scales the speed by 10/1000 and truncates: 2000 gives 20 pixels, 150 gives 1,
        // and anything below 100 gives 0.
        int dy = (int) (mCurrentVelocityY * 10F / 1000F);
        mView.totalScrollY -= dy;
        if (!mView.isLoop) {
            float itemHeight = mView.itemHeightOuter;
            // Without looping the offset is bounded by the first and last item, so initPosition 3,
            // itemHeight 50 and 10 items give -150 to 300; at either end it is clamped and given
            // speed 40 pointing back inward.
            float top = (float) (-mView.initPosition) * itemHeight;
            float bottom = (float) (mView.items.size() - 1 - mView.initPosition) * itemHeight;
            if (mView.totalScrollY <= (int) top) {
                mCurrentVelocityY = 40F;
                mView.totalScrollY = (int) top;
            } else if (mView.totalScrollY >= (int) bottom) {
                mView.totalScrollY = (int) bottom;
                mCurrentVelocityY = -40F;
            }
        }
        // The speed moves 20 toward zero each run, so 2000 needs 99 runs to reach 20 and stop.
        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY += 20F;
        } else {
            mCurrentVelocityY -= 20F;
        }
        //通知handler更新view
        mView.handler.sendEmptyMessage(1000);
    }
}
