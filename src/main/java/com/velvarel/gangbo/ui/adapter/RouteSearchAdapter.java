/*
 * Fills a place search row from a Tip: its name, then its district and address joined into one
 * line.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;

import com.amap.api.services.help.Tip;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.MyBaseAdapter;
import com.velvarel.gangbo.base.ViewHolder;

import java.util.List;

/**
 * 地点搜索结果：the place's name and its district and address.
 */
public class RouteSearchAdapter extends MyBaseAdapter<Tip> {

    public RouteSearchAdapter(Context context, List<Tip> tips) {
        super(context, tips, R.layout.item_route_search);
    }

    @Override
    public void convert(ViewHolder holder, Tip tip) {
        holder.setText(R.id.tv_name, tip.getName());
        // A null part becomes empty and no separator is added: district 南山区 and address 科技园 give
        // 南山区科技园, or just 科技园 when the district is null.
        holder.setText(R.id.tv_address, (tip.getDistrict() == null ? "" : tip.getDistrict())
                + (tip.getAddress() == null ? "" : tip.getAddress()));
    }
}
