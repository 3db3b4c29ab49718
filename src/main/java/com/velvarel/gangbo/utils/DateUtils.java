/*
 * Converts epoch milliseconds to local "yyyy-MM-dd HH:mm:ss" text. It also splits a Chinese
 * minutes-and-seconds string into its two numbers.
 */
package com.velvarel.gangbo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String timeMillToDate(long timeMill) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置日期格式
        return df.format(new Date(timeMill));
    }

    /**
     * Expects text with 分 followed by 秒. For example, "5分30秒" gives {"5", "30"}.
     */
    public static String[] getTimeFromString(String lastTime) {
        String[] remainTimeArray = lastTime.split("分");
        //      分钟
        String min = remainTimeArray[0];
        //      秒
        String second = remainTimeArray[1].split("秒")[0];
        return new String[]{min, second};
    }
}
