/*
 * Keeps a cached splash image and its link. updateSplashData saves the link at once and writes the
 * downloaded image on a background thread. deleteSplashData removes both. isExistsLocalSplashData
 * checks only the image file.
 */
package com.velvarel.gangbo.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The cached splash: the image getFilesDir()/splash_img.jpg and its link in SP "splash_act_url",
 * which SplashActivity reads.
 */
public class SplashUtil {

    private static final String SPLASH_IMG = "splash_img.jpg";

    /**
     * Stores the link and downloads the image off the main thread.
     */
    public static void updateSplashData(final Context context, final String imgUrl, String accessUrl) {
        // A null link is stored as an empty string, so the key exists after each update.
        SP.setString(context, "splash_act_url", accessUrl == null ? "" : accessUrl);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null URL or a failed download leaves the previous image in place.
                Bitmap bitmap = imgUrl == null ? null : BitmapUtils.download(imgUrl);
                if (bitmap == null) {
                    return;
                }
                // The image is written to a temporary file first and then renamed, so the real
                // file is touched only after a successful write.
                File temp = new File(context.getFilesDir(), SPLASH_IMG + ".tmp");
                try (FileOutputStream out = new FileOutputStream(temp)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    // A failed write returns before the rename, so the old image stays.
                    return;
                }
                temp.renameTo(new File(context.getFilesDir(), SPLASH_IMG));
            }
        }).start();
    }

    public static void deleteSplashData(Context context) {
        new File(context.getFilesDir(), SPLASH_IMG).delete();
        SP.remove(context, "splash_act_url");
    }

    public static boolean isExistsLocalSplashData(Context context) {
        return new File(context.getFilesDir(), SPLASH_IMG).exists();
    }
}
