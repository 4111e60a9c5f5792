package com.android.fertilityvibes.retrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {

    /**
     * The backend's address comes from the system property upscquiz.baseUrl, read once when first
     * used; without it, the backend on this machine's port 8080.
     */
    val mRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("upscquiz.baseUrl", "http://localhost:8080/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
