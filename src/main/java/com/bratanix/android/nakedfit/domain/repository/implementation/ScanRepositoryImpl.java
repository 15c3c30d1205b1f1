/*
 * Implements ScanRepository by keeping the ScanServer passed to its constructor in a field. The
 * constructor is the only behavior it defines.
 */
package com.bratanix.android.nakedfit.domain.repository.implementation;

import com.bratanix.android.nakedfit.domain.repository.interfaces.ScanRepository;
import com.bratanix.android.nakedfit.infraestructure.networking.interfaces.ScanServer;

public class ScanRepositoryImpl implements ScanRepository {

    private ScanServer mScanServer;

    public ScanRepositoryImpl(ScanServer scanServer) {
        mScanServer = scanServer;
    }
}
