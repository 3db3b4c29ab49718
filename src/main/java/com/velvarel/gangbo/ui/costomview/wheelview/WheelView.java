/*
 * Lays items out in 36 dp rows and sizes itself to five of them; totalScrollY is the pixel offset
 * from initPosition, and the selected index is initPosition plus that offset in whole rows,
 * rounded and clamped. Drags change the offset on the UI thread. Fling and snap tasks run one at a
 * time on a single-thread scheduler and pass redraws and the selection report back to the main
 * thread through the handler's message codes. Fields without modifiers are package-private.
 */
package com.velvarel.gangbo.ui.costomview.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.velvarel.gangbo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮选择器：five rows with the chosen one in the middle. A fling runs InertiaTimerTask, then the
 * wheel snaps to the nearest row and reports it through OnItemSelectedRunnable; setItems reports
 * nothing.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    /** 1000 redraw, 2000 snap to the nearest row, 3000 report the selected row. */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    invalidate();
                    break;
                case 2000:
                    smoothScroll();
                    break;
                case 3000:
                    if (onItemSelectedListener != null) {
                        post(onItemSelectedRunnable);
                    }
                    break;
            }
        }
    };

    int totalScrollY;
    boolean isLoop;
    float itemHeightOuter;
    int initPosition;
    List<String> items = new ArrayList<>();
    OnItemSelectedListener onItemSelectedListener;

    private final OnItemSelectedRunnable onItemSelectedRunnable = new OnItemSelectedRunnable(this);
    /**
     * One thread, plus cancelling the old future before each new task, keeps inertia and snapping
     * from running together.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScheduledFuture<?> future;
    private GestureDetector gestureDetector;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        itemHeightOuter = 36 * density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or snap in progress and leaves the wheel where it
                // is.
                cancelFuture();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the offset toward
                // later items; clamp keeps it within the list unless looping.
                totalScrollY = clamp(totalScrollY + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                // The inertia task gets this view and the fling speed and runs every 10 ms until
                // its future is cancelled.
                future = executor.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY), 10, 10, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    public final void setItems(List<String> items, int initPosition) {
        this.items = items;
        this.initPosition = initPosition;
        // Resetting the offset makes initPosition the selection (clamped to the list), with no
        // report.
        totalScrollY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getSelectedPosition() {
        if (items.isEmpty()) {
            return -1;
        }
        // With 72 px rows and an offset of 100, 100 / 72 = 1.39 rounds to 1, giving initPosition +
        // 1.
        int position = initPosition + Math.round(totalScrollY / itemHeightOuter);
        return Math.max(0, Math.min(items.size() - 1, position));
    }

    public String getSelectedItem() {
        int position = getSelectedPosition();
        return position < 0 ? null : items.get(position);
    }

    void cancelFuture() {
        // A null future is what onTouchEvent reads as no task running.
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /** Moves to the nearest row a step every 10 ms, then reports it. */
    private void smoothScroll() {
        cancelFuture();
        future = executor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // The target is the nearest row's offset and each tick covers half the remaining
                // distance: from 100 toward 72 it goes 86, 79, 76, 74, 73, then lands on 72,
                // stops, redraws and reports.
                int target = (int) ((getSelectedPosition() - initPosition) * itemHeightOuter);
                int step = target - totalScrollY;
                if (Math.abs(step) <= 1) {
                    totalScrollY = target;
                    cancelFuture();
                    handler.sendEmptyMessage(1000);
                    handler.sendEmptyMessage(3000);
                    return;
                }
                totalScrollY += step / 2 == 0 ? Integer.signum(step) : step / 2;
                handler.sendEmptyMessage(1000);
            }
        }, 10, 10, TimeUnit.MILLISECONDS);
    }

    private int clamp(int scrollY) {
        if (isLoop || items.isEmpty()) {
            return scrollY;
        }
        // Bounds put the first or the last item in the middle: 10 items, initPosition 3 and 72 px
        // rows allow -216 to 432.
        int top = (int) (-initPosition * itemHeightOuter);
        int bottom = (int) ((items.size() - 1 - initPosition) * itemHeightOuter);
        return Math.max(top, Math.min(bottom, scrollY));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always five rows, for example 360 px at density 2; width is whatever size the
        // parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (itemHeightOuter * VISIBLE_ITEMS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        // offset is the distance from the selected row's exact position, so rows slide smoothly
        // between snaps.
        float offset = totalScrollY - (getSelectedPosition() - initPosition) * itemHeightOuter;
        float centerY = getHeight() / 2f;
        int selected = getSelectedPosition();
        // Rows -3 to 3 are drawn, one beyond the visible area on each side, so edge rows appear
        // partly while scrolling.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeightOuter - offset;
            paint.setColor(getResources().getColor(i == 0 ? R.color.font_charge : R.color.font_grey));
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(getResources().getColor(R.color.bg_grey));
        canvas.drawLine(0, centerY - itemHeightOuter / 2, getWidth(), centerY - itemHeightOuter / 2, paint);
        canvas.drawLine(0, centerY + itemHeightOuter / 2, getWidth(), centerY + itemHeightOuter / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = gestureDetector.onTouchEvent(event);
        // The detector runs first, so a fling on this up event has already set future; only an up
        // with nothing running starts the snap.
        if (event.getAction() == MotionEvent.ACTION_UP && future == null) {
            smoothScroll();
        }
        return flung || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        super.onDetachedFromWindow();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }
}
