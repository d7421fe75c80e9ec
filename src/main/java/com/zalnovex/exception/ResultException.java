/*
 * An HttpException that also carries an HttpData response object, so code that catches it can read
 * the payload next to the message and the optional cause.
 */
package com.zalnovex.exception;

import androidx.annotation.Nullable;

import com.hjq.http.exception.HttpException;
import com.zalnovex.model.HttpData;

public final class ResultException extends HttpException {

    /**
     * May be null; getHttpData returns it as is.
     */
    private final HttpData<?> mData;

    public ResultException(@Nullable String message, @Nullable HttpData<?> data) {
        super(message);
        mData = data;
    }

    public ResultException(@Nullable String message, @Nullable Throwable cause, @Nullable HttpData<?> data) {
        super(message, cause);
        mData = data;
    }

    public HttpData<?> getHttpData() {
        return mData;
    }
}
