/*
 * Stand-in for iFlytek's SpeechError (a speech recognition server, not rebuilt here).
 */
package com.iflytek.cloud;

public class SpeechError {

    private final String description;

    public SpeechError(String description) {
        this.description = description;
    }

    public String getErrorDescription() {
        return description;
    }
}
