/*
 * Renders points-ledger records, each showing its date, a label for the record type and a signed
 * amount.
 */
package com.velvarel.gangbo.integralMall.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.IMDetailModel;

import java.util.List;

public class IMDetailAdapter extends BaseRecyclerAdapter<IMDetailModel.list> {

    public IMDetailAdapter(Context context, int layoutId, List<IMDetailModel.list> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final IMDetailModel.list bean) {

        holder.setText(R.id.tv_date,bean.getAddTime());
        // Any non-empty recordType other than "0" counts as a mall spend and gets a minus sign.
        // "0", null or empty count as charging income and get a plus sign. For example, type "1"
        // with amount "20" shows "-20".
        if(!TextUtils.isEmpty(bean.getRecordType())&&!bean.getRecordType().equals("0")){
            holder.setText(R.id.tv_record_type,"商城消费支出");
            holder.setText(R.id.tv_amount,"-"+bean.getAmount());
        }else{
            holder.setText(R.id.tv_record_type,"充电消费收入");
            holder.setText(R.id.tv_amount,"+"+bean.getAmount());
        }

    }

}
