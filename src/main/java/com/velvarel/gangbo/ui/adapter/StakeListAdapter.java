/*
 * Lists charging stations with name, address, usable and total fast and slow guns, price, optional
 * tags, distance from the user and a navigation button. The price shows the regular price, or a
 * discounted price in red with the regular one struck through. Distance is measured from a
 * latitude and longitude read from SP, and when either is missing the method returns before the
 * distance and navigation button are set. Navigation opens a NaviDialog on the stored activity,
 * which stays null when the four-argument constructor gets a non-activity context.
 */
package com.velvarel.gangbo.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.StakeListModel;
import com.velvarel.gangbo.ui.dialog.NaviDialog;
import com.velvarel.gangbo.utils.SP;

import java.math.BigDecimal;
import java.util.List;

public class StakeListAdapter extends BaseRecyclerAdapter<StakeListModel.PileFindVos> {

    /**
     * Holds the host for NaviDialog; while it is null, navigation taps do nothing.
     */
    private Activity activity;

    public StakeListAdapter(Activity context, int layoutId, List<StakeListModel.PileFindVos> data) {
        super(context, layoutId, data);
        this.activity = context;
    }

    /**
     * The navigation button works when the context is an activity.
     */
    public StakeListAdapter(Context context, int layoutId, List<StakeListModel.PileFindVos> data, int empty_layout) {
        super(context, layoutId, data, empty_layout);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final StakeListModel.PileFindVos bean) {
        holder.setText(R.id.tv_name, bean.getEpgName());
        holder.setText(R.id.tv_address, bean.getAddressDetail());
        // Shows usable over total, so 3 free of 5 fast guns reads 3/5.
        holder.setText(R.id.tv_fast, bean.getUsableQuickNum()+"/"+ bean.getQuickNum());
        holder.setText(R.id.tv_slow, bean.getUsableSlowNum()+"/"+ bean.getSlowNum());

        if(TextUtils.isEmpty(bean.getActivityPrice())){
            SpannableString spannableString = new SpannableString(bean.getPvPrice()+"元/度");
            // Styles only the price digits: for a price of 1.20 the span covers indexes 0 to 4 and
            // leaves the 元/度 unit unstyled.
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.font_yellow), 0, bean.getPvPrice().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_price, spannableString);
            holder.setVisible(R.id.tv_activity_price,View.GONE);
        }else {
            SpannableString spannableString = new SpannableString(bean.getActivityPrice()+"元/度");
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.font_red), 0, bean.getActivityPrice().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_price, spannableString);
            SpannableString spannableString1 = new SpannableString(bean.getPvPrice()+"元/度");
            // Strikes through the whole regular-price string, unit included, to mark it as
            // replaced by the activity price.
            spannableString1.setSpan(new StrikethroughSpan(), 0, spannableString1.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_activity_price,spannableString1);
            holder.setVisible(R.id.tv_activity_price, View.VISIBLE);
        }

        if(TextUtils.isEmpty(bean.getActivityName())) {
            holder.setVisible(R.id.tv_discount,View.GONE);
        }else{
            holder.setVisible(R.id.tv_discount,View.VISIBLE);
            holder.setText(R.id.tv_discount, bean.getActivityName());
        }

        // Each tag from here on shows the server's text as is and is hidden when that text is null
        // or empty.
        if(TextUtils.isEmpty(bean.getIsFreeParking())) {
            holder.setVisible(R.id.tv_freePark,View.GONE);
        }else{
            holder.setVisible(R.id.tv_freePark,View.VISIBLE);
            holder.setText(R.id.tv_freePark, bean.getIsFreeParking());
        }

        if(TextUtils.isEmpty(bean.getIsSpecialParking())) {
            holder.setVisible(R.id.tv_person,View.GONE);
        }else{
            holder.setVisible(R.id.tv_person,View.VISIBLE);
            holder.setText(R.id.tv_person, bean.getIsSpecialParking());
        }

        if(TextUtils.isEmpty(bean.getElecType())) {
            holder.setVisible(R.id.tv_common,View.GONE);
        }else{
            holder.setVisible(R.id.tv_common,View.VISIBLE);
            holder.setText(R.id.tv_common, bean.getElecType());
        }

        if(TextUtils.isEmpty(bean.getPrintStatus())) {
            holder.setVisible(R.id.tv_printer,View.GONE);
        }else{
            holder.setVisible(R.id.tv_printer,View.VISIBLE);
            holder.setText(R.id.tv_printer, bean.getPrintStatus());
        }

        String lat = SP.getString(context, "lat");
        String lon = SP.getString(context, "lon");
        // Returning here skips the distance text and the navigation click listener for this row.
        if (lat== null ||lon== null){
            return;
        }
        DPoint d1 = new DPoint(Double.valueOf(lat), Double.valueOf(lon));
        DPoint d2 = new DPoint(bean.getLatitude(), bean.getLongitude());
        // The AMap helper gives the straight-line distance between the two points in metres.
        float distance = CoordinateConverter.calculateLineDistance(d1, d2);
        BigDecimal b = new BigDecimal(distance);
        // Dividing by 1000 always gives a finite decimal, so the divide without a scale cannot
        // throw; 1234.5 m becomes 1.2345 and rounds half up to 1.23.
        b = b.divide(new BigDecimal(1000)).setScale(2,BigDecimal.ROUND_HALF_UP);
        holder.setText(R.id.tv_distance, b+"km");

        holder.setOnclick(R.id.ibtn_navigation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null){
                    NaviDialog naviDialog = new NaviDialog();
                    naviDialog.setData(bean.getLatitude(), bean.getLongitude(), bean.getAddressDetail());
                    // Shows the dialog with no tag through the activity's framework fragment
                    // manager.
                    naviDialog.show(activity.getFragmentManager(),null);
                }
            }
        });
    }

}
