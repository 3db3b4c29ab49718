package com.velvarel.gangbo.model;

import java.io.Serializable;

/**
 * The envelope of every reply: status (200 success, 403 login needed) and a message to show.
 * Serializable, because the inner Data classes that travel in Intent extras carry their model.
 */
public class BaseModel implements Serializable {

    /**
     * Defaults to 0 when the reply has no status, which is neither 200 nor 403.
     */
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
