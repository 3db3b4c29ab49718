/*
 * Shows each area entry's name in a selectable list, marking the checked entry with the iv_gou
 * image and theme_color text.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.MyBaseAdapter;
import com.velvarel.gangbo.base.ViewHolder;
import com.velvarel.gangbo.model.AreaModel;

import java.util.List;

/**
 * 地区list适配器
 */
public class AreaListAdapter extends MyBaseAdapter<AreaModel.Data> {

    public AreaListAdapter(Context context, List<AreaModel.Data> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }
    public void convert(ViewHolder holder, AreaModel.Data item) {
        holder.setText(R.id.text, item.getArea());
        TextView text = holder.getView(R.id.text);
        // Both branches set the image visibility and the text color, so a reused row never keeps
        // the look of its previous entry. Checked uses theme_color; unchecked hides iv_gou and
        // uses font_charge.
        if (item.isCheck()) {
            holder.setVisibility(R.id.iv_gou, View.VISIBLE);

            text.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else {
            holder.setVisibility(R.id.iv_gou, View.GONE);
            text.setTextColor(context.getResources().getColor(R.color.font_charge));
        }
    }
}
