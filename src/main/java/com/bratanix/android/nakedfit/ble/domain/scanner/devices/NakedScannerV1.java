/*
 * Represents a V1 scanner device reached over BLE, turning each public request into an operation
 * that OperationsFactory returns for this instance and reporting the outcome through a
 * BLECallback. Most methods log a line and delegate. The subscribe methods wrap the caller's
 * callback so that a receiver is stored only once the subscription succeeds. Notifications that
 * arrive through onCharacteristicUpdate are offered to the fixed operation list built in the
 * constructor, and the first operation that claims them gets the bytes plus the stored receiver.
 * One receiver field is shared by every kind of subscription, so the most recent successful
 * subscribe decides where all later notifications are delivered.
 */
package com.bratanix.android.nakedfit.ble.domain.scanner.devices;

import com.bratanix.android.nakedfit.ble.domain.model.DeviceAdditionalInformation;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.model.MirrorError;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleChargingState;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleConnectionState;
import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.domain.model.ScanState;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.AbstractScannerOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.NakedV1.NakedV1GetDeviceExternalStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.NakedV1.NakedV1GetDeviceStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.NakedV1.NakedV1GetInternalErrorCodeOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.NakedV1.NakedV1GetScaleConnectionState;
import com.bratanix.android.nakedfit.ble.domain.operations.NakedV1.NakedV1GetScanErrorOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.NakedV1.NakedV1WifiStatusOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.OperationsFactory;
import com.bratanix.android.nakedfit.ble.domain.scanner.NakedScanFilter;
import com.bratanix.android.nakedfit.ble.domain.scanner.ScannerDeviceFactory;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IScannerUpdateReceiver;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NakedScannerV1 extends BaseScanner {
	private static final String TAG = NakedScannerV1.class.getSimpleName();
	/**
	 * UUID that getScanFilter sets on each filter it builds; static so a filter can be made before
	 * any instance exists.
	 */
	public static final UUID FILTER_UUID = UUID.fromString("8c43ef91-bd35-4f72-a812-14f8e35395a8");
	/**
	 * Public instance field holding the same value that getType returns; getType returns the enum
	 * constant directly and does not read this field.
	 */
	public final ScannerDeviceFactory.SCANNER_VERSION TYPE = ScannerDeviceFactory.SCANNER_VERSION.NAKED_V1;

	/**
	 * Receiver handed to every notification handler. It is null until a subscribe call succeeds,
	 * and it is replaced by each later successful subscribe of any kind. The unsubscribe methods
	 * shown do not reset it. Being transient, it is skipped by Java serialization.
	 */
	private transient IScannerUpdateReceiver mScannerUpdateReceiver;
	/**
	 * Handlers for incoming characteristic notifications, checked in insertion order by
	 * onCharacteristicUpdate, where the first match wins. Transient like the receiver, so it is
	 * not serialized.
	 */
	private transient List<AbstractScannerOperation> mScannerOperations = new ArrayList<>();

	/**
	 * Stores the device in the inherited mRxBleDevice field and registers the notification
	 * handlers. The order of these adds sets their priority. Only the Wi-Fi status handler is
	 * given a reference to this scanner.
	 */
	public NakedScannerV1(RxBleDevice scanner) {
		mRxBleDevice = scanner;
		mScannerOperations.add(new NakedV1GetDeviceStateOperation());
		mScannerOperations.add(new NakedV1GetDeviceExternalStateOperation());
		mScannerOperations.add(new NakedV1WifiStatusOperation(this));
		mScannerOperations.add(new NakedV1GetScaleConnectionState());
		mScannerOperations.add(new NakedV1GetScanErrorOperation());
		mScannerOperations.add(new NakedV1GetInternalErrorCodeOperation());
	}

	/**
	 * Builds a new filter on every call, with only the filter UUID set, so callers can change it
	 * without affecting other callers.
	 */
	public static NakedScanFilter getScanFilter(){
		NakedScanFilter filter = new NakedScanFilter();
		filter.setFilterUUID(NakedScannerV1.FILTER_UUID);
		return filter;
	}

	/**
	 * Reports the enum constant directly, so it does not depend on the TYPE field.
	 */
	@Override
	public ScannerDeviceFactory.SCANNER_VERSION getType() {
		return ScannerDeviceFactory.SCANNER_VERSION.NAKED_V1;
	}

	/**
	 * Looks up the factory for this instance and runs its Wi-Fi list operation. The callback is
	 * passed on unchanged, so results and errors come from that operation.
	 */
	@Override
	public void getWifiNetworks(final BLECallback callback){
		LogDNA.d("NakedScannerV1 getWifiNetworks");
		OperationsFactory.getFactory(NakedScannerV1.this).getWifiNetworksOperation()
				.execute(callback);
	}

	/**
	 * Same delegation pattern as getWifiNetworks, using the start-configuration operation. Nothing
	 * is stored on this object.
	 */
	@Override
	public void startWifiConfiguration(final BLECallback callback){
		LogDNA.d("NakedScannerV1 startWifiConfiguration");
		OperationsFactory.getFactory(NakedScannerV1.this).getStartWifiConfigurationOperation()
				.execute(callback);
	}

	/**
	 * The SSID is read for the log before delegation, so a null wifiSettings throws
	 * NullPointerException before any operation runs.
	 */
	@Override
	public void connectToNetwork(WifiNetwork wifiSettings, String pass, final BLECallback callback){
		LogDNA.d("NakedScannerV1 connectToNetwork " + wifiSettings.getNetworkSSID());
		OperationsFactory.getFactory(NakedScannerV1.this).getConnectToNetworkOperation()
				.execute(wifiSettings, pass, callback);
	}

	@Override
	public void connectToOtherWiFiNetwork(String ssid, String pass, String securityType,
										  final BLECallback callback){
		LogDNA.d("NakedScannerV1 connectToOtherWiFiNetwork " + ssid);
		// Builds a WifiNetwork from the raw SSID and security type, passing "0" for the other two
		// constructor arguments. This lets the same connect operation as connectToNetwork handle a
		// network that was typed in rather than picked from a scan.
		WifiNetwork wifiNetwork = new WifiNetwork("0", ssid, "0", securityType);
		OperationsFactory.getFactory(NakedScannerV1.this).getConnectToNetworkOperation()
				.execute(wifiNetwork, pass, callback);
	}

	/**
	 * Single read of the current Wi-Fi status. It does not touch the stored receiver.
	 */
	@Override
	public void getWifiStatus(final BLECallback<WifiNetwork, BLESdkError> callback){
		LogDNA.d("NakedScannerV1 getWifiStatus ");
		OperationsFactory.getFactory(NakedScannerV1.this).getWifiStatusOperation().execute(callback);
	}

	@Override
	public void subscribeToWifiStatus(final IScannerUpdateReceiver receiver, final BLECallback<Boolean, BLESdkError> callback){
		LogDNA.d("NakedScannerV1 subscribeToWifiStatus ");
		// Passes this scanner and a wrapping callback to the subscribe operation. On success the
		// receiver is stored before the caller's callback fires, so the caller can rely on routing
		// being in place when it is notified. On error the field stays as it was and the error is
		// forwarded unchanged.
		OperationsFactory.getFactory(NakedScannerV1.this).getSubscribeToWifiStatusOperation().execute(this, new BLECallback<Boolean, BLESdkError>() {
			@Override
			public void onSuccess(Boolean data) {
				LogDNA.d("NakedScannerV1 subscribeToWifiStatus onSuccess");
				mScannerUpdateReceiver = receiver;
				callback.onSuccess(data);
			}

			@Override
			public void onError(BLESdkError error) {
				LogDNA.e("NakedScannerV1 subscribeToWifiStatus error", error);
				callback.onError(error);
			}
		});
	}

	/**
	 * Runs the unsubscribe operation only. mScannerUpdateReceiver keeps its current value
	 * afterward.
	 */
	@Override
	public void unsubscribeFromWifiStatus(final BLECallback<Boolean, BLESdkError> callback){
		LogDNA.d("NakedScannerV1 unsubscribeFromWifiStatus ");
		OperationsFactory.getFactory(NakedScannerV1.this).getUnsubscribeFromWifiStatusOperation().execute(callback);
	}

	/**
	 * Delegates to the operation that prepares the device for a scan. Callback type parameters are
	 * Object and BLESdkError, so success carries no typed result.
	 */
	@Override
	public void init(final BLECallback<Object, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 init ");
		OperationsFactory.getFactory(NakedScannerV1.this).getInitDeviceForScanOperation().execute(callback);
	}

	/**
	 * Cancel operation; the outcome reaches the caller only through the callback.
	 */
	@Override
	public void cancelScan(final BLECallback<Object, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 cancelScan ");
		OperationsFactory.getFactory(NakedScannerV1.this).getCancelScanOperation().execute(callback);
	}

	@Override
	public void requestScannerDisconnection(final BLECallback<Object, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 requestScannerDisconnection ");
		OperationsFactory.getFactory(NakedScannerV1.this).getRequestScannerDisconnectionOperation().execute(callback);
	}

	@Override
	public void alignScale(final BLECallback<Object, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 alignScale ");
		// Uses this instead of NakedScannerV1.this; inside this method both refer to the same
		// instance.
		OperationsFactory.getFactory(this).getAlignScaleOperation().execute(callback);
	}

	@Override
	public void getDeviceHash(final BLECallback<String, BLESdkError> callback){
		LogDNA.d("NakedScannerV1 getDeviceHash ");
		OperationsFactory.getFactory(NakedScannerV1.this).getDeviceHashOperation().execute(callback);
	}

	/**
	 * The token is forwarded as is to the scan-token operation; no checks for null or empty values
	 * happen here.
	 */
	@Override
	public void setScanToken(String token, final BLECallback<Object, BLESdkError> callback){
		LogDNA.d("NakedScannerV1 setScanToken ");
		OperationsFactory.getFactory(NakedScannerV1.this).getScanTokenOperation().execute(token, callback);
	}

	/**
	 * Scan state comes from the factory's device-state operation, while getDeviceState further
	 * down uses the external-state operation.
	 */
	@Override
	public void getScanState(final BLECallback<ScanState, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 getScanState ");
		OperationsFactory.getFactory(NakedScannerV1.this).getDeviceStateOperation().execute(callback);
	}

	@Override
	public void subscribeToScanState(final IScannerUpdateReceiver receiver, final BLECallback<Boolean, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 subscribeToScanState ");
		// Same wrapping as subscribeToWifiStatus: the receiver is stored only on success and
		// errors are forwarded unchanged. Because the field is shared, this also redirects
		// notifications for any earlier subscription.
		OperationsFactory.getFactory(NakedScannerV1.this).getSubscribeToScanStateOperation().execute(this, new BLECallback<Boolean, BLESdkError>() {
			@Override
			public void onSuccess(Boolean data) {
				LogDNA.d("NakedScannerV1 subscribeToScanState onSuccess");
				mScannerUpdateReceiver = receiver;
				callback.onSuccess(data);
			}

			@Override
			public void onError(BLESdkError error) {
				LogDNA.e("NakedScannerV1 subscribeToScanState ", error);
				callback.onError(error);
			}
		});
	}

	@Override
	public void unsubscribeFromScanState(final BLECallback<Boolean, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 unsubscribeFromScanState ");
		OperationsFactory.getFactory(NakedScannerV1.this).getUnsubscribeFromScanStateOperation().execute(callback);
	}

	@Override
	public void getBatteryLevel(final BLECallback<Integer, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 getBatteryLevel ");
		OperationsFactory.getFactory(NakedScannerV1.this).getDeviceBatteryLevelOperation().execute(callback);
	}

	/**
	 * DeviceState is produced by the external-state operation, not by getDeviceStateOperation,
	 * which getScanState uses.
	 */
	@Override
	public void getDeviceState(final BLECallback<DeviceState, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 getDeviceState ");
		OperationsFactory.getFactory(NakedScannerV1.this).getDeviceExternalState().execute(callback);
	}

	@Override
	public void subscribeToScannerState(final IScannerUpdateReceiver receiver, final BLECallback<Boolean, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 subscribeToScannerState ");
		// Scanner-state subscription. It follows the same store-on-success rule and overwrites the
		// same shared receiver.
		OperationsFactory.getFactory(NakedScannerV1.this).getSubscribeToScannerStateOperation().execute(this, new BLECallback<Boolean, BLESdkError>() {
			@Override
			public void onSuccess(Boolean data) {
				LogDNA.d("NakedScannerV1 subscribeToScannerState onSuccess ");
				mScannerUpdateReceiver = receiver;
				callback.onSuccess(data);
			}

			@Override
			public void onError(BLESdkError error) {
				LogDNA.e("NakedScannerV1 subscribeToScannerState ", error);
				callback.onError(error);
			}
		});
	}

	@Override
	public void unsubscribeFromScannerState(final BLECallback<Boolean, BLESdkError> callback){
		LogDNA.d("NakedScannerV1 unsubscribeFromScannerState ");
		OperationsFactory.getFactory(NakedScannerV1.this).getUnsubscribeFromScannerStateOperation().execute(callback);
	}

	/**
	 * Single read through the mirror-error operation; no subscription is involved.
	 */
	@Override
	public void getMirrorError(final BLECallback<MirrorError, BLESdkError> callback){
		LogDNA.d("NakedScannerV1 getMirrorError ");
		OperationsFactory.getFactory(NakedScannerV1.this).getMirrorErrorOperation().execute(callback);
	}

	@Override
	public void getScanError(final BLECallback<ScanError, BLESdkError> callback){
		LogDNA.d("NakedScannerV1 getScanError ");
		OperationsFactory.getFactory(NakedScannerV1.this).getScanErrorOperation().execute(callback);
	}

	@Override
	public void subscribeToScanErrors(final IScannerUpdateReceiver receiver, final BLECallback<Boolean, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 subscribeToScanErrors");
		// Scan-error subscription. The receiver is stored only when the operation reports success.
		OperationsFactory.getFactory(NakedScannerV1.this).getSubscribeToScanErrorsOperation().execute(this, new BLECallback<Boolean, BLESdkError>() {
			@Override
			public void onSuccess(Boolean data) {
				LogDNA.d("NakedScannerV1 subscribeToScanErrors onSuccess");
				mScannerUpdateReceiver = receiver;
				callback.onSuccess(data);
			}

			@Override
			public void onError(BLESdkError error) {
				LogDNA.e("NakedScannerV1 subscribeToInternalErrors ", error);
				callback.onError(error);
			}
		});
	}

	@Override
	public void unsubscribeFromScanErrors(final BLECallback<Boolean, BLESdkError> callback){
		LogDNA.d("NakedScannerV1 unsubscribeFromScanErrors");
		OperationsFactory.getFactory(NakedScannerV1.this).getUnsubscribeFromScanErrorsOperation().execute(callback);
	}

	/**
	 * Returns the error code as a String through the callback, as the factory's internal-error
	 * operation supplies it.
	 */
	@Override
	public void getInternalErrorCode(final BLECallback<String, BLESdkError> callback){
		LogDNA.d("NakedScannerV1 getInternalErrorCode");
		OperationsFactory.getFactory(NakedScannerV1.this).getInternalErrorOperation().execute(callback);
	}

	@Override
	public void subscribeToInternalErrors(final IScannerUpdateReceiver receiver, final BLECallback<Boolean, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 subscribeToInternalErrors");
		// Internal-error subscription, using the same wrapper and the same shared receiver field
		// as the other subscribe methods.
		OperationsFactory.getFactory(NakedScannerV1.this).getSubscribeInternalErrorsOperation().execute(this, new BLECallback<Boolean, BLESdkError>() {
			@Override
			public void onSuccess(Boolean data) {
				LogDNA.d("NakedScannerV1 subscribeToInternalErrors onSuccess");
				mScannerUpdateReceiver = receiver;
				callback.onSuccess(data);
			}

			@Override
			public void onError(BLESdkError error) {
				LogDNA.e("NakedScannerV1 subscribeToInternalErrors ", error);
				callback.onError(error);
			}
		});
	}

	@Override
	public void unsubscribeFromInternalErrors(final BLECallback<Boolean, BLESdkError> callback){
		LogDNA.d("NakedScannerV1 unsubscribeFromInternalErrors");
		OperationsFactory.getFactory(NakedScannerV1.this).getUnsubscribeFromInternalErrorsOperation().execute(callback);
	}

	/**
	 * Delegates to the factory's additional-information operation; the result type is
	 * DeviceAdditionalInformation.
	 */
	@Override
	public void getDeviceAdditionalInformation(final BLECallback<DeviceAdditionalInformation, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 getDeviceAdditionalInformation");
		OperationsFactory.getFactory(NakedScannerV1.this).getDeviceAdditionalInformation().execute(callback);
	}

	/**
	 * The new name is passed straight to the rename operation without any checks here.
	 */
	@Override
	public void renameDevice(String name, final BLECallback<Object, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 renameDevice");
		OperationsFactory.getFactory(NakedScannerV1.this).getRenameOperation().execute(name, callback);
	}

	@Override
	public void getFriendlyName(final BLECallback<String, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 getFriendlyName");
		OperationsFactory.getFactory(NakedScannerV1.this).getFriendlyNameOperation().execute(callback);
	}

	/**
	 * One-time read of the scale link state. For ongoing updates, use the subscribe method that
	 * follows.
	 */
	@Override
	public void getScaleConnectionState(final BLECallback<ScaleConnectionState, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 getScaleConnectionState");
		OperationsFactory.getFactory(NakedScannerV1.this).getScaleConnectionState().execute(callback);
	}

	@Override
	public void subscribeToScaleConnectionState(final IScannerUpdateReceiver receiver, final BLECallback<Boolean, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 subscribeToScaleConnectionState");
		// Scale-connection subscription. A success here replaces whatever receiver an earlier
		// subscription of another kind had stored.
		OperationsFactory.getFactory(NakedScannerV1.this).getSubscribeToScaleConnectionStateOperation().execute(this, new BLECallback<Boolean, BLESdkError>() {
			@Override
			public void onSuccess(Boolean data) {
				LogDNA.d("NakedScannerV1 subscribeToScaleConnectionState success");
				mScannerUpdateReceiver = receiver;
				callback.onSuccess(data);
			}

			@Override
			public void onError(BLESdkError error) {
				LogDNA.e("NakedScannerV1 subscribeToScaleConnectionState error", error);
				callback.onError(error);
			}
		});
	}

	@Override
	public void unsubscribeFromScaleConnectionState(BLECallback<Boolean, BLESdkError> callback){
		LogDNA.d("NakedScannerV1 unsubscribeFromScaleConnectionState");
		OperationsFactory.getFactory(NakedScannerV1.this).getUnsubscribeFromScaleConnectionStateOperation().execute(callback);
	}

	/**
	 * Single read of the scale charging state through the factory.
	 */
	@Override
	public void getScaleChargingState(final BLECallback<ScaleChargingState, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 getScaleChargingState");
		OperationsFactory.getFactory(NakedScannerV1.this).getScaleChargingState().execute(callback);
	}

	/**
	 * Forwards the integer state and callback to the factory's updateState operation; the value is
	 * not range-checked here.
	 */
	@Override
	public void updateState(int state, final BLECallback<Object, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 onCharacteristicUpdate " + state);
		OperationsFactory.getFactory(NakedScannerV1.this).updateState().execute(state, callback);
	}

	@Override
	public void onCharacteristicUpdate(byte[] value, UUID characteristicUUID) {
		LogDNA.d("NakedScannerV1 onCharacteristicUpdate characteristic= " + characteristicUUID + "value= " + value);
		// Each notification goes to at most one operation: the loop stops at the first whose
		// handles accepts the UUID and bytes. If none accepts, the notification is dropped without
		// any callback. The stored receiver is passed as it is, so a notification that arrives
		// before any successful subscribe reaches the handler with a null receiver.
		for(AbstractScannerOperation operation : mScannerOperations){
			if(operation.handles(characteristicUUID, value)){
				operation.handleResponse(value, mScannerUpdateReceiver);
				break;
			}
		}
	}

	/**
	 * Delegates to the factory's OTA check; the callback carries an Integer result.
	 */
	@Override
	public void checkOTAUpdates(BLECallback<Integer, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 checkOTAUpdates");
		OperationsFactory.getFactory(NakedScannerV1.this).checkOTAUpdates().execute(callback);
	}

	/**
	 * Same delegation pattern as checkOTAUpdates, using the OOBE-state operation.
	 */
	@Override
	public void checkOOBEState(BLECallback<Integer, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 checkOOBEState");
		OperationsFactory.getFactory(NakedScannerV1.this).checkOOBEState().execute(callback);
	}

	/**
	 * This method and the four after it go through the factory's godMode() object and call a named
	 * method on it, rather than calling execute on an operation.
	 */
	@Override
	public void setFactoryReset(BLECallback<Object, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 setFactoryReset");
		OperationsFactory.getFactory(NakedScannerV1.this).godMode().setFactoryReset(callback);
	}

	/**
	 * Reboot request through godMode(); the outcome is reported only through the callback.
	 */
	@Override
	public void rebootScan(BLECallback<Object, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 rebootScan");
		OperationsFactory.getFactory(NakedScannerV1.this).godMode().rebootScan(callback);
	}

	@Override
	public void setOOBECompleted(BLECallback<Object, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 setOOBECompleted");
		OperationsFactory.getFactory(NakedScannerV1.this).godMode().setOOBECompleted(callback);
	}

	@Override
	public void pauseOOBEOTA(BLECallback<Object, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 pauseOOBEOTA");
		OperationsFactory.getFactory(NakedScannerV1.this).godMode().pauseOOBEOTA(callback);
	}

	@Override
	public void enableNowOTA(BLECallback<Object, BLESdkError> callback) {
		LogDNA.d("NakedScannerV1 enableNowOTA");
		OperationsFactory.getFactory(NakedScannerV1.this).godMode().enableNowOTA(callback);
	}

	/**
	 * Takes no callback, so the caller gets no completion or error signal. The stored receiver and
	 * the handler list are left unchanged.
	 */
	@Override
	public void unsubscribeAllOperations(){
		LogDNA.d("NakedScannerV1 unsubscribeAllOperations");
		OperationsFactory.getFactory(NakedScannerV1.this).getUnsubscribeAllOperations().execute();
	}
}
