/*
 * Shows city groups in a list where each row has a title and a nested RecyclerView that lays out
 * the group's cities in a three-column grid through CityInnerAdapter.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.MyBaseAdapter;
import com.velvarel.gangbo.base.ViewHolder;
import com.velvarel.gangbo.model.CityMoudle;

import java.util.List;

public class CityChooseAdapter extends MyBaseAdapter<CityMoudle> {


    public CityChooseAdapter(Context context, List<CityMoudle> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, CityMoudle bean) {

            RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);
            holder.setText(R.id.tv_title,bean.getTitle());
            // A new inner adapter and GridLayoutManager are built on every bind, so a reused row
            // always shows the current group's cities.
            CityInnerAdapter adapter = new CityInnerAdapter(context, R.layout.item_city_inner, bean.getCitys());
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(context,3));



    }
}
