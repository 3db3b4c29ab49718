/*
 * Shows a message as a toast: show uses a short toast at the system's default position, and
 * showCenter uses a long toast centred on the screen.
 */
package com.velvarel.gangbo.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToasUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 居中显示，用于较长的说明
     */
    public static void showCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        // Zero x and y offsets keep the toast exactly in the centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
