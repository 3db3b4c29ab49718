/*
 * Image helpers. loadBitmap shows a placeholder, then either downloads a URL with OkHttp or
 * decodes a local path on a three-thread pool, and posts the result back to the main thread. A URL
 * tag on the ImageView decides whether a finished load may still be shown. getBitmapFromFile
 * decodes with power-of-two subsampling, download is also used by SplashUtil, and saveFile writes
 * JPEGs under the app's files directory.
 */
package com.velvarel.gangbo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.velvarel.gangbo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片加载与保存。Images load off the main thread; a row recycled for another URL keeps its own.
 */
public class BitmapUtils {

    /** Longest side a picture is decoded to. */
    private static final int MAX_SIDE = 1280;
    /**
     * Shared by all loads. At most three downloads or decodes run at once, and the rest wait in
     * the queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Posting through this handler moves results to the main thread, where views may be touched.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final OkHttpClient client = new OkHttpClient();

    public static void loadBitmap(Context context, final String url, final ImageView imageView, int placeholderRes, final int errorRes) {
        // The tag is set before anything else, so a later call on the same view overwrites it and
        // causes this load's result to be dropped.
        imageView.setTag(R.id.image_url, url);
        imageView.setImageResource(placeholderRes);
        // A null or empty URL shows the error image right away, without using the pool.
        if (url == null || url.isEmpty()) {
            imageView.setImageResource(errorRes);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Any string starting with "http", which includes "https", is downloaded. Anything
                // else is read as a file path.
                final Bitmap bitmap = url.startsWith("http") ? download(url) : getBitmapFromFile(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the view was given another URL in the meantime, as happens with a
                        // recycled list row, this bitmap belongs to an older request and is
                        // discarded.
                        if (!url.equals(imageView.getTag(R.id.image_url))) {
                            return;
                        }
                        if (bitmap == null) {
                            imageView.setImageResource(errorRes);
                        } else {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * 加载头像
     */
    public static void loadHeadPortraid(Context context, String url, ImageView imageView) {
        loadBitmap(context, url, imageView, R.mipmap.default_2_1, R.mipmap.default_2_1);
    }

    /**
     * Decodes the picture scaled down to at most MAX_SIDE; null if it can't be read.
     */
    public static Bitmap getBitmapFromFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read into outWidth and outHeight and no
        // pixels are allocated. A file that cannot be decoded leaves them not positive.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = 1;
        // Doubles the sample size until the longest side fits. For a 4000x3000 picture: 4000/1 and
        // 4000/2 are still over 1280, but 4000/4 is 1000, so inSampleSize is 4 and the result is
        // about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Saves the bitmap as a new JPEG file of its own and returns its path (runs on any thread).
     */
    public static String saveFile(Bitmap bitmap, Context context) {
        File folder = new File(context.getFilesDir(), "pictures");
        folder.mkdirs();
        // Combining the millisecond time with nanoTime keeps two calls from producing the same
        // name in the usual case.
        File file = new File(folder, System.currentTimeMillis() + "_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    static Bitmap download(String url) {
        // try-with-resources closes the response, and its body stream with it, once decoding ends.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            InputStream in = response.body().byteStream();
            return BitmapFactory.decodeStream(in);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
