/*
 * Shows each city entry in a selectable list; the checked entry gets the iv_gou image and font_red
 * text, and the others hide the image and use font_charge.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.MyBaseAdapter;
import com.velvarel.gangbo.base.ViewHolder;
import com.velvarel.gangbo.model.Area2Model;

import java.util.List;

/**
 * 地区list适配器
 */
public class AreaListView2Adapter extends MyBaseAdapter<Area2Model.Data> {

    public AreaListView2Adapter(Context context, List<Area2Model.Data> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    public void convert(ViewHolder holder, Area2Model.Data item) {
        holder.setText(R.id.tv_area, item.getCity());
        TextView tv_area = holder.getView(R.id.tv_area);
        // Each branch sets both visibility and color, so a recycled row carries nothing over. This
        // adapter only reads isChecked and never changes it.
        if (item.isChecked()) {
            holder.setVisibility(R.id.iv_gou, View.VISIBLE);
            tv_area.setTextColor(context.getResources().getColor(R.color.font_red));
        } else {
            holder.setVisibility(R.id.iv_gou, View.GONE);
            tv_area.setTextColor(context.getResources().getColor(R.color.font_charge));
        }
    }
}
