/*
 * Adapter base that wraps a data list with an optional header row, a trailing footer row and a
 * placeholder row for empty data. getItemCount and getItemViewType lay out positions together, and
 * onCreateViewHolder inflates the layout for each view type. onBindViewHolder maps an adapter
 * position back to a data index before calling convert. Click and long-press listeners receive the
 * same shifted index.
 */
package com.velvarel.gangbo.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvarel.gangbo.R;

import java.util.List;

/**
 * 该类用于RecyclerView的适配器
 */

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> data;
    public Context context;

    /**
     * 获取到子项布局的ID
     */
    private int layoutId;

    /**
     * Refers to the most recently created normal-row holder; footerHolder and headHolder below
     * follow the same rule for their types.
     */
    public BaseViewHolder holder;
    //正常布局
    private static final int NORMAL_LAYOUT = 1;
    //Footer布局
    private static final int FOOTER_LAYOUT = 0;
    //空布局
    private static final int ENMPTY_LAYOUT = 2;
    //头布局
    private static final int HEAD_LAYOUT = 3;
    private int empty_layout = R.layout.empty_layout;
    /**
     * -1 means no header row; any other value is inflated as the header and shifts every data row
     * down by one position.
     */
    private int head_layout = -1;
    // 单项的点击事件
    private OnItemClickListner onItemClickListner;
    private OnItemLongClickListner onItemLongClickListner;
    public FooterHolder footerHolder;
    public HeadHolder headHolder;
    private HeadEvent headEvent;
    /**
     * Set to false by a handled long press so that the click that can follow on release is skipped
     * once; the click handler then resets it to true.
     */
    private boolean clickFlag = true;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
        this.context = context;
    }

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data, int empty_layout) {
        this.layoutId = layoutId;
        this.data = data;
        this.context = context;
        if (empty_layout != -1) {
            this.empty_layout = empty_layout;
        }
    }

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data, int empty_layout, int head_layout) {
        this.layoutId = layoutId;
        this.data = data;
        this.context = context;
        if (empty_layout != -1) {
            this.empty_layout = empty_layout;
        }
        this.head_layout = head_layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ENMPTY_LAYOUT) {
            View v = LayoutInflater.from(context).inflate(empty_layout, parent, false);
            holder = new BaseViewHolder(v, context);
        } else if (viewType == FOOTER_LAYOUT) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            holder = footerHolder = new FooterHolder(v);
        } else if (viewType == HEAD_LAYOUT) {
            View v = LayoutInflater.from(context).inflate(head_layout, parent, false);
            holder = headHolder = new HeadHolder(v);
            // The hook runs only when the header view is created, so setHeadEvent must be called
            // before the header is first shown.
            if (headEvent != null) {
                headEvent.OnLoadView(v);
            }

        } else {
            View v = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = this.holder = new BaseViewHolder(v, context);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickFlag) {
                        //判断是否设置了
                        if (onItemClickListner != null) {
                            //注意这里使用getTag方法获取position
                            onItemClickListner.onItemClickListner(v, head_layout == -1 ? (int) v.getTag() : (int) v.getTag() - 1);
                        }
                    }
                    clickFlag = true;
                }
            });
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListner != null) {

                        //注意这里使用getTag方法获取position
                        onItemLongClickListner.onItemLongClickListner(v, head_layout == -1 ? (int) v.getTag() : (int) v.getTag() - 1);
                        clickFlag = false;
                    }
                    // Returning false leaves the event unconsumed, which is why clickFlag is
                    // needed to suppress the click that follows.
                    return false;
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no data, the single row is the empty or header placeholder, which has nothing to
        // bind.
        if (data.size() == 0) {
            return;
        }
        holder.itemView.setTag(position);
        if (head_layout == -1) {
            // The footer sits at position data.size() and is never bound.
            if (position != data.size() && holder instanceof BaseViewHolder) {
                ((BaseViewHolder) holder).setmPosition(position);
                convert((BaseViewHolder) holder, data.get(position));

            }
        } else {
            // With a header, position 0 is the header and data.size()+1 is the footer; rows
            // between them bind data item position - 1.
            if (position != data.size() + 1 && position != 0 && holder instanceof BaseViewHolder) {
                ((BaseViewHolder) holder).setmPosition(position - 1);
                convert((BaseViewHolder) holder, data.get(position - 1));
            }
        }
    }

    protected abstract void convert(BaseViewHolder holder, T item);

    // 单项的点击事件
    public interface OnItemClickListner {
        void onItemClickListner(View view, int position);
    }

    // 头布局加载完成事件
    public interface HeadEvent {
        void OnLoadView(View view);
    }

    //设置单项的点击事件
    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    // 单项的长按事件
    public interface OnItemLongClickListner {
        void onItemLongClickListner(View view, int position);
    }

    public void setOnItemLongClickListner(OnItemLongClickListner onItemLongClickListner) {
        this.onItemLongClickListner = onItemLongClickListner;
    }

    @Override
    public int getItemViewType(int position) {
        if (data == null || data.size() == 0) {
            // When a header is configured, empty data shows the header layout instead of the empty
            // layout.
            return head_layout == -1 ? ENMPTY_LAYOUT : HEAD_LAYOUT;
        } else {
            // With three items and no header, rows 0-2 are normal and 3 is the footer; with a
            // header, 0 is the header, 1-3 are normal and 4 is the footer.
            if (head_layout == -1) {
                if (position == data.size()) {
                    return FOOTER_LAYOUT;
                }
            } else {
                if (position == data.size() + 1) {
                    return FOOTER_LAYOUT;
                }
                if (position == 0) {
                    return HEAD_LAYOUT;
                }
            }
            return NORMAL_LAYOUT;
        }
    }


    @Override
    public int getItemCount() {
        // Counts one placeholder row for null or empty data; otherwise the items plus the footer,
        // plus one more when a header is set.
        return data == null || data.size() == 0 ? 1 : head_layout == -1 ? data.size() + 1 : data.size() + 2;
    }

    /**
     * 添加view事件
     */
    public void setHeadEvent(final HeadEvent headEvent) {
        this.headEvent = headEvent;
    }
}
