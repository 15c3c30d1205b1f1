/*
 * Decorates Retrofit's RxJava 2 adapter so failed calls surface as ServerException. get asks the
 * stock factory for an adapter and wraps it. adapt then attaches an error mapper to each Single
 * the wrapped adapter returns, and asServerException picks the error kind.
 */
package com.bratanix.android.nakedfit.infraestructure.networking;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava 2 call adapters whose errors arrive as {@link ServerException}: an HTTP error response as
 * the HTTP kind, an IOException as the network kind, anything else as unexpected. The app's
 * endpoints are all Singles; other types pass as RxJava 2 adapts them.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory mOriginal;

    private RxErrorHandlingCallAdapterFactory() {
        mOriginal = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Null means RxJava 2 cannot adapt this return type; returning null lets Retrofit try its
        // next factory.
        CallAdapter<?, ?> adapter = mOriginal.get(returnType, annotations, retrofit);
        return adapter == null ? null : new RxCallAdapterWrapper<>(retrofit, adapter);
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit mRetrofit;
        private final CallAdapter<R, ?> mWrapped;

        @SuppressWarnings("unchecked")
        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<?, ?> wrapped) {
            mRetrofit = retrofit;
            mWrapped = (CallAdapter<R, ?>) wrapped;
        }

        @Override
        public Type responseType() {
            // The body type Retrofit converts to must match what the stock adapter expects, so it
            // is passed through unchanged.
            return mWrapped.responseType();
        }

        @Override
        public Object adapt(@NonNull Call<R> call) {
            Object adapted = mWrapped.adapt(call);
            if (adapted instanceof Single) {
                // Only errors are rewritten: a successful response passes through as is, and
                // Observables or Completables keep their raw errors.
                return ((Single<?>) adapted).onErrorResumeNext(throwable -> Single.error(asServerException(throwable)));
            }
            return adapted;
        }

        private ServerException asServerException(Throwable throwable) {
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                // An HttpException comes from a response outside 2xx. The URL is read from the raw
                // response's request, which after redirects is the final one.
                return ServerException.httpError(httpException.response().raw().request().url().toString(),
                        httpException.response(), mRetrofit);
            }
            if (throwable instanceof IOException) {
                // Timeouts, unreachable hosts and dropped connections all arrive as IOException.
                return ServerException.networkError((IOException) throwable);
            }
            return ServerException.unexpectedError(throwable);
        }
    }
}
