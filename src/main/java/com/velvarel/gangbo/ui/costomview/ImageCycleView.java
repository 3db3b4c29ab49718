/*
 * Hosts a ViewPager that fills the frame, with a row of indicator dots overlaid at the bottom
 * centre. setPages installs an adapter over a fixed list of views and rebuilds the dots; each page
 * change recolours the dots and then calls the overridable onPageSelected hook. A runnable on the
 * main-thread handler advances one page every CYCLE_DELAY milliseconds, wrapping from the last
 * page to the first. It posts itself again until stopImageCycle or detaching removes it.
 */
package com.velvarel.gangbo.ui.costomview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：pages with indicator dots; images loaded from URLs advance every few seconds and loop.
 */
public class ImageCycleView extends FrameLayout {

    private static final long CYCLE_DELAY = 3000;

    /**
     * Bound to the main looper so the cycle runnable works on the ViewPager from the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager viewPager;
    private LinearLayout dots;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            // With zero or one page nothing moves; with three pages the order is 0, 1, 2, 0.
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            // Reposts unconditionally, so the loop keeps running even with fewer than two pages
            // until it is removed.
            handler.postDelayed(this, CYCLE_DELAY);
        }
    };

    public ImageCycleView(Context context) {
        super(context);
        init(context);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageCycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        viewPager = new ViewPager(context);
        // The pager is added first so the dots, added after it, are drawn on top.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(dots, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
                ImageCycleView.this.onPageSelected(position);
            }
        });
    }

    /**
     * Shows the images and starts cycling; a tap reports the image's index in the list.
     */
    public void setImageResources(Context context, ArrayList<String> imageUrlList, final ImageCycleViewListener listener) {
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < imageUrlList.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapUtils.loadBitmap(context, imageUrlList.get(i), imageView, R.mipmap.default_2_1, R.mipmap.default_2_1);
            // Copied into a final local so each click listener reports its own index; the listener
            // is invoked without a null check, so it must not be null.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageClick(position, v);
                }
            });
            pages.add(imageView);
        }
        setPages(pages);
        startImageCycle();
    }

    /**
     * 开启滚动
     */
    public void startImageCycle() {
        // Removing first keeps at most one pending cycle, so repeated calls restart the delay
        // instead of stacking extra page advances.
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, CYCLE_DELAY);
    }

    /**
     * 停止滚动
     */
    public void stopImageCycle() {
        handler.removeCallbacks(cycle);
    }

    /**
     * The adapter reads the caller's list directly; instantiateItem returns the page view itself,
     * so isViewFromObject can compare by identity.
     */
    protected void setPages(final List<? extends View> pages) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        dots.removeAllViews();
        // The size test in the loop condition leaves a single page without any dot.
        for (int i = 0; pages.size() > 1 && i < pages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.setMargins(dp(4), 0, dp(4), 0);
            dots.addView(dot, params);
        }
        // Marks the first dot; with no dots this does nothing.
        selectDot(0);
    }

    /** Called when another page is shown. */
    protected void onPageSelected(int position) {
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundResource(i == position ? R.drawable.shape_red_dot : R.drawable.dot_normal);
        }
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 8 dp at density 1.33 gives 10.64 + 0.5, so 11.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending runnable so the handler stops paging a view that has left the
        // window.
        stopImageCycle();
        super.onDetachedFromWindow();
    }

    public interface ImageCycleViewListener {
        void onImageClick(int position, View imageView);
    }
}
