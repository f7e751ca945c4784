/*
 * Builds one Retrofit client for IllegalApplyApiService with 120-second timeouts and hands out the
 * generated proxy; each construction creates a fresh OkHttpClient and repeats this setup.
 */
package cn.galberex.http;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class IllegalApplyHttpMethods {

    private IllegalApplyApiService illegalApplyApiService;

    public IllegalApplyHttpMethods() {
        OkHttpClient httpClient = new OkHttpClient();
        // Read, write and connect each get 120 seconds, twelve times the 10 seconds
        // MainHttpMethods uses.
        httpClient.setReadTimeout(120 * 1, TimeUnit.SECONDS);
        httpClient.setWriteTimeout(120 * 1, TimeUnit.SECONDS);
        httpClient.setConnectTimeout(120 * 1, TimeUnit.SECONDS);
        // app.api.url is read once here, so a later change to the property does not affect this
        // instance.
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(System.getProperty("app.api.url", "http://traffic-api.example:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        illegalApplyApiService = retrofit.create(IllegalApplyApiService.class);
    }

    public IllegalApplyApiService getIllegalApplyApiService() {
        return illegalApplyApiService;
    }


}
