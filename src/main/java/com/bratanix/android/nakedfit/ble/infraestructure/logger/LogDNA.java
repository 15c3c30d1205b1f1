/*
 * Sends application log events to a LogDNA appender through static helpers.
 * initializeLogDNAAppender must run first, because it builds, configures and starts the shared
 * appender, and the user, scanner and logging methods all dereference that static field. The d and
 * e methods wrap a message and an optional MDC map in a logback LoggingEvent. log then hands the
 * event to the appender inside an Rx Completable, which runs on the schedulers applied by RxUtils.
 */
package com.bratanix.android.nakedfit.ble.infraestructure.logger;

import android.content.Context;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.LoggingEvent;

import com.bratanix.android.nakedfit.ble.util.RxUtils;

import io.reactivex.Completable;

import java.util.Map;

public class LogDNA {
    /**
     * Static, so one appender serves the whole process until it is replaced.
     */
    private static LogDNAAppender mLogDnaAppender;
    /**
     * Created lazily and used only as the source logger of each event; its LoggerContext is
     * separate and has no appender attached here.
     */
    private static Logger mLogger;

    /**
     * Calling this again stops the previous appender and replaces it.
     */
    public static void initializeLogDNAAppender(Context context, String deviceDeviceBuildNumber, String appVersionName) {
        if (mLogDnaAppender != null) {
            mLogDnaAppender.stop();
        }
        mLogDnaAppender = new LogDNAAppender(context);
        mLogDnaAppender.setAppName("NakedAndroid");
        mLogDnaAppender.setIngestKey("YOUR_LOGDNA_INGEST_KEY");
        mLogDnaAppender.setSendMDC(true);
        mLogDnaAppender.setIncludeStacktrace(true);
        mLogDnaAppender.setBuildNumber(deviceDeviceBuildNumber);
        mLogDnaAppender.setVersionName(appVersionName);
        mLogDnaAppender.start();
    }

    private static Logger getLogDNA_Logger() {
        if(mLogger == null) {
             mLogger = new LoggerContext().getLogger(Logger.ROOT_LOGGER_NAME);
        }
        return mLogger;
    }

    public static void setUserId(int userId) {
        mLogDnaAppender.setCurrentUserId(userId);
    }

    public static void clearUserId() {
        mLogDnaAppender.clearCurrentUserId();
    }

    public static void setScannerFriendlyName(String friendlyName) {
        mLogDnaAppender.setScannerFriendlyName(friendlyName);
    }

    public static void setScannerSerialNumber(String serialNumber) {
        mLogDnaAppender.setScannerSerialNumber(serialNumber);
    }

    public static void d(String message) {
        d(message, null);
    }
    public static void d(String message, Map<String, String> mdcMap) {
        // Recorded at INFO level with no throwable and an empty argument array, so the message is
        // passed through without parameter substitution.
        LoggingEvent loggingEvent = new LoggingEvent(Logger.FQCN, getLogDNA_Logger(), Level.INFO, message, null, new Object[]{});
        if (mdcMap != null) {
            loggingEvent.setMDCPropertyMap(mdcMap);
        }

        log(loggingEvent);
    }

    public static void e(String message, Throwable throwable) {
        e(message, throwable, null);
    }
    public static void e(String message, Throwable throwable, Map<String, String> mdcMap) {
        LoggingEvent loggingEvent = new LoggingEvent(Logger.FQCN, getLogDNA_Logger(), Level.ERROR, message, throwable, new Object[]{});
        if (mdcMap != null) {
            loggingEvent.setMDCPropertyMap(mdcMap);
        }
        log(loggingEvent);
    }

    private static void log(LoggingEvent loggingEvent) {
        // Appending runs when the Completable is subscribed below, on whatever schedulers the
        // RxUtils transformer applies.
        Completable.fromAction(() -> mLogDnaAppender.doAppend(loggingEvent))
                .compose(RxUtils.applyCompletableSchedulers())
                .subscribe();
    }

}
