/*
 * Fills each activity-center row from one entry: creation time, title and content as text, and the
 * picture from the entry's image URL.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.ActivityCenterModel;

import java.util.List;

public class ActivityCenterAdapter extends BaseRecyclerAdapter<ActivityCenterModel.ActivityCenterVoList> {
    public ActivityCenterAdapter(Context context, int layoutId, List<ActivityCenterModel.ActivityCenterVoList> data) {
        super(context, layoutId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, ActivityCenterModel.ActivityCenterVoList bean) {
        holder.setText(R.id.tv_date,bean.getCreatedTime());
        // The picture comes from the entry's URL string through the holder's helper, not from a
        // drawable id.
        holder.setImageResource(R.id.iv_pic,bean.getImgUrl());
        holder.setText(R.id.tv_title,bean.getTitle());
        holder.setText(R.id.tv_content,bean.getContent());
    }
}
