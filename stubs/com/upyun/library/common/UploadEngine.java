/*
 * Stand-in for UpYun's UploadEngine (a storage server, not rebuilt here): formUpload stores the
 * file under the app's files folder, upyun/<bucket>/<save-key>, off the main thread, and reports
 * on the main thread with a result like the server's.
 */
package com.upyun.library.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

/**
 * Ignores the operator and password, which UpYun's engine uses to sign an HTTP upload to its
 * servers, and calls the progress listener at most once, with the full length as both counts and
 * only after a successful copy, before the completion listener.
 */
public class UploadEngine {

    private static final UploadEngine instance = new UploadEngine();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UploadEngine getInstance() {
        return instance;
    }

    public void formUpload(final File file, final Map<String, Object> params, String operator, String password,
                           final UpCompleteListener completeListener, final UpProgressListener progressListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success;
                String result;
                Object saveKey = params.get("save-key");
                try {
                    if (saveKey == null || !file.isFile()) {
                        throw new IOException("file or save-key missing");
                    }
                    File target = new File(new File(filesDir(), "upyun/" + params.get("bucket")), saveKey.toString());
                    target.getParentFile().mkdirs();
                    Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    success = true;
                    result = "{\"code\":200,\"message\":\"ok\",\"url\":\"" + saveKey + "\",\"file_size\":" + file.length() + "}";
                } catch (IOException | ReflectiveOperationException e) {
                    success = false;
                    result = "{\"code\":400,\"message\":\"" + e.getMessage() + "\"}";
                }
                final boolean isSuccess = success;
                final String message = result;
                final long length = file.length();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressListener != null && isSuccess) {
                            progressListener.onRequestProgress(length, length);
                        }
                        completeListener.onComplete(isSuccess, message);
                    }
                });
            }
        }).start();
    }

    /** The app's files folder (the engine is handed no context). */
    private static File filesDir() throws ReflectiveOperationException {
        Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        return app.getFilesDir();
    }
}
