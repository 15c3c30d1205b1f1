/*
 * Builds each logback event into a JSON line on the logging thread and queues the POST on a single
 * daemon thread, so the caller never waits on the network. start must run before events arrive,
 * because it creates the executor and HTTP client that append and send use; stop shuts both down.
 * Setter values are read as each line is built, so a change reaches later events only.
 */
package com.bratanix.android.nakedfit.ble.infraestructure.logger;

import android.content.Context;
import android.os.Build;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.classic.spi.IThrowableProxy;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;
import ch.qos.logback.core.AppenderBase;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Logback appender that sends each event, one line at a time, to the log-ingestion service:
 * POST {base}/logs/ingest?hostname=..&now=.. with the ingest key as the basic-auth user and a
 * {"lines":[..]} body. Sending runs on the appender's own thread, and a failed send is dropped.
 * The base URL is the system property naked.logs.url, by default the service's own.
 */
public class LogDNAAppender extends AppenderBase<ILoggingEvent> {

    public static final String LOGS_URL_PROPERTY = "naked.logs.url";
    private static final String DEFAULT_LOGS_URL = "https://logs.logdna.com";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Context mContext;
    /**
     * Null until start; append relies on logback calling it only for a started appender.
     */
    private ExecutorService mSender;
    private OkHttpClient mHttpClient;

    private String mAppName;
    private String mIngestKey;
    private boolean mSendMDC;
    private boolean mIncludeStacktrace;
    private String mBuildNumber;
    private String mVersionName;
    /**
     * Boxed so that clearCurrentUserId can leave it null, which the meta block sends as a JSON
     * null.
     */
    private Integer mCurrentUserId;
    private String mScannerFriendlyName;
    private String mScannerSerialNumber;

    public LogDNAAppender(Context context) {
        mContext = context;
    }

    @Override
    public void start() {
        mHttpClient = new OkHttpClient();
        mSender = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "LogDNAAppender");
            // A daemon thread, so a pending send never keeps the process alive.
            thread.setDaemon(true);
            return thread;
        });
        // Called last, so the executor and client exist before logback starts passing events.
        super.start();
    }

    @Override
    public void stop() {
        // Stops intake first; shutdownNow then interrupts the running send and drops the queued
        // ones.
        super.stop();
        if (mSender != null) {
            mSender.shutdownNow();
        }
        if (mHttpClient != null) {
            // Releases OkHttp's dispatcher threads and pooled connections; a later start builds a
            // new client.
            mHttpClient.dispatcher().executorService().shutdown();
            mHttpClient.connectionPool().evictAll();
        }
    }

    @Override
    protected void append(ILoggingEvent event) {
        // The line is built on the logging thread, so the message, MDC and meta reflect the moment
        // of the event; only the network call is deferred.
        JsonObject line = toLine(event);
        long now = System.currentTimeMillis();
        mSender.execute(() -> send(line, now));
    }

    private JsonObject toLine(ILoggingEvent event) {
        String text = event.getFormattedMessage();
        IThrowableProxy throwable = event.getThrowableProxy();
        if (mIncludeStacktrace && throwable != null) {
            text = text + "\n" + ThrowableProxyUtil.asString(throwable);
        }

        JsonObject meta = new JsonObject();
        // MDC entries go in first, so a key named build, version, userId, scannerFriendlyName or
        // scannerSerialNumber is overwritten by the fixed values below.
        if (mSendMDC) {
            for (Map.Entry<String, String> entry : event.getMDCPropertyMap().entrySet()) {
                meta.addProperty(entry.getKey(), entry.getValue());
            }
        }
        // Unset values are sent as JSON null, since addProperty turns null into JsonNull.
        meta.addProperty("build", mBuildNumber);
        meta.addProperty("version", mVersionName);
        meta.addProperty("userId", mCurrentUserId);
        meta.addProperty("scannerFriendlyName", mScannerFriendlyName);
        meta.addProperty("scannerSerialNumber", mScannerSerialNumber);

        JsonObject line = new JsonObject();
        // The event time in epoch milliseconds, while the query's now is the time append ran.
        line.addProperty("timestamp", event.getTimeStamp());
        line.addProperty("line", text);
        line.addProperty("app", mAppName);
        line.addProperty("level", event.getLevel().toString());
        line.add("meta", meta);
        return line;
    }

    private void send(JsonObject line, long now) {
        // The property is read on every send, so changing it redirects later lines. A value
        // HttpUrl can't parse drops the line.
        HttpUrl base = HttpUrl.parse(System.getProperty(LOGS_URL_PROPERTY, DEFAULT_LOGS_URL));
        if (base == null) {
            return;
        }
        // addPathSegments appends under any path the base already has: a base ending in /x gives
        // /x/logs/ingest. The hostname joins the device model and the package name.
        HttpUrl url = base.newBuilder()
                .addPathSegments("logs/ingest")
                .addQueryParameter("hostname", Build.MODEL + "-" + mContext.getPackageName())
                .addQueryParameter("now", String.valueOf(now))
                .build();
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject body = new JsonObject();
        body.add("lines", lines);
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", Credentials.basic(mIngestKey == null ? "" : mIngestKey, ""))
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        // try-with-resources closes the response, so its connection returns to the pool.
        try (Response ignored = mHttpClient.newCall(request).execute()) {
            // The answer carries nothing the app uses.
        } catch (Exception e) {
            // Logging must never break the app: a line that can't be sent is dropped.
        }
    }

    public void setAppName(String appName) {
        mAppName = appName;
    }

    public void setIngestKey(String ingestKey) {
        mIngestKey = ingestKey;
    }

    public void setSendMDC(boolean sendMDC) {
        mSendMDC = sendMDC;
    }

    public void setIncludeStacktrace(boolean includeStacktrace) {
        mIncludeStacktrace = includeStacktrace;
    }

    public void setBuildNumber(String buildNumber) {
        mBuildNumber = buildNumber;
    }

    public void setVersionName(String versionName) {
        mVersionName = versionName;
    }

    public void setCurrentUserId(int userId) {
        mCurrentUserId = userId;
    }

    public void clearCurrentUserId() {
        mCurrentUserId = null;
    }

    public void setScannerFriendlyName(String scannerFriendlyName) {
        mScannerFriendlyName = scannerFriendlyName;
    }

    public void setScannerSerialNumber(String scannerSerialNumber) {
        mScannerSerialNumber = scannerSerialNumber;
    }
}
