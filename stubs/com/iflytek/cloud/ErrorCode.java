/*
 * Stand-in for iFlytek's ErrorCode (a speech recognition server, not rebuilt here).
 */
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
}
