// Stand-in for GsonFactory (no registry serves it): one shared Gson instance.
package com.hjq.gson.factory;

import com.google.gson.Gson;

public final class GsonFactory {

    private static Gson gson;

    private GsonFactory() {
    }

    public static synchronized Gson getSingletonGson() {
        if (gson == null) gson = new Gson();
        return gson;
    }
}
