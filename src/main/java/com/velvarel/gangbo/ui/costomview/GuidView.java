/*
 * Adds a hidden enter button near the bottom centre of the image carousel; the page hook shows it
 * only on the last page, and a tap is forwarded to the OnBtnClick callback if one is set.
 * setImageResources records the page count, installs the pages and applies the hook for page 0 at
 * once.
 */
package com.velvarel.gangbo.ui.costomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velvarel.gangbo.R;

import java.util.List;

/**
 * 引导页：the guide pages with indicator dots; the enter button shows on the last page.
 */
public class GuidView extends ImageCycleView {

    private Button btnEnter;
    private int pageCount;
    private OnBtnClick onBtnClick;

    public GuidView(Context context) {
        super(context);
        init(context);
    }

    public GuidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        btnEnter = new Button(context);
        btnEnter.setText("立即体验");
        btnEnter.setTextColor(getResources().getColor(R.color.white));
        btnEnter.setBackgroundResource(R.drawable.selector_gun_btn1);
        btnEnter.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 48 dp converted to pixels and truncated, for example 144 at density 3.
        params.bottomMargin = (int) (48 * getResources().getDisplayMetrics().density);
        addView(btnEnter, params);
        btnEnter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClick != null) {
                    onBtnClick.onClick();
                }
            }
        });
    }

    public void setImageResources(List<ImageView> views, Context context) {
        // The count must be stored before the pages are installed and the hook runs, because
        // onPageSelected compares against it.
        pageCount = views.size();
        setPages(views);
        // Applies the button state for the first page without waiting for a page change, so a
        // one-page guide (count 1, position 0) shows the button straight away.
        onPageSelected(0);
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    @Override
    protected void onPageSelected(int position) {
        btnEnter.setVisibility(position == pageCount - 1 ? VISIBLE : GONE);
    }

    public interface OnBtnClick {
        void onClick();
    }
}
