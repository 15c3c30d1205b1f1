/*
 * Immutable holder: every field is final and set once in a constructor, so a transfer can be
 * stored and read back later unchanged. The three credential strings match what ScanCredentials
 * carries, and the bucket and key match ScanS3Data.
 */
package com.bratanix.android.nakedfit.domain.model;

import com.bratanix.android.nakedfit.ui.activities.body_model.BodyModelPresenter;

/**
 * A scan archive download that is kept until it can run: the storage credentials, where the
 * archive lies, and which download it is.
 */
public class PendingFileTransfer {

    private final String mAccessKey;
    private final String mSecretKey;
    private final String mSessionToken;
    private final String mBucket;
    private final String mObjectKey;
    private final BodyModelPresenter.DownloadType mDownloadType;

    /**
     * Sets the download type to DOWNLOAD_MODEL, so only callers who want another kind of download
     * need to pass one.
     */
    public PendingFileTransfer(String accessKey, String secretKey, String sessionToken, String bucket, String objectKey) {
        this(accessKey, secretKey, sessionToken, bucket, objectKey, BodyModelPresenter.DownloadType.DOWNLOAD_MODEL);
    }

    /**
     * No argument is checked, so null strings or a null type are kept as given.
     */
    public PendingFileTransfer(String accessKey, String secretKey, String sessionToken, String bucket, String objectKey,
                               BodyModelPresenter.DownloadType downloadType) {
        mAccessKey = accessKey;
        mSecretKey = secretKey;
        mSessionToken = sessionToken;
        mBucket = bucket;
        mObjectKey = objectKey;
        mDownloadType = downloadType;
    }

    public String getAccessKey() {
        return mAccessKey;
    }

    public String getSecretKey() {
        return mSecretKey;
    }

    public String getSessionToken() {
        return mSessionToken;
    }

    public String getBucket() {
        return mBucket;
    }

    public String getObjectKey() {
        return mObjectKey;
    }

    public BodyModelPresenter.DownloadType getDownloadType() {
        return mDownloadType;
    }
}
