/*
 * Shows a sub-account's charge records in a recycler list; each row has the order's end time,
 * number, epgName, paid amount with a ￥ prefix, and the plate number used.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.ChargeRecordModel;

import java.util.List;

/**
 * 子帐号充电记录
 */

public class ChildChargeRecordAdapter extends BaseRecyclerAdapter<ChargeRecordModel.OrderChargeList> {

    public ChildChargeRecordAdapter(Context context, int layoutId, List<ChargeRecordModel.OrderChargeList> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargeRecordModel.OrderChargeList bean) {
        holder.setText(R.id.tv_date,bean.getEndTime());
        holder.setText(R.id.tv_order_num,bean.getOrderNum());
        holder.setText(R.id.tv_epgName,bean.getEpgName());
        holder.setText(R.id.tv_amount,"￥" + bean.getPayAmount());
        // The plate column sets this row apart from ChargeRecordAdapter's, which binds the same
        // record type without it.
        holder.setText(R.id.tv_car_number,bean.getCarNumber());

    }
}
