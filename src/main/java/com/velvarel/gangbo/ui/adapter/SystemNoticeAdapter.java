/*
 * Binds each system notice row by putting its message time in tv_date and its content in
 * tv_content, with no other state or actions.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.SystemNoticeModel;

import java.util.List;

public class SystemNoticeAdapter extends BaseRecyclerAdapter<SystemNoticeModel.NoticeVoList> {
    public SystemNoticeAdapter(Context context, int resource, List<SystemNoticeModel.NoticeVoList> mData) {
        super(context, resource, mData);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemNoticeModel.NoticeVoList bean) {
        // Both values are shown exactly as given; the adapter does no date formatting.
        holder.setText(R.id.tv_date,bean.getMsgTime());
        holder.setText(R.id.tv_content,bean.getContent());
    }
}
