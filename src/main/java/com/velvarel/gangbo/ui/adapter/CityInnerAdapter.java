/*
 * Binds each city name into the tv_city view of the given item layout.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;

import java.util.List;

/**
 * 城市网格：one cell per city, without the footer or empty row of BaseRecyclerAdapter.
 */
public class CityInnerAdapter extends BaseRecyclerAdapter<String> {

    public CityInnerAdapter(Context context, int layoutId, List<String> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_city, item);
    }

    /**
     * Counts just the data list, giving 0 for null data, so a null list shows nothing.
     */
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
