/*
 * Lists the kinds of scanner option the app can show, with no data attached.
 */
package com.bratanix.android.nakedfit.domain.model;

public enum ScannerOption {
    STATUS, BATTERY, WIFI, ADDITIONAL_INFO, CONNECT_TO_OTHER, BODY_MODEL_PROCESSING
}
