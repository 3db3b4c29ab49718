/*
 * Holds one inflated ListView/GridView row and its child views. get inflates a new row when
 * convertView is null; otherwise it takes the holder stored in the row's tag, then updates the
 * position. getView caches children by id, so each view that is found is looked up with
 * findViewById only once.
 */
package com.velvarel.gangbo.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView/GridView row holder for MyBaseAdapter; kept in the row's tag and reused with it.
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflated against parent to get its layout params but not attached (false); the
        // AdapterView adds the returned row itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get reads this tag back, so any row passed to it as convertView must have been made by
        // this class.
        convertView.setTag(this);
    }

    /**
     * The holder of a recycled row, or a new row; either way it reports this position.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder = convertView == null ? new ViewHolder(context, parent, layoutId) : (ViewHolder) convertView.getTag();
        // Overwritten on every reuse, since one holder serves many positions over time.
        holder.position = position;
        return holder;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
