package com.bratanix.android.nakedfit.infraestructure.networking;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Unchecked wrapper for a failed server call. For NETWORK and UNEXPECTED, url, response and
 * retrofit are always null; only HTTP carries a response.
 */
public class ServerException extends RuntimeException {
    /**
     * Identifies the event kind which triggered a {@link ServerException}.
     **/
    public enum Kind {
        /** An {@link IOException} occurred while communicating to the server. */
        NETWORK,
        /** An unsuccessful HTTP response was received from the server. */
        HTTP,
        /**
         * An internal error occurred while attempting to execute a request.
         */
        UNEXPECTED
    }

    /**
     * Identifies the error details which triggered a {@link ServerException}.
     **/
    public class ServerError{
        @SerializedName("error")
        public Error mError;

        public class Error{
            @SerializedName("message")
            public String mErrorMessage;
            @SerializedName("code")
            public Integer mErrorCode;
        }

        /**
         * Returns null when the body had no "error" object or that object had no "code".
         */
        public Integer getErrorCode(){
            return (mError != null) ? mError.mErrorCode : null;
        }
    }

    /**
     * URL of the associated request.
     */
    private final String url;
    /**
     * The full HTTP response. This is null for network and unexpected errors.
     */
    private final Response response;
    private final Kind kind;
    private final Retrofit retrofit;

    /**
     * Stays null when there is no response, no error body, or the error body could not be
     * converted.
     */
    private ServerError mServerError = null;

    ServerException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;

        // The error body is parsed once, here, so getServerError needs no IOException handling. A
        // conversion failure leaves mServerError null rather than replacing the HTTP error.
        if (response != null) {
            try {
                mServerError = getErrorBodyAs(ServerError.class);
            } catch (IOException | RuntimeException e) {
                // Silent
            }
        }
    }

    /**
     * HTTP error body converted to given type, {@code null} if there is no response or error body.
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        if (response == null || response.errorBody() == null) {
            return null;
        }
        // With no annotations, the converter is picked by type alone from those registered on
        // retrofit. retrofit is null only for the network and unexpected kinds, and those have no
        // response, so it is not reached then.
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        return converter.convert(response.errorBody());
    }

    /**
     * Creates a {@link ServerException} from an unsuccessful HTTP response.
     *
     * @param url URL of the request.
     * @param response Response object containing status code, headers, body, etc.
     * @param retrofit Retrofit instance used to create converter
     */
    public static ServerException httpError(String url, Response response, Retrofit retrofit) {
        // For example, a 404 with reason "Not Found" gives the message "404 Not Found".
        String message = response.code() + " " + response.message();
        return new ServerException(message, url, response, Kind.HTTP, null, retrofit);
    }

    /**
     * Creates a {@link ServerException} for an {@link IOException} raised while communicating to the server.
     */
    public static ServerException networkError(IOException exception) {
        // The message is null when the IOException has none.
        return new ServerException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    /**
     * Creates a {@link ServerException} for an unexpected error.
     */
    public static ServerException unexpectedError(Throwable exception) {
        return new ServerException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    /**
     * Identifies the event kind which triggered this error.
     **/
    public Kind getKind() {
        return kind;
    }

    /** The request URL which produced the error. */
    public String getUrl() {
        return url;
    }

    /** Response object containing status code, headers, body, etc. */
    public Response getResponse() {
        return response;
    }

    /** The Retrofit of this exception. */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    /** The ServerError of this exception. */
    public ServerError getServerError() {
        return mServerError;
    }
}
