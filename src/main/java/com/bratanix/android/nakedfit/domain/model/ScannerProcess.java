package com.bratanix.android.nakedfit.domain.model;

import java.io.Serializable;

/**
 * A body model a scanner is processing for a user, with its progress in percent.
 */
public class ScannerProcess implements Serializable {
    private String mName;
    private int mProgress;

    public ScannerProcess(String name, int progress) {
        mName = name;
        mProgress = progress;
    }
}
