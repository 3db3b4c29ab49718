/*
 * Shows the list of invited users, one row each with a numbered mobile number, nickname and
 * registration time.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.InviteRecordModel;

import java.util.List;

public class InviteRecordAdapter extends BaseRecyclerAdapter<InviteRecordModel.InviteRecordVoList> {

    public InviteRecordAdapter(Context context, int layoutId, List<InviteRecordModel.InviteRecordVoList> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InviteRecordModel.InviteRecordVoList bean) {
        // Numbers from 1 and joins with a dot, so position 0 gives "1." followed by the mobile
        // number.
        holder.setText(R.id.tv_mobil, (holder.getmPosition()+1)+"."+bean.getMobile());
        holder.setText(R.id.tv_name,bean.getNickName());
        holder.setText(R.id.tv_date,bean.getRegisterTime());
    }
}
