/*
 * Binds each account-detail record to one recycler row, showing its record type, amount, date and
 * pay type as text; convert only fills the holder the base adapter supplies.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.AccountDetailModel;

import java.util.List;

public class AccountDetailAdapter extends BaseRecyclerAdapter<AccountDetailModel.Data> {

    public AccountDetailAdapter(Context context, int layoutId, List<AccountDetailModel.Data> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AccountDetailModel.Data bean) {
        holder.setText(R.id.tv_record_type, bean.getRecordType());
        // The amount is shown after a yuan sign, e.g. 12.5 becomes ￥12.5.
        holder.setText(R.id.tv_amount, "￥" + bean.getAmount());
        holder.setText(R.id.tv_date, bean.getAddTime());
        holder.setText(R.id.tv_pay_type, bean.getPayType());
    }
}
