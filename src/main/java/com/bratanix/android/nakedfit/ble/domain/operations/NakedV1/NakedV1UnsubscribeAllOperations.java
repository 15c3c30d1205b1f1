/*
 * Delegates to the inherited manager's unsubscribeAllOperations in one call; it takes no callback
 * and reports nothing.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeAllOperations;

public class NakedV1UnsubscribeAllOperations extends UnsubscribeAllOperations {

    @Override
    public void execute() {
        mBleManager.unsubscribeAllOperations();
    }
}
