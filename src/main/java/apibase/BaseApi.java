package apibase;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import apicall.ApiCall;
import apphandler.AppErrorHandler;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the network APIs: one Retrofit per API over OkHttp with the subclass's interceptor, Gson
 * bodies and ApiCall results. The formal base URL is used.
 */
public abstract class BaseApi {
    public abstract String getFormal();

    public abstract String getTest();

    public abstract <T> AppErrorHandler getAppErrorHandler();

    public abstract Interceptor getInterceptor();

    public Retrofit getRetrofit(Class<?> service) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(getInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(getFormal())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(ApiCall.FACTORY)
                .build();
    }
}
