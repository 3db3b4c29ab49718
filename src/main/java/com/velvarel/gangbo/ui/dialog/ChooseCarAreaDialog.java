/*
 * Bottom dialog with two wheels: one of province names with their plate prefix, and one of plate
 * letters. Confirming passes both selected strings to the listener and closes. Cancelling only
 * closes.
 */
package com.velvarel.gangbo.ui.dialog;

import android.view.View;
import android.widget.Button;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseBottomDialogFragment;
import com.velvarel.gangbo.ui.costomview.wheelview.WheelView;

import java.util.Arrays;
import java.util.List;

/**
 * 车牌归属地：the province with its one-character plate prefix in brackets, e.g. "广东(粤)", and
 * the letter of the city.
 */
public class ChooseCarAreaDialog extends BaseBottomDialogFragment {

    /**
     * The order here is the wheel's order, and index 0 is the default. The listener gets the whole
     * string, e.g. "广东(粤)", not just the prefix.
     */
    private static final List<String> PROVINCES = Arrays.asList("广东(粤)", "北京(京)", "天津(津)", "上海(沪)",
            "重庆(渝)", "河北(冀)", "河南(豫)", "云南(云)", "辽宁(辽)", "黑龙江(黑)", "湖南(湘)", "安徽(皖)",
            "山东(鲁)", "新疆(新)", "江苏(苏)", "浙江(浙)", "江西(赣)", "湖北(鄂)", "广西(桂)", "甘肃(甘)",
            "山西(晋)", "内蒙古(蒙)", "陕西(陕)", "吉林(吉)", "福建(闽)", "贵州(贵)", "青海(青)",
            "西藏(藏)", "四川(川)", "宁夏(宁)", "海南(琼)");
    private static final List<String> LETTERS = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "J", "K",
            "L", "M", "N", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");

    private OnSeletedListener onSeletedListener;

    @Override
    protected void initViews() {
        v = inflater.inflate(R.layout.dialog_choose_car_area, null);
        final WheelView wheel_province = v.findViewById(R.id.wheel_province);
        final WheelView wheel_letter = v.findViewById(R.id.wheel_letter);
        Button btn_cancle = v.findViewById(R.id.btn_cancle);
        Button btn_sure = v.findViewById(R.id.btn_sure);
        wheel_province.setItems(PROVINCES, 0);
        wheel_letter.setItems(LETTERS, 0);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheels are read when confirming, so unmoved wheels give their first items.
                if (onSeletedListener != null) {
                    onSeletedListener.onSeleted(wheel_province.getSelectedItem(), wheel_letter.getSelectedItem());
                }
                dismiss();
            }
        });
    }

    public void setOnSeletedListener(OnSeletedListener onSeletedListener) {
        this.onSeletedListener = onSeletedListener;
    }

    /**
     * Receives the selected texts exactly as they appear on the wheels.
     */
    public interface OnSeletedListener {
        void onSeleted(String province, String letter);
    }
}
