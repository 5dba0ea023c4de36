package com.rallezo.com.Helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit = null;
    private static Retrofit retrofit1 = null;
    private static Retrofit retrofitPayment = null;

    public static final String BASE_URL = "https://apiuser.service.example/API/";
    public static final String BASE_URL1 = "https://institute.service.example/API/";
    public static final String BASE_URL2 ="https://service.example/payment/";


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
