package apicall;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import d4.m_2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * What the Api interfaces return: RxJava's Observable of the response, requested on the io
 * scheduler and delivered on the main thread.
 */
public class ApiCall<T> extends m_2<T> {
    public ApiCall(io.reactivex.Observable<T> source) {
        super(source);
    }

    /** Adapts Retrofit calls to ApiCall through RxJava2's own call adapter. */
    public static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            Type observable = TypeToken.getParameterized(io.reactivex.Observable.class,
                    getParameterUpperBound(0, (ParameterizedType) returnType)).getType();
            final CallAdapter<Object, io.reactivex.Observable<Object>> rx = (CallAdapter<Object, io.reactivex.Observable<Object>>)
                    RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()).get(observable, annotations, retrofit);
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return rx.responseType();
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    return new ApiCall<>(rx.adapt(call).observeOn(AndroidSchedulers.mainThread()));
                }
            };
        }
    };
}
