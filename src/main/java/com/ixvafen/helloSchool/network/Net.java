package com.ixvafen.helloSchool.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's Retrofit service. The base URL is the system property "helloSchool.api" when set
 * (runs and tests point it at a local server), else DEFAULT_URL; setBaseUrl changes it.
 */
public class Net {

    public static final String DEFAULT_URL = "http://api-two.example/public/index.php/api.php/";

    private static String baseUrl;
    private static ApiService services;

    public static synchronized ApiService getServices() {
        // Built lazily on first use; synchronized so two threads never build two services.
        if (services == null) {
            services = create(getBaseUrl());
        }
        return services;
    }

    /**
     * The URL ends with "/"; the endpoint names and relative image paths are appended to it.
     */
    public static synchronized String getBaseUrl() {
        if (baseUrl == null) {
            String url = System.getProperty("helloSchool.api");
            // An empty property counts as unset.
            setUrl(url == null || url.isEmpty() ? DEFAULT_URL : url);
        }
        return baseUrl;
    }

    public static synchronized void setBaseUrl(String url) {
        setUrl(url);
        // Rebuilt at once, so getServices returns the new URL from now on; a service fetched
        // earlier keeps the old one.
        services = create(baseUrl);
    }

    private static void setUrl(String url) {
        // Retrofit rejects a base URL whose path lacks a trailing "/". For example, ".../api.php"
        // becomes ".../api.php/".
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    private static ApiService create(String url) {
        // A new client is built per service, with 15 s to connect and 30 s per read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
