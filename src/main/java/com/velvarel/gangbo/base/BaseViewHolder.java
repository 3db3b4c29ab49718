/*
 * Wraps one RecyclerView row. getView finds a child by id once and caches it for later binds, and
 * the setters forward to that cached view. The adapter stores the bound item's index with
 * setmPosition for handlers to read back.
 */
package com.velvarel.gangbo.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.utils.BitmapUtils;

/**
 * RecyclerView row holder for BaseRecyclerAdapter; caches the row's views by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache keyed by view id. An id that is not found caches null, so findViewById is tried again
     * on the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    /**
     * Index of the bound item in the data list (a header row is not counted).
     */
    private int mPosition;

    /**
     * The context is kept only for image loading.
     */
    public BaseViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    /**
     * Unchecked cast: asking for the wrong view type fails with ClassCastException at the caller's
     * assignment, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setmPosition(int position) {
        mPosition = position;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setText(int viewId, CharSequence text) {
        // The cast to TextView happens here, so an id that names a view of another type throws
        // ClassCastException.
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setOnclick(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setEnable(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
    }

    /**
     * Loads the image at url into the ImageView.
     */
    public void setImageResource(int viewId, String url) {
        ImageView view = getView(viewId);
        BitmapUtils.loadBitmap(context, url, view, R.mipmap.default_2_1, R.mipmap.default_2_1);
    }
}
