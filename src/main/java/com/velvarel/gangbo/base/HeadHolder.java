package com.velvarel.gangbo.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The header row of BaseRecyclerAdapter; its views are filled through HeadEvent.
 */
public class HeadHolder extends RecyclerView.ViewHolder {

    /**
     * Keeps no view references; callers reach the views through itemView.
     */
    public HeadHolder(View itemView) {
        super(itemView);
    }
}
