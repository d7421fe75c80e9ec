/*
 * An HttpException type that carries only a message and an optional cause, so callers can tell
 * this failure apart from others by its class.
 */
package com.zalnovex.exception;

import androidx.annotation.Nullable;

import com.hjq.http.exception.HttpException;

public final class TokenException extends HttpException {

    public TokenException(@Nullable String message) {
        super(message);
    }

    public TokenException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
