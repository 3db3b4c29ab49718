/*
 * Lists car type names and shows a letter header on the first row of each group. A row's section
 * is the first character of PinyinComparator.getSortLetters for its name, and convert shows
 * tv_letter only on the row that getPositionForSection finds first.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;
import android.view.View;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.MyBaseAdapter;
import com.velvarel.gangbo.base.ViewHolder;
import com.velvarel.gangbo.utils.PinyinComparator;

import java.util.List;

/**
 * 车型列表：names sorted by PinyinComparator; the first row of each letter shows the letter.
 */
public class CarTypeAdapter extends MyBaseAdapter<String> {

    private final PinyinComparator pinyinComparator = new PinyinComparator();

    public CarTypeAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_car_type);
    }

    @Override
    public void convert(ViewHolder holder, String item) {
        int position = holder.getPosition();
        holder.setText(R.id.tv_name, item);
        // If the sort letters are A, B, B, rows 0 and 1 show A and B and row 2 hides its letter;
        // the adapter does not sort, so this relies on mDatas being ordered.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.setVisibility(R.id.tv_letter, View.VISIBLE);
            holder.setText(R.id.tv_letter, pinyinComparator.getSortLetters(item));
        } else {
            holder.setVisibility(R.id.tv_letter, View.GONE);
        }
    }

    /**
     * The first position whose sort letter is this section, or -1.
     */
    public int getPositionForSection(int section) {
        // A linear scan on each call, so the cost of binding grows with the list size.
        for (int i = 0; i < mDatas.size(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    public int getSectionForPosition(int position) {
        return pinyinComparator.getSortLetters(mDatas.get(position)).charAt(0);
    }
}
