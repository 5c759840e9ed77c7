package com.pridatec.tiyu.http;

import com.pridatec.tiyu.bean.BaseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one BaseApi and runs its calls off the main thread, reporting back on it.
 */
public class RtRxOkHttp {

    private static final RtRxOkHttp instance = new RtRxOkHttp();
    /**
     * Built lazily in getApiService, which is synchronized so only one instance is made.
     */
    private static BaseApi apiService;

    public static RtRxOkHttp getInstance() {
        return instance;
    }

    /**
     * The base URL is Constant.HTTP unless the system property "tiyu.server" is set when the
     * service is first built.
     */
    public static synchronized BaseApi getApiService() {
        if (apiService == null) {
            // Interceptors run in the order added: headers, then token.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeadersIntercetor())
                    .addInterceptor(new TokenIntercetor())
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("tiyu.server", Constant.HTTP))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(BaseApi.class);
        }
        return apiService;
    }

    /**
     * Success gives (result, true, the BaseModel's code); any failure gives (null, false, -1). An
     * exception thrown by the success call also ends in the failure call (RxJava's lambda observer).
     */
    public <T> void createRtRx(Observable<T> observable, HttpRxListener<T> listener) {
        // The request runs on the io thread and both callbacks run on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> listener.httpResponse(result, true,
                                result instanceof BaseModel ? ((BaseModel) result).code : Constant.HTTP_SUCCESS_CODE),
                        error -> {
                            error.printStackTrace();
                            // -1 is the failure code, since no BaseModel arrived.
                            listener.httpResponse(null, false, -1);
                        });
    }
}
