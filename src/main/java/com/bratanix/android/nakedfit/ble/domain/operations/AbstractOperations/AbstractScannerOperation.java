/*
 * Serializable base for scanner operations: unless a subclass overrides them, handles rejects
 * every uuid and payload and handleResponse ignores any data.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;

import java.io.Serializable;
import java.util.UUID;

public class AbstractScannerOperation implements Serializable {

    public boolean handles(UUID uuid, byte[] data) {
        return false;
    }

    public void handleResponse(byte[] data, IScannerUpdateReceiver scanner) {

    }
}
