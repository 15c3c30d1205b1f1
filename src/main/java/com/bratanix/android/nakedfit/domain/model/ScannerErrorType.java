/*
 * Lists the two kinds of scanner error, pose and movement.
 */
package com.bratanix.android.nakedfit.domain.model;

public enum ScannerErrorType {
    POSE, MOVEMENT
}
