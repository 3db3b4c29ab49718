/*
 * Binds charge records through MyBaseAdapter, one row per order showing its end time, order
 * number, epgName and paid amount.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.MyBaseAdapter;
import com.velvarel.gangbo.base.ViewHolder;
import com.velvarel.gangbo.model.ChargeRecordModel;

import java.util.List;

/**
 * 充电记录
 */
public class ChargeRecordAdapter extends MyBaseAdapter<ChargeRecordModel.OrderChargeList> {

    public ChargeRecordAdapter(Context context, List<ChargeRecordModel.OrderChargeList> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }
    public void convert(ViewHolder holder, ChargeRecordModel.OrderChargeList item) {
        holder.setText(R.id.tv_date,item.getEndTime());
        holder.setText(R.id.tv_order_num,item.getOrderNum());
        holder.setText(R.id.tv_epgName,item.getEpgName());
        // The pay amount gets a yuan sign prefix, e.g. 30 shows as ￥30.
        holder.setText(R.id.tv_amount,"￥" + item.getPayAmount());
    }


}
