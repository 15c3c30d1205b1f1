/*
 * Downloads a scan archive from an S3 bucket into a folder under the app's external cache, signing
 * requests with temporary session credentials. The latest TransferUtility and TransferObserver are
 * kept as shared state, so pause, resume, state queries and finish all act on the most recent
 * getScanFile download. Until getScanFile runs, or after finishCurrentFileTransfer, pause and
 * resume do nothing, the state reads UNKNOWN and isDownloadingFile is false.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.implementation;

import android.content.Context;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.FileManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;

public class FileManagerImpl implements FileManager {

    private Context mContext;
    private TransferUtility mTransferUtility;
    private TransferObserver mTransferObserver;

    private static final String CACHE_FOLDER_NAME = "naked-scans";
    private static final String FILE_TEMP_PREFIX = "MYAPP";
    /**
     * The endpoint is read once when the class loads; if the naked.storage.url system property is
     * unset, the us-east-2 host is used.
     */
    private static final String S3_ENDPOINT = System.getProperty("naked.storage.url", "s3.us-east-2.amazonaws.com");
    public static final String FILE_SCAN = "/scan.zip";
    public static final String BEFORE_FILENAME = "/beforeScan.zip";
    public static final String AFTER_FILENAME = "/afterScan.zip";

    public FileManagerImpl(Context context) {
        mContext = context;
    }

    @Override
    public TransferObserver getScanFile(String accessKeyId, String secretKey, String sessionToken,
                                    String nakedAwsBucket, String awsFolderName) {
        // Delegates with FILE_SCAN as the local file name.
        return getScanFile(accessKeyId, secretKey, sessionToken, nakedAwsBucket, awsFolderName, FILE_SCAN);
    }

    @Override
    public TransferObserver getScanFile(String accessKeyId, String secretKey, String sessionToken,
                                        String nakedAwsBucket, String awsFolderName, String scanFilePath) {
        // The local target comes from scanFilePath, while the object key below is always
        // awsFolderName followed by FILE_SCAN; for example, folder "user1" gives key
        // "user1/scan.zip".
        File scanFile = createFileScan(scanFilePath);
        BasicSessionCredentials basicSessionCredentials = new BasicSessionCredentials(accessKeyId, secretKey, sessionToken);

        AmazonS3 s3Client = new AmazonS3Client(basicSessionCredentials);
        // The client uses the S3_ENDPOINT host (setting naked.storage.url) instead of the SDK default.
        s3Client.setEndpoint(S3_ENDPOINT);
        // Each call builds a new client and TransferUtility and replaces the stored ones, so the
        // other methods reach only this latest download.
        mTransferUtility =  TransferUtility.builder().s3Client(s3Client).context(mContext).build();

        mTransferObserver = mTransferUtility.download(
                nakedAwsBucket, awsFolderName +  FILE_SCAN, scanFile
        );
        return mTransferObserver;
    }

    @Override
    public void pauseCurrentFileTransfer() {
        // Together the two null checks make pause a no-op before any download starts or after
        // finishCurrentFileTransfer.
        if (mTransferUtility != null && mTransferObserver != null) {
            mTransferUtility.pause(mTransferObserver.getId());
        }
    }

    @Override
    public void resumeCurrentFileTransfer() {
        if (mTransferUtility != null && mTransferObserver != null) {
            mTransferUtility.resume(mTransferObserver.getId());
        }
    }

    @Override
    public TransferState getCurrentFileTransferState() {
        // With no stored observer the state is UNKNOWN, which isDownloadingFile treats as not
        // downloading.
        if (mTransferObserver != null)
            return mTransferObserver.getState();
        else
            return TransferState.UNKNOWN;
    }

    @Override
    public void finishCurrentFileTransfer() {
        // Only the references are dropped; no pause or cancel is sent, and afterwards the state
        // reads UNKNOWN.
        if (mTransferUtility != null && mTransferObserver != null) {
            mTransferObserver = null;
            mTransferUtility = null;
        }
    }

    @Override
    public File createFileScan() {
        return createFileScan(FILE_SCAN);
    }

    @Override
    public File createFileScan(String filename) {
        // Returns a path only; no file or directory is created on disk here.
        return getDownloadedScanFile(filename);
    }

    @Override
    public boolean isDownloadingFile() {
        // A paused transfer still counts as downloading, since PAUSED is accepted alongside
        // IN_PROGRESS.
        return getCurrentFileTransferState() == TransferState.IN_PROGRESS
                || getCurrentFileTransferState() == TransferState.PAUSED;
    }

    private boolean writeFile(File file, byte[] bytes) {
        return writeFile(file.getAbsolutePath(), bytes);
    }

    private boolean writeFile(String path, byte[] bytes) {
        FileOutputStream output;
        try {
            output = new FileOutputStream(path);
            try {
                output.write(bytes);
            } finally {
                closeSilently(output);
            }
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    private File getDownloadDir() {
        return new File(mContext.getExternalCacheDir(), CACHE_FOLDER_NAME);
    }

    private File getDownloadedScanFile(String filepath) {
        File downloadDir = getDownloadDir();
        // File joins the parent and a child with a leading slash into one path, so "/scan.zip"
        // becomes the external cache dir, then naked-scans, then scan.zip.
        return new File(downloadDir.getPath(), filepath);
    }

    private void closeSilently(Closeable handle) {
        if (handle == null)
            return;
        try {
            handle.close();
        } catch (Throwable t) {
            // ignore
        }
    }
}
