// Stand-in for EasyHttp's OnHttpListener: receives a request's parsed reply or its failure, on the main thread.
package com.hjq.http.listener;

public interface OnHttpListener<T> {

    void onSucceed(T result);

    void onFail(Exception e);
}
