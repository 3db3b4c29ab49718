/*
 * Shows station search results as rows of station name with an optional discount tag.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.MyBaseAdapter;
import com.velvarel.gangbo.base.ViewHolder;
import com.velvarel.gangbo.model.SearchResultModel;

import java.util.List;

public class SearchAdatper extends MyBaseAdapter<SearchResultModel.Data> {

    public SearchAdatper(Context context, List<SearchResultModel.Data> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, SearchResultModel.Data item) {

        holder.setText(R.id.text,item.getEpgName());
        // TextUtils.isEmpty treats null and empty alike, so the tag is hidden for both and shows
        // the activity name otherwise. Both branches set visibility explicitly.
        if (TextUtils.isEmpty(item.getActivityName())) {
            holder.setVisibility(R.id.tv_discount, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_discount, View.VISIBLE);
            holder.setText(R.id.tv_discount, item.getActivityName());
        }
    }
}
