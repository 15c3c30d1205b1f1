package com.bratanix.android.nakedfit.ui.util;

import com.bratanix.android.nakedfit.infraestructure.networking.ServerException;

import retrofit2.HttpException;

/**
 * Finds the HTTP error behind a failed server call, so callers can check its status code.
 */
public class ExceptionUtils {

    /**
     * The HTTP error, whether it arrives as a retrofit HttpException or wrapped in an HTTP-kind
     * ServerException; null for any other error.
     */
    public static HttpException getHttpException(Throwable throwable) {
        if (throwable instanceof HttpException) {
            return (HttpException) throwable;
        }
        if (throwable instanceof ServerException
                && ((ServerException) throwable).getKind() == ServerException.Kind.HTTP) {
            return new HttpException(((ServerException) throwable).getResponse());
        }
        return null;
    }
}
