/*
 * Bottom dialog with male, female and cancel buttons. The first two call the matching listener
 * method and then close. Cancel closes without calling the listener.
 */
package com.velvarel.gangbo.ui.dialog;

import android.view.View;
import android.widget.Button;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseBottomDialogFragment;

/**
 * 选择性别；the listener stays set, so the same dialog can be shown again.
 */
public class ChooseGenderDialog extends BaseBottomDialogFragment {

    private ChooseListener chooseListener;

    @Override
    protected void initViews() {
        v = inflater.inflate(R.layout.dialog_choose_gender, null);
        Button btn_male = v.findViewById(R.id.btn_male);
        Button btn_female = v.findViewById(R.id.btn_female);
        Button btn_cancle = v.findViewById(R.id.btn_cancle);
        btn_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chooseListener is called without a check, so setChooseListener must be called
                // before either gender button can be tapped.
                chooseListener.chooseMale();
                dismiss();
            }
        });
        btn_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseListener.chooseFemale();
                dismiss();
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public interface ChooseListener {
        void chooseMale();

        void chooseFemale();
    }
}
