// Stand-in for EasyHttp's EasyConfig: the server, the headers sent with every request and the OkHttp client.
package com.hjq.http;

import com.hjq.http.config.IRequestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static EasyConfig instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private IRequestServer server;

    private EasyConfig() {
    }

    public static synchronized EasyConfig getInstance() {
        if (instance == null) instance = new EasyConfig();
        return instance;
    }

    /** The server whose host every request path is appended to. */
    public void setServer(IRequestServer server) {
        this.server = server;
    }

    public IRequestServer getServer() {
        return server;
    }

    /** A header sent with every later request; a second call with the same key replaces the value. */
    public synchronized void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public synchronized Map<String, String> getHeaders() {
        return new LinkedHashMap<>(headers);
    }

    public OkHttpClient getClient() {
        return client;
    }
}
