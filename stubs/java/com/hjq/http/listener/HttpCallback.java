// Stand-in for EasyHttp's HttpCallback: a listener whose type argument is the reply type; by default it hands results on to the given listener.
package com.hjq.http.listener;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class HttpCallback<T> implements OnHttpListener<T> {

    private final OnHttpListener listener;

    public HttpCallback(OnHttpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSucceed(T result) {
        if (listener != null) listener.onSucceed(result);
    }

    @Override
    public void onFail(Exception e) {
        if (listener != null) listener.onFail(e);
    }
}
