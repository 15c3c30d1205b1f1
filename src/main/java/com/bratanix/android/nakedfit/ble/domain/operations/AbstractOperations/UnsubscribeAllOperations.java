/*
 * Abstract base for an argument-free operation; its constructor requests injection so subclasses
 * find mBleManager set before execute runs.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class UnsubscribeAllOperations extends AbstractScannerOperation {

    @Inject
    protected IBLEManager mBleManager;

    public UnsubscribeAllOperations (){
        // Runs in the superclass constructor, so subclass constructor bodies already see
        // mBleManager.
        DaggerWrapper.getComponent().inject(this);
    }
    public abstract void execute ();
}
