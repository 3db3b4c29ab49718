/*
 * Centered dialog telling the user that charging at a pile group is blocked, showing a date and a
 * list of time entries. status picks the wording: "1" for a blacklist, "2" for a temporary stop of
 * service, and any other value leaves the layout's own text. setData must be called before
 * initViews, which reads all three fields. onResume sizes the window to 85% by 69% of the screen
 * and turns off dismissal by touching outside.
 */
package com.velvarel.gangbo.ui.dialog;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseCenterDialogFragment;

import java.util.List;

public class AccountFrozenDialog extends BaseCenterDialogFragment {
    private TextView tv_date;
    private TextView tv_time;
    private ImageButton ib_close;

    @Override
    protected void initViews() {
        v = inflater.inflate(R.layout.dialog_account_frozen, null);
        tv_date = v.findViewById(R.id.tv_date);
        tv_time = v.findViewById(R.id.tv_time);
        ib_close = v.findViewById(R.id.ib_close);
        TextView text1 = v.findViewById(R.id.text1);
        TextView text2 = v.findViewById(R.id.text2);
        // The comparison is on strings, so a status of "1" or "2" is needed to change the labels.
        if (status.equals("1")) {
            text1.setText("您已被列入该桩群黑名单");
            text2.setText("限制充电时间为");
        } else if (status.equals("2")) {
            text1.setText("该桩群临时停止服务");
            text2.setText("停止服务时间为");
        }
        tv_date.setText(inhibitDate);
        // Each entry is followed by a newline, so two entries show as two lines with a trailing
        // line break.
        StringBuffer sb = new StringBuffer();
        for (String s : inhibitTime) {
            sb.append(s + "\n");
        }
        tv_time.setText(sb);
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * These are set only through setData and stay null until it is called.
     */
    private String inhibitDate;
    private List<String> inhibitTime;
    private String status;

    public void setData(String inhibitDate, List<String> inhibitTime, String status) {
        this.inhibitDate = inhibitDate;
        this.inhibitTime = inhibitTime;
        this.status = status;
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The size is worked out again on every resume from the current display metrics, so 1080
        // by 1920 gives 918 by 1324.
        double x = dm.widthPixels * 0.85;
        double y = dm.heightPixels * 0.69;
        getDialog().getWindow().setLayout((int) x, (int) y);
        getDialog().setCanceledOnTouchOutside(false);
    }

}
