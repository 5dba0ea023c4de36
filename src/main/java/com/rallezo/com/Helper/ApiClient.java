/*
 * Hands out ApiInterface proxies bound to one of three base URLs: a user API, an institute API and
 * a payment API. Each getter builds its Retrofit instance on the first call, using a lenient Gson
 * converter, then keeps it in its own static field and reuses it on later calls. The base URLs are
 * fixed when the class initializes, and a system property can redirect them first.
 */
package com.rallezo.com.Helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit = null;
    private static Retrofit retrofit1 = null;
    private static Retrofit retrofitPayment = null;

    /**
     * Computed once at class initialization, so rallezo.server must be set before ApiClient is
     * first used; each base ends in a slash, which Retrofit needs to resolve relative endpoint
     * paths.
     */
    public static final String BASE_URL = server("https://apiuser.service.example/API/");
    public static final String BASE_URL1 = server("https://institute.service.example/API/");
    public static final String BASE_URL2 = server("https://service.example/payment/");

    /**
     * The system property "rallezo.server" (an origin such as "http://127.0.0.1:8080") takes the
     * place of a base's scheme and host, keeping its path; without it the base stays as written.
     */
    private static String server(String url) {
        String origin = System.getProperty("rallezo.server");
        return origin == null ? url : origin + url.substring(url.indexOf('/', 8));
    }


    /**
     * Only the Retrofit instance is cached; create builds a new proxy on every call. Lenient Gson
     * accepts JSON that is not strictly well-formed.
     */
    public static ApiInterface getClient() {
        if (retrofit == null) {
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit.create(ApiInterface.class);
    }

    public static ApiInterface getClient1() {
        if (retrofit1 == null) {
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            retrofit1 = new Retrofit.Builder()
                    .baseUrl(BASE_URL1)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit1.create(ApiInterface.class);
    }

    public static ApiInterface getClient2() {
        if (retrofitPayment == null) {
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            retrofitPayment = new Retrofit.Builder()
                    .baseUrl(BASE_URL2)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofitPayment.create(ApiInterface.class);
    }

}
