package com.bratanix.android.nakedfit.infraestructure.networking;

import android.app.Application;
import android.util.Log;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.google.gson.Gson;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.domain.model.SignInProvider;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Class to manage the building of the retrofit objects for the application.
 */

public class RetrofitManager {

    public static final String TAG = "RetrofitManager";
    public static final String CACHE_CONTROL = "Cache-Control";
    private static final String CREDENTIALS_ENDPOINT =  "me/scans/credentials";

    private Application mApplication;
    private Gson mGson;
    /**
     * Both clients are built lazily and kept until clean(). Only mCustomRetrofit adds auth headers
     * and the token authenticator.
     */
    private Retrofit mRetrofit;
    private Retrofit mCustomRetrofit;
    private SessionRepository mSessionRepository;
    private InternetManager mInternetManager;
    private UserPoolManager mUserPoolManager;
    /**
     * A single cache instance is shared by both clients.
     */
    private Cache mCache;

    public RetrofitManager(Application application, Gson gson, SessionRepository sessionRepository, InternetManager internetManager, UserPoolManager userPoolManager) {
        mApplication = application;
        mGson = gson;
        mSessionRepository = sessionRepository;
        mInternetManager = internetManager;
        mUserPoolManager = userPoolManager;
    }

    /**
     * Use this method to retrieve the retrofit object to work with the service layer.
     *
     * @return a Retrofit object.
     */
    public Retrofit getCustomRetrofit() {
        if (mCustomRetrofit == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Application interceptors run in the order added, so the header interceptor goes
            // after the loggers and they never see the auth headers. Network interceptors run only for
            // network traffic, after the cache lookup. OkHttp calls the authenticator on 401
            // responses.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .authenticator(new TokenAuthenticator(mSessionRepository, mUserPoolManager))
                    .addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(new ChuckInterceptor(mApplication))
                    .addInterceptor(provideHeaderInterceptor())
                    .addInterceptor(provideOfflineCacheInterceptor())
                    .addInterceptor(provideNewRequestInterceptor())
                    .addNetworkInterceptor(provideResponseInterceptor())
                    .addNetworkInterceptor(provideCacheInterceptor())
                    .cache(provideCache());

            // Uses RxErrorHandlingCallAdapterFactory, unlike getRetrofit, which uses the plain
            // RxJava2 adapter.
            mCustomRetrofit = new Retrofit.Builder()
                .baseUrl(RestConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(mGson))
                    .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return mCustomRetrofit;
    }

    /**
     * Use this method to retrieve the retrofit object to work with the service layer.
     *
     * @return a Retrofit object.
     */
    public Retrofit getRetrofit() {
        if (mRetrofit == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            // There is no header interceptor or authenticator here, so requests from this client
            // carry no auth headers.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(provideOfflineCacheInterceptor())
                    .addNetworkInterceptor(provideCacheInterceptor())
                    .cache(provideCache());

            mRetrofit = new Retrofit.Builder()
                .baseUrl(RestConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(mGson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return mRetrofit;
    }

    /**
     * Create the cache in the application.
     *
     * @return Cache object.
     */
    private Cache provideCache() {
        if (mCache == null) {
            try {
                // The size is 10 * 1024 * 1024 = 10,485,760 bytes on disk, under the app cache
                // directory.
                mCache = new Cache(new File(mApplication.getCacheDir(), "http-cache"),
                        10 * 1024 * 1024); // 10 MB
            } catch (Exception e) {
                // On failure mCache stays null, the client gets no cache, and creation is retried
                // on the next call.
                Log.e(TAG, "Could not create Cache!");
            }
        }

        return mCache;
    }

    /**
     * Provide a network interceptor that sets the Cache-Control header of responses.
     *
     * @return Interceptor object for the http client.
     */
    private Interceptor provideCacheInterceptor() {
        return chain -> {
            Response response = chain.proceed(chain.request());
            CacheControl cacheControl;

            // Online, max-age=0 makes a stored response stale at once, so it is revalidated before
            // reuse. Offline, it may be reused up to 7 days (604,800 s) stale.
            if (mInternetManager.isOnline()) {
                cacheControl = new CacheControl.Builder()
                        .maxAge(0, TimeUnit.SECONDS)
                        .build();
            } else {
                cacheControl = new CacheControl.Builder()
                        .maxStale(7, TimeUnit.DAYS)
                        .build();
            }

            // header() replaces any Cache-Control value the server sent, so OkHttp stores the
            // response under this rule.
            return response.newBuilder()
                    .header(CACHE_CONTROL, cacheControl.toString())
                    .build();
        };
    }

    /**
     * Provide an interceptor that lets requests use stale cached responses while offline.
     *
     * @return Interceptor object for the http client.
     */
    private Interceptor provideOfflineCacheInterceptor() {
        return chain -> {
            Request request = chain.request();

            // Offline requests accept cached responses up to 7 days stale instead of requiring the
            // network.
            if (!mInternetManager.isOnline()) {
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxStale(7, TimeUnit.DAYS)
                        .build();

                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }

            return chain.proceed(request);
        };
    }

    /**
     * Method used to clean retrofit and the http cache.
     */
    public void clean() {
        // The clients are dropped so the next getter call rebuilds them. The emptied cache is kept:
        // clients built earlier (the singleton servers) still use it, and no second Cache may open
        // the same directory.
        mCustomRetrofit = null;
        mRetrofit = null;
        if (mCache != null) {
            try {
                mCache.evictAll();
            } catch (IOException e) {
                Log.e(TAG, "Error cleaning http cache");
            }
        }
    }

    /**
     * Create new global header interceptor so that all request can add necessary headers.
     */
    private Interceptor provideHeaderInterceptor() {
        LogDNA.d("RetrofitManager::provideHeaderInterceptor");
        return chain -> {
            Request original = chain.request();
            if (mSessionRepository.isLoggedInWithGoogle()) {
                LogDNA.d("RetrofitManager::provideHeaderInterceptor: isLoggedInWithGoogle if");
                // Runs before the access token is read, on every request made while signed in with
                // Google.
                mSessionRepository.googleSilentSignIn();
            }
            String token = mSessionRepository.getAccessToken();

            CognitoUserSession cognitoUserSession = mUserPoolManager.getCognitoUserSession();

            LogDNA.d("RetrofitManager::provideHeaderInterceptor SignInProvider = " + mSessionRepository.getSignInProvider());
            String provider = mSessionRepository.getSignInProvider().getPackageName();

            Request.Builder requestBuilder;
            // User-pool sessions send the Cognito ID and access tokens, or empty strings when
            // there is no session. Other providers send the stored token, or an empty string if it
            // is null.
            if (provider.equals(SignInProvider.USER_POOL.getPackageName())) {
                requestBuilder = original.newBuilder()
                        .header(RestConstants.HEADER_ID_TOKEN, cognitoUserSession != null ? cognitoUserSession.getIdToken().getJWTToken() : "")
                        .header(RestConstants.HEADER_ACCESS_TOKEN, cognitoUserSession != null ? cognitoUserSession.getAccessToken().getJWTToken() : "")
                        .header(RestConstants.HEADER_TYPE, provider);
                // openidtoken is added only for URLs containing the credentials path, and only
                // when an open ID token is stored.
                if (original.url().toString().contains(CREDENTIALS_ENDPOINT) && mSessionRepository.getOpenIdToken() != null)
                    requestBuilder = requestBuilder.addHeader(RestConstants.HEADER_OPEN_ID_TOKEN, mSessionRepository.getOpenIdToken());
            } else {
                requestBuilder = original.newBuilder()
                        .header(RestConstants.HEADER_TOKEN, token == null ? "" : token)
                        .header(RestConstants.HEADER_TYPE, provider);
            }


            Request request = requestBuilder.build();
            return chain.proceed(request);
        };
    }

    /**
     * Create an interceptor to log what request the app is making.
     */
    private Interceptor provideNewRequestInterceptor() {
        return chain -> {
            Request request = chain.request();
            // This interceptor is added after the offline-cache one, so it logs the request with
            // its final headers and cache directive, once per call.
            LogDNA.d("Proceeding with " + request.method() + " request to " + request.url());
            Response response = chain.proceed(request);
            return response;
        };
    }

    /**
     * Create an interceptor to log responses from the server.
     */
    private Interceptor provideResponseInterceptor() {
        return chain -> {
            Response originalResponse = chain.proceed(chain.request());
            // As a network interceptor, this logs each network response, including redirects and
            // retries, but not responses served from cache.
            LogDNA.d("Response from request to " + originalResponse.request().url() + " - Code: " + originalResponse.code() + ", Message: " + originalResponse.message());
            return originalResponse.newBuilder().build();
        };
    }
}
