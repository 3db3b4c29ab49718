/*
 * Bottom sheet that shows one StakeMoudle.Data record and offers an add button. The caller must
 * call setData before the views are built, because initViews reads the record and the listener
 * only once, when it inflates the layout. With no record, the layout is shown unfilled and the
 * button gets no click handler. Pressing the button notifies the listener and then closes the
 * sheet.
 */
package com.velvarel.gangbo.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseBottomDialogFragment;
import com.velvarel.gangbo.model.StakeMoudle;

public class RouteMarkerDialog extends BaseBottomDialogFragment {
    LatLng curP;
    /**
     * Set by setData; while it is null, every view keeps its layout default.
     */
    StakeMoudle.Data data;
    OnAddClickListener onAddClickListener;

    @Override
    protected void initViews() {

        v = inflater.inflate(R.layout.dialog_route, null);
        if (data != null) {
            TextView tv_title = v.findViewById(R.id.tv_title);
            TextView tv_address = v.findViewById(R.id.tv_address);
            TextView tv_price = v.findViewById(R.id.tv_price);
            TextView tv_dicr1 = v.findViewById(R.id.tv_dicr1);
            TextView tv_discr2 = v.findViewById(R.id.tv_discr2);
            TextView tv_discr3 = v.findViewById(R.id.tv_discr3);
            TextView tv_inuse1 = v.findViewById(R.id.tv_inuse1);
            TextView tv_free1 = v.findViewById(R.id.tv_free1);
            ImageButton ibtn_add = v.findViewById(R.id.ibtn_add);

            tv_title.setText(data.getEpgName());
            tv_address.setText(data.getAddressDetail());
            // A non-empty activity price replaces the pv price; a null or empty activity price
            // falls back to getPvPrice.
            if (TextUtils.isEmpty(data.getActivityPrice())) {
                tv_price.setText(data.getPvPrice());
            } else {
                tv_price.setText(data.getActivityPrice());
            }
            // Each of the three tags shows only when its flag is the string "1"; null or any other
            // value sets it GONE, so it takes no space.
            if (data.getIsFreeParking() != null && data.getIsFreeParking().equals("1")) {
                tv_dicr1.setVisibility(View.VISIBLE);
            } else {
                tv_dicr1.setVisibility(View.GONE);
            }
            if (data.getIsSpecialParking() != null && data.getIsSpecialParking().equals("1")) {
                tv_discr2.setVisibility(View.VISIBLE);
            } else {
                tv_discr2.setVisibility(View.GONE);
            }
            if (data.getEpgType() != null && data.getEpgType().equals("1")) {
                tv_discr3.setVisibility(View.VISIBLE);
            } else {
                tv_discr3.setVisibility(View.GONE);
            }
            // In-use count is all points minus usable ones: 4 slow plus 2 quick, with 1 quick and
            // 2 slow usable, gives 6 - 3 = 3. The trailing + "" turns the number into text, since
            // setText with an int is read as a resource id.
            tv_inuse1.setText(data.getSlowNum() + data.getQuickNum() - data.getUsableQuickNum() - data.getUsableSlowNum() + "");
            // The parentheses make the addition numeric before concatenation; without them, 1 and
            // 2 would print as "12".
            tv_free1.setText((data.getUsableQuickNum() + data.getUsableSlowNum()) + "");

            ibtn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddClickListener.onAddClick();
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only stores the values; they are read when initViews runs, so this has to come before the
     * dialog is shown.
     */
    public void setData(StakeMoudle.Data data, OnAddClickListener onAddClickListener) {
        this.data = data;
        this.onAddClickListener = onAddClickListener;
    }

    public interface OnAddClickListener {
        void onAddClick();
    }
}
