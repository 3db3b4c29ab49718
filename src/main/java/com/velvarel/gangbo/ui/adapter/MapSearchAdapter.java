/*
 * Lists map points of interest with their title and address. A tapped confirm button turns its
 * point into a Tip carrying the point's name, position, id and address, which goes to the
 * registered OnButtonClickListener.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.MyBaseAdapter;
import com.velvarel.gangbo.base.ViewHolder;

import java.util.List;

public class MapSearchAdapter extends MyBaseAdapter<PoiItem> {

    private OnButtonClickListener onButtonClickListener;

    public MapSearchAdapter(Context context, List<PoiItem> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(final ViewHolder holder, final PoiItem item) {
        holder.setText(R.id.name,item.getTitle());
        // The address is city, district and snippet joined with no separator, and the same string
        // is copied into the Tip.
        holder.setText(R.id.adress,item.getCityName()+item.getAdName()+item.getSnippet());
        holder.setOnClickListener(R.id.btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tip tip = new Tip();
                tip.setName(item.getTitle());
                tip.setPostion(item.getLatLonPoint());
                tip.setID(item.getPoiId());
                tip.setAddress(item.getCityName()+item.getAdName()+item.getSnippet());
                // The listener is called directly, so setOnButtonClickListener has to run before
                // any confirm button is tapped.
                onButtonClickListener.onClick(tip);
            }
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onClick(Tip tip);
    }
}
