/*
 * Abstract operation whose execute reports the scale charging state as a ScaleChargingState, or a
 * BLESdkError, through a BLECallback, using an IBLEManager the constructor obtains from the Dagger
 * component.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations;

import com.bratanix.android.nakedfit.ble.domain.model.ScaleChargingState;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.DaggerWrapper;

import javax.inject.Inject;

public abstract class GetScaleChargingState extends AbstractScannerOperation {

	/**
	 * Protected so execute in subclasses can reach it and the same-package injector can set it.
	 */
	@Inject protected IBLEManager mBleManager;

	/**
	 * Constructor
	 */
	public GetScaleChargingState() {
		DaggerWrapper.getComponent().inject(this);
	}

	/**
	 * Gets the Scale charging state.
	 *
	 * @param callback Callback
	 */
	public abstract void execute(BLECallback<ScaleChargingState, BLESdkError> callback);
}
