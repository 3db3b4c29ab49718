/*
 * Draws thin dividers in a GridLayoutManager list. getItemOffsets reserves the divider's intrinsic
 * height below every cell, and to the right of every cell that does not end in the last column.
 * onDraw then paints a bottom strip and a right strip for each visible child.
 */
package com.velvarel.gangbo.integralMall.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velvarel.gangbo.R;

/**
 * 网格分割线：a line under each cell and between columns; full-width rows (header, footer) get
 * only the line under them.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerGridItemDecoration(Context context) {
        divider = context.getResources().getDrawable(R.drawable.list_divider_thin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int size = divider.getIntrinsicHeight();
        // A cell ends in the last column when its span start plus its width reaches spanCount.
        // With 3 spans, index 2 with size 1 gives 3, and a full-width row (index 0, size 3) gives
        // 3 too.
        boolean lastColumn = params.getSpanIndex() + params.getSpanSize() >= spanCount;
        outRect.set(0, 0, lastColumn ? 0 : size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = divider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size);
            divider.draw(c);
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
            divider.draw(c);
        }
    }
}
