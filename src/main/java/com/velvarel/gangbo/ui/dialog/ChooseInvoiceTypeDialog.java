/*
 * Shows a bottom wheel of three invoice types and hands the chosen label to a listener once the
 * user confirms. The wheel's item-selected callback keeps invoice_type current. Cancel only
 * dismisses. Confirm passes invoice_type to the listener, dismisses, and then restores the default
 * label.
 */
package com.velvarel.gangbo.ui.dialog;

import android.view.View;
import android.widget.Button;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseBottomDialogFragment;
import com.velvarel.gangbo.ui.costomview.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ChooseInvoiceTypeDialog extends BaseBottomDialogFragment {

    /**
     * Holds the label last scrolled to. It starts equal to items index 1, so confirming without
     * scrolling returns that label.
     */
    private String invoice_type = "增值税普通发票-电子发票";
    private OnSeletedListener onSeletedListener;

    @Override
    protected void initViews() {
        v = inflater.inflate(R.layout.dialog_invoice_type, null);

        WheelView wheel_invoice_type = v.findViewById(R.id.wheel_invoice_type);
        Button btn_cancle = v.findViewById(R.id.btn_cancle);
        Button btn_sure = v.findViewById(R.id.btn_sure);

        List<String> items = new ArrayList<>();
        items.add("增值税普通发票-纸质发票");
        items.add("增值税普通发票-电子发票");
        items.add("增值税专用发票");
        // Index 1 opens the wheel on the second entry, which matches the default in the field
        // above.
        wheel_invoice_type.setItems(items, 1);
        // Each showing starts from the preselected item, also after a cancelled choice.
        invoice_type = items.get(1);

        wheel_invoice_type.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                invoice_type = item;
            }
        });

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSeletedListener.onSeleted(invoice_type);
                dismiss();
                // Reset after dismiss so that a later use of this instance starts from the default
                // label, not the previous choice.
                invoice_type = "增值税普通发票-电子发票";
            }
        });
    }

    public interface OnSeletedListener {
        void onSeleted(String type);
    }

    public void setOnSeletedListener(OnSeletedListener onSeletedListener) {
        this.onSeletedListener = onSeletedListener;
    }
}
