/*
 * Shows payment messages as rows of amount in yuan and end time.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.PayHelperModel;

import java.util.List;

public class PayHelperAdapter extends BaseRecyclerAdapter<PayHelperModel.PaymentMsgVoList> {

    public PayHelperAdapter(Context context, int layoutId, List<PayHelperModel.PaymentMsgVoList> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayHelperModel.PaymentMsgVoList bean) {
        // Appends the yuan unit to the amount as given with no formatting, so an amount of 12.5
        // shows as 12.5元.
        holder.setText(R.id.tv_money,bean.getAmount()+"元");
        holder.setText(R.id.tv_date,bean.getEndTime());
    }
}
