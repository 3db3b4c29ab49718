/*
 * Creates one text-to-speech engine per instance on the first call. That first text is spoken from
 * the init callback, after the Chinese locale is set, and only if the engine reports success.
 * Later calls speak at once with QUEUE_FLUSH, which drops anything still queued.
 */
package com.velvarel.gangbo.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 语音播报：speaks a text with the system's text-to-speech engine.
 */
public class VoiceBroadCastUtils {

    private TextToSpeech textToSpeech;

    public VoiceBroadCastUtils() {
    }

    public void startSpeaking(Context context, final String text) {
        if (textToSpeech != null) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
            return;
        }
        // The application context keeps the engine from holding on to the calling screen.
        textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.CHINA);
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
                }
            }
        });
    }
}
