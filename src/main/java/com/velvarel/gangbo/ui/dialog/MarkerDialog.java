/*
 * Fills a bottom sheet from one StakeMoudle.Data entry: name, address, straight-line distance from
 * the user, price, activity label and three flag tags. setData supplies the entry and the current
 * position, and initViews reads them. User actions go back through MarkerListener: onNavi from the
 * navigation button, onClick from the card, and onCancle from any dismissal.
 */
package com.velvarel.gangbo.ui.dialog;

import android.content.DialogInterface;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BottomDialogFragment;
import com.velvarel.gangbo.model.StakeMoudle;

import java.math.BigDecimal;

public class MarkerDialog extends BottomDialogFragment {


    StakeMoudle.Data data;
    MarkerListener markerListener;
    LatLng curP;

    @Override
    protected void initViews() {
        v = inflater.inflate(R.layout.dialog_stake, null);
        ImageButton ibtn_navigation = v.findViewById(R.id.ibtn_navigation);

        ibtn_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation button is wired before the data check, so it still reports taps
                // when setData passed null.
                if (markerListener != null)
                    markerListener.onNavi();
            }
        });
        // With no data, the rest of the layout keeps its inflated defaults and the card gets no
        // click listener.
        if (data == null) return;

        TextView tv_title = v.findViewById(R.id.tv_title);
        TextView tv_address = v.findViewById(R.id.tv_address);
        TextView tv_price = v.findViewById(R.id.tv_price);
        TextView tv_isactive = v.findViewById(R.id.tv_isactive);
        TextView tv_discount = v.findViewById(R.id.tv_discount);

        TextView tv_dicr1 = v.findViewById(R.id.tv_dicr1);
        TextView tv_discr2 = v.findViewById(R.id.tv_discr2);
        TextView tv_discr3 = v.findViewById(R.id.tv_discr3);

        ConstraintLayout constraintLayout = v.findViewById(R.id.constraintLayout);

        // Without a current position the distance view keeps its layout text. The distance comes
        // in metres. For example, 1234.5 m becomes 1.2345 after dividing by 1000, then 1.23 after
        // two-place HALF_UP rounding, and shows as "1.23km".
        if (curP != null) {
            TextView tv_distance = v.findViewById(R.id.tv_distance);
            float distance = CoordinateConverter.calculateLineDistance(new DPoint(curP.latitude, curP.longitude), new DPoint(data.getLatitude(), data.getLongitude()));
            BigDecimal b = new BigDecimal(distance);
            b = b.divide(new BigDecimal(1000));
            b = b.setScale(2, BigDecimal.ROUND_HALF_UP);
            tv_distance.setText(b.toString() + "km");
        }

        tv_title.setText(data.getEpgName());
        tv_address.setText(data.getAddressDetail());

        // A null or empty activity price shows the regular price alone and leaves tv_discount
        // untouched. Otherwise the activity price takes the main slot, and the regular price, with
        // 元/度 appended, is struck through over its whole length in tv_discount.
        if (TextUtils.isEmpty(data.getActivityPrice())) {
            tv_price.setText(data.getPvPrice());
        } else {
            tv_price.setText(data.getActivityPrice());
            SpannableString spannableString = new SpannableString(data.getPvPrice() + "元/度");
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_discount.setText(spannableString);
        }
        if (TextUtils.isEmpty(data.getActivityName())) {
            tv_isactive.setVisibility(View.GONE);
        } else {
            tv_isactive.setVisibility(View.VISIBLE);
            tv_isactive.setText(data.getActivityName());
        }

        // Each tag shows only when its field equals "1". A null or any other value hides it.
        if (data.getIsFreeParking() != null && data.getIsFreeParking().equals("1"))
            tv_dicr1.setVisibility(View.VISIBLE);
        else tv_dicr1.setVisibility(View.GONE);

        if (data.getIsSpecialParking() != null && data.getIsSpecialParking().equals("1"))
            tv_discr2.setVisibility(View.VISIBLE);
        else tv_discr2.setVisibility(View.GONE);

        if (data.getEpgType() != null && data.getEpgType().equals("1"))
            tv_discr3.setVisibility(View.VISIBLE);
        else tv_discr3.setVisibility(View.GONE);


        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerListener != null)
                    markerListener.onClick();
            }
        });

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, whatever closed the sheet, so onCancle follows navigation and
        // card taps too if they lead to a dismiss.
        super.onDismiss(dialog);
        if (markerListener != null)
            markerListener.onCancle();
    }

    public void setMarkerListener(MarkerListener markerListener) {
        this.markerListener = markerListener;
    }

    public interface MarkerListener {
        void onNavi();
        void onClick();
        void onCancle();
    }

    /**
     * Call this before the views are built, because initViews reads these fields when it fills the
     * layout.
     */
    public void setData(StakeMoudle.Data data, LatLng curP) {
        this.data = data;
        this.curP = curP;
    }
}
