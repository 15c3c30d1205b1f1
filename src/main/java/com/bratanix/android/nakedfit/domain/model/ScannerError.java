package com.bratanix.android.nakedfit.domain.model;

import java.io.Serializable;

/**
 * An error the scanner reported about a scan: its kind and the description shown in the error
 * list.
 */
public class ScannerError implements Serializable {

    private ScannerErrorType mType;
    private String mDescription;

    public ScannerError(ScannerErrorType type, String description) {
        mType = type;
        mDescription = description;
    }

    public ScannerErrorType getType() {
        return mType;
    }

    public String getDescription() {
        return mDescription;
    }
}
