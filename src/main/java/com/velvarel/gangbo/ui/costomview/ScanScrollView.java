/*
 * Passes every scroll change as it is to the shadow listener, and tells the other listener when a
 * scroll lands at or past the bottom of the first child, or at the very top.
 */
package com.velvarel.gangbo.ui.costomview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动的ScrollView：reports every scroll, and reaching the top or the bottom.
 */
public class ScanScrollView extends ScrollView {

    private ISmartScrollChangedListener scanScrollChangedListener;
    private OnShadowScrollViewListner onShadowScrollViewListner;

    public ScanScrollView(Context context) {
        super(context);
    }

    public ScanScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        scanScrollChangedListener = listener;
    }

    public void setOnShadowScrollViewListner(OnShadowScrollViewListner listener) {
        onShadowScrollViewListner = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onShadowScrollViewListner != null) {
            onShadowScrollViewListner.OnShadowScroll(l, t, oldl, oldt);
        }
        // The child count check guards getChildAt(0) when the scroll view is empty.
        if (scanScrollChangedListener != null && getChildCount() > 0) {
            // Bottom is tested first: a 2000 px child in an 800 px view counts as bottom from t
            // 1200, and a child no taller than the view reports bottom, never top. Every such
            // scroll change reports again.
            if (t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
                scanScrollChangedListener.onScrolledToBottom();
            } else if (t == 0) {
                scanScrollChangedListener.onScrolledToTop();
            }
        }
    }

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }

    public interface OnShadowScrollViewListner {
        void OnShadowScroll(int l, int t, int oldl, int oldt);
    }
}
