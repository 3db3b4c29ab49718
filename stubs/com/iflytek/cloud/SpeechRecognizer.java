/*
 * Stand-in for iFlytek's SpeechRecognizer (a speech recognition server, not rebuilt here): there
 * is no microphone, so a listening session hears the text given to setSpokenText (none: silence)
 * and reports the end of speech, then hands the text to the listener as iFlytek's JSON result.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechRecognizer {

    private static String spokenText = "";

    private final Handler handler = new Handler(Looper.getMainLooper());

    private SpeechRecognizer() {
    }

    /** What the user says in the next listening session. */
    public static void setSpokenText(String text) {
        spokenText = text == null ? "" : text;
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        recognizer.handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            }
        });
        return recognizer;
    }

    /**
     * This stub drops every parameter and still answers true; iFlytek applies them, such as
     * language and timeouts, to its sessions.
     */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        handler.removeCallbacksAndMessages(null);
        final RecognizerResult result = new RecognizerResult(resultJson(spokenText));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
                listener.onEndOfSpeech();
                listener.onResult(result, true);
            }
        });
        return ErrorCode.SUCCESS;
    }

    public void stopListening() {
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Releases the recognizer, ending any session. */
    public boolean destroy() {
        cancel();
        return true;
    }

    /** {"sn":1,"ls":true,"ws":[{"cw":[{"w":"<text>"}]}]} */
    private static String resultJson(String text) {
        try {
            JSONArray ws = new JSONArray();
            if (!text.isEmpty()) {
                ws.put(new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", text))));
            }
            return new JSONObject().put("sn", 1).put("ls", true).put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
