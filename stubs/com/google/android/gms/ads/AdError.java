/*
 * Stand-in for play-services-ads (not the library): the error a failed load or show reports.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Holds an ad error's code, message and domain; toString gives plain text, unlike the library's
 * JSON string.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public String getDomain() {
        return domain;
    }

    @NonNull
    @Override
    public String toString() {
        return domain + " " + code + ": " + message;
    }
}
