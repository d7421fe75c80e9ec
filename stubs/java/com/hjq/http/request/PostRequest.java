// Stand-in for EasyHttp's PostRequest: posts the api object's fields as a form to host + path and
// parses the JSON reply with Gson into the listener's type argument; results arrive on the main thread.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.exception.HttpException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PostRequest {

    private final LifecycleOwner owner;
    private final Handler main = new Handler(Looper.getMainLooper());
    private IRequestApi api;

    public PostRequest(LifecycleOwner owner) {
        this.owner = owner;
    }

    public PostRequest api(IRequestApi api) {
        this.api = api;
        return this;
    }

    /** Sends the request; a null field is left out, a field without @HttpRename goes under its own name. */
    public void request(final OnHttpListener<?> listener) {
        try {
            EasyConfig config = EasyConfig.getInstance();
            if (config.getServer() == null) throw new HttpException("No server set in EasyConfig");
            FormBody.Builder form = new FormBody.Builder();
            for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    Object value = f.get(api);
                    if (value == null) continue;
                    HttpRename rename = f.getAnnotation(HttpRename.class);
                    form.add(rename != null ? rename.value() : f.getName(), String.valueOf(value));
                }
            }
            Request.Builder request = new Request.Builder()
                    .url(config.getServer().getHost() + api.getApi()).post(form.build());
            for (Map.Entry<String, String> h : config.getHeaders().entrySet()) request.header(h.getKey(), h.getValue());
            final Type type = resultType(listener);
            config.getClient().newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(listener, null, new HttpException(e.getMessage(), e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) throw new HttpException("HTTP " + response.code());
                        deliver(listener, GsonFactory.getSingletonGson().fromJson(body.string(), type), null);
                    } catch (Exception e) {
                        deliver(listener, null, e instanceof HttpException ? e : new HttpException(e.getMessage(), e));
                    }
                }
            });
        } catch (Exception e) {
            deliver(listener, null, e);
        }
    }

    /** Hands the result or the failure to the listener on the main thread, unless the owner is gone by then. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void deliver(final OnHttpListener listener, final Object result, final Exception e) {
        main.post(() -> {
            if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
            if (e != null) listener.onFail(e);
            else listener.onSucceed(result);
        });
    }

    /** The reply type: the type argument of HttpCallback / OnHttpListener on the listener's class. */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType && ((ParameterizedType) s).getRawType() == HttpCallback.class)
                return ((ParameterizedType) s).getActualTypeArguments()[0];
            for (Type i : c.getGenericInterfaces())
                if (i instanceof ParameterizedType && ((ParameterizedType) i).getRawType() == OnHttpListener.class)
                    return ((ParameterizedType) i).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
