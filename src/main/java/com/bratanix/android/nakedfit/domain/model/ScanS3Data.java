package com.bratanix.android.nakedfit.domain.model;

import java.io.Serializable;

/**
 * Where a scan's archive is stored: the bucket and the key its files sit under.
 */
public class ScanS3Data implements Serializable {
    private String bucket;
    private String key;

    public String getBucket() {
        return bucket;
    }

    public String getKey() {
        return key;
    }
}
