/*
 * Lets Retrofit service methods return ApiCall<T>. FACTORY claims only ApiCall return types and
 * asks RxJava2's own adapter for the matching Observable<T>. It then wraps that adapter's output
 * after moving delivery to Android's main thread. Subscribing to an ApiCall hands the observer
 * straight to that wrapped Observable.
 */
package apicall;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Observer;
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
public class ApiCall<T> extends Observable<T> {
    private final Observable<T> source;

    public ApiCall(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** Adapts Retrofit calls to ApiCall through RxJava2's own call adapter. */
    public static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit this factory does not handle the type, so Retrofit
            // goes on to the next registered call adapter factory.
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            // ApiCall<User> becomes Observable<User> here; the cast requires the declared return
            // type to carry its type argument.
            Type observable = TypeToken.getParameterized(Observable.class,
                    getParameterUpperBound(0, (ParameterizedType) returnType)).getType();
            // Because this adapter is created with Schedulers.io(), it subscribes on the io
            // scheduler, so the request runs off the calling thread.
            final CallAdapter<Object, Observable<Object>> rx = (CallAdapter<Object, Observable<Object>>)
                    RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()).get(observable, annotations, retrofit);
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return rx.responseType();
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    // observeOn, placed after that subscribeOn, delivers onNext, onError and
                    // onComplete on the main thread, so observers may touch views.
                    return new ApiCall<>(rx.adapt(call).observeOn(AndroidSchedulers.mainThread()));
                }
            };
        }
    };
}
