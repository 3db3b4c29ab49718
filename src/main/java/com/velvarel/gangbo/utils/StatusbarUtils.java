/*
 * Status bar helpers. They make the bar transparent with content laid out beneath it, switch its
 * icons to dark for light title bars, and read its height from the system dimension resource.
 */
package com.velvarel.gangbo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusbarUtils {

    /**
     * Draws the content under a see-through status bar; every title pads itself by its height.
     */
    public static void setTransparent(Activity activity) {
        // Below Lollipop nothing changes, since setStatusBarColor needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag would draw its own tint over the bar, so it is cleared before
            // the window takes over drawing the bar background in the transparent colour.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // This replaces all existing system UI flags. Calling setStatusLight afterwards keeps
            // them, because it ORs its flag into the current value.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 浅色标题栏：状态栏图标改为深色
     */
    public static void setStatusLight(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system resource is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
