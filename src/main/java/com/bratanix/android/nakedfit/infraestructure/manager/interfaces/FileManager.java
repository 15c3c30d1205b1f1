/*
 * Declares local scan files, created with or without a scan id, and downloads of a user's scan
 * from a bucket, returned as AWS S3 TransferObserver objects. One current transfer can then be
 * queried for its state and paused, resumed or finished.
 */
package com.bratanix.android.nakedfit.infraestructure.manager.interfaces;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import java.io.File;

public interface FileManager {

    File createFileScan(String scanId);

    File createFileScan();

    TransferObserver getScanFile(String userId, String scanId,
                                 String bucket, String fileName, String extension);

    /**
     * Same as the overload above, with an extra folder argument between bucket and file name.
     */
    TransferObserver getScanFile(String userId, String scanId,
                                 String bucket, String folder, String fileName, String extension);

    boolean isDownloadingFile();

    TransferState getCurrentFileTransferState();

    void pauseCurrentFileTransfer();

    void resumeCurrentFileTransfer();

    void finishCurrentFileTransfer();

}
