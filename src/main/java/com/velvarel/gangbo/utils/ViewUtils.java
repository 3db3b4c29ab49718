/*
 * Each public method measures the adapter's rows one at a time through measuredHeight, adds up
 * their heights and writes the total into the view's layout params, so the parent lays the view
 * out at full height instead of letting it scroll. A null adapter leaves the view as it is.
 */
package com.velvarel.gangbo.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Sizes a list or grid that sits inside a scroll view to the height of all its rows.
 */
public class ViewUtils {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A new row view is built for each position, with no recycled view, so the work grows
            // with the item count.
            height += measuredHeight(adapter.getView(i, null, listView));
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n−1 dividers between them: 3 rows of 50 px with a 2 px divider give 150 +
        // 2·2 = 154. Math.max keeps an empty list at 0 instead of subtracting one divider.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    public static void setGridViewHeightBasedOnChildren(Context context, GridView gridView, int numColumns) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        // Stepping by numColumns measures only the first cell of each grid row, so every row is
        // taken to be as tall as its first cell: 7 items in 3 columns measure items 0, 3 and 6.
        for (int i = 0; i < adapter.getCount(); i += numColumns) {
            height += measuredHeight(adapter.getView(i, null, gridView));
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = height + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(params);
    }

    private static int measuredHeight(View item) {
        // UNSPECIFIED in both directions lets the row report its natural height instead of one
        // limited by the parent.
        item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return item.getMeasuredHeight();
    }
}
