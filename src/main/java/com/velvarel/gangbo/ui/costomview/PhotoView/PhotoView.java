/*
 * Shows its drawable fitted and centred, and turns each confirmed single tap into one of two
 * callbacks. A tap inside the drawn image is given as fractions of that image's width and height;
 * any other tap goes to the outside listener. All touch input is handed to the gesture detector
 * set up in init.
 */
package com.velvarel.gangbo.ui.costomview.PhotoView;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 图片查看：a tap on the drawn image reports where it fell (0-1 across the image), a tap beside it
 * reports an outside tap.
 */
public class PhotoView extends ImageView {

    private OnPhotoTapListener onPhotoTapListener;
    private OnOutsidePhotoTapListener onOutsidePhotoTapListener;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        super(context);
        init(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event keeps the rest of the gesture coming to this
                // view.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Tapping x 100 on an image drawn from x 0 with width 400 reports 0.25; with no
                // drawable every tap counts as outside.
                RectF drawn = getDrawnRect();
                if (drawn != null && drawn.contains(e.getX(), e.getY())) {
                    if (onPhotoTapListener != null) {
                        onPhotoTapListener.onPhotoTap(PhotoView.this, (e.getX() - drawn.left) / drawn.width(),
                                (e.getY() - drawn.top) / drawn.height());
                    }
                } else if (onOutsidePhotoTapListener != null) {
                    onOutsidePhotoTapListener.onOutsidePhotoTap(PhotoView.this);
                }
                return true;
            }
        });
    }

    /** Where the image is drawn in this view, or null with no image. */
    private RectF getDrawnRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        // The intrinsic size is mapped through the image matrix and then shifted by the padding,
        // since the matrix places the image inside the padded area: a 100 by 50 image in a 300 by
        // 300 view without padding maps to 0, 75, 300, 225.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent is not called, so taps reach only the two listeners here.
        return gestureDetector.onTouchEvent(event);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        onOutsidePhotoTapListener = listener;
    }
}
