/*
 * Offers a bottom sheet of navigation choices for one destination. Buttons for two external map
 * apps appear only when NavigationUtil.isAvilible returns true for their package name, while the
 * in-app option and cancel always remain. Each chosen route hands lat and lng (and, for the in-app
 * option, also address) to NavigationUtil and then closes the sheet.
 */
package com.velvarel.gangbo.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseBottomDialogFragment;
import com.velvarel.gangbo.utils.NavigationUtil;

public class NaviDialog extends BaseBottomDialogFragment {

    private double lat;
    private double lng;
    private String address;

    @Override
    protected void initViews() {
        v = inflater.inflate(R.layout.dialog_navi, null);
        Button item_cancle = v.findViewById(R.id.item_cancle);
        Button item_gaode = v.findViewById(R.id.item_gaode);
        Button item_baidu = v.findViewById(R.id.item_baidu);
        Button item_app = v.findViewById(R.id.item_app);
        TextView tv_gaode = v.findViewById(R.id.tv_gaode);
        TextView tv_baidu = v.findViewById(R.id.tv_baidu);

        // Availability is checked once while the views are built, so a change while the sheet is
        // open is not picked up.
        NavigationUtil navigationUtil = new NavigationUtil();
        boolean isBaiduAvilible = navigationUtil.isAvilible(getActivity(), "com.baidu.BaiduMap");
        boolean isGaodeAvilible = navigationUtil.isAvilible(getActivity(), "com.autonavi.minimap");

        // Background swaps depend on which buttons stay visible. With neither external app,
        // item_app gets the cancel-style selector. With only the first app, item_baidu gets the
        // photo-style selector.
        if (!isBaiduAvilible && !isGaodeAvilible) {
            item_app.setBackgroundResource(R.drawable.selector_choose_picture_cancle);
        }

        if (isBaiduAvilible) {
            item_baidu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigationUtil.skipToBaiduNavi(getActivity(), lat, lng);
                    dismiss();
                }
            });
            if (!isGaodeAvilible) {
                item_baidu.setBackgroundResource(R.drawable.selector_choose_picture_photo);
            }
        } else {
            // A hidden button gets no click listener, and its label text view is hidden with it.
            item_baidu.setVisibility(View.GONE);
            tv_baidu.setVisibility(View.GONE);
        }

        if (isGaodeAvilible) {
            item_gaode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigationUtil.skipToGaodeNavi(getActivity(), lat, lng);
                    dismiss();
                }
            });
        } else {
            item_gaode.setVisibility(View.GONE);
            tv_gaode.setVisibility(View.GONE);
        }

        item_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationUtil.skipToAPPNavi(getActivity(), lat, lng, address);
                dismiss();
            }
        });

        item_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Until this is called, lat and lng are 0.0 and address is null, and those values are what the
     * buttons pass on.
     */
    public void setData(double lat, double lng, String address) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
    }
}
