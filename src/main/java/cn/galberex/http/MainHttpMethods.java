/*
 * Builds a Retrofit client for MainApiService the same way IllegalApplyHttpMethods does, but with
 * 10-second read, write and connect timeouts, so slower calls end with a timeout error delivered
 * through the Observable.
 */
package cn.galberex.http;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class MainHttpMethods {

    private MainApiService mainApiService;

    public MainHttpMethods() {
        OkHttpClient httpClient = new OkHttpClient();
        httpClient.setReadTimeout(10 * 1, TimeUnit.SECONDS);
        httpClient.setWriteTimeout(10 * 1, TimeUnit.SECONDS);
        httpClient.setConnectTimeout(10 * 1, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(System.getProperty("app.api.url", "http://traffic-api.example:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        mainApiService = retrofit.create(MainApiService.class);
    }

    /**
     * Returns the proxy created in the constructor; every call hands back that same instance.
     */
    public MainApiService getApiService() {
        return mainApiService;
    }
}
