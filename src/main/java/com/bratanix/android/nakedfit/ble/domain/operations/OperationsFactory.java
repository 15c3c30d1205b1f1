/*
 * Maps a scanner device to the operations set for its type, and declares the accessors through
 * which callers obtain each device operation. getFactory reads the device's type, picks a static
 * factory instance, hands the device to it through setFitnessDevice and then returns it. Factory
 * instances are static and shared, so every NAKED_V1 device gets the same NakedV1Operations
 * object. Concrete subclasses supply the device binding and every accessor. The operation classes
 * shown, such as CancelScanOperation, extend AbstractScannerOperation and expose an execute
 * method.
 */
package com.bratanix.android.nakedfit.ble.domain.operations;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.AlignScaleOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.CancelScanOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.CheckOOBEStatesOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.CheckOTAUpdatesOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.ConnectToNetworkOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceAdditionalInformationOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceBatteryLevelOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceExternalStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceHashOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetFriendlyNameOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetInternalErrorCodeOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetMirrorErrorOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetScaleChargingState;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetScaleConnectionState;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetScanErrorOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetWifiNetworksOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GodModeOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.InitDeviceForScanOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.RenameDeviceOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.RequestScannerDisconnectionOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SetScanTokenOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.StartWifiConfigurationOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToInternalErrorsOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToScaleConnectionStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToScanErrorsOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToScanStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToScannerStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToWifiStatusOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeAllOperations;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromInternalErrorsOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromScaleConnectionStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromScanErrorsOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromScanStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromScannerStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromWifiStatus;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UpdateStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.WifiStatusOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.NakedV1.NakedV1Operations;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;

/**
 * Abstract: a subclass such as NakedV1Operations must implement setFitnessDevice and every
 * operation accessor below. The static getFactory chooses which subclass instance a device
 * receives.
 */
public abstract class OperationsFactory {

    /**
     * Created once when OperationsFactory is initialized and then reused for every NAKED_V1
     * device. Any state it keeps between calls is therefore shared by all such devices.
     */
    private static final NakedV1Operations NAKED_V_1_OPERATIONS = new NakedV1Operations();

    /**
     * Returns the shared factory for the device's type after passing the device to it. Example:
     * NAKED_V1 scanners A and then B both receive the same object, and the second call hands B to
     * setFitnessDevice on it. Anything a caller drew from the first call's binding should be used
     * before another lookup passes a different device.
     */
    public static OperationsFactory getFactory(BaseScanner device) {
        OperationsFactory factory = null;

        // Only NAKED_V1 has a case, and it selects the shared instance; any other type falls
        // through with factory still null.
        switch (device.getType()) {
            case NAKED_V1:
                factory = NAKED_V_1_OPERATIONS;
                break;
        }

        // The device is passed on every lookup, including repeated lookups for the same device,
        // and this happens before the factory is handed back.
        factory.setFitnessDevice(device);

        return factory;
    }

    /**
     * Called by getFactory with the device being looked up, so an implementation receives each
     * device that maps to it, in lookup order.
     */
    public abstract void setFitnessDevice(BaseScanner fitnessDevice);

    /**
     * Each accessor below returns an operation object for one device action, and callers then
     * invoke that object's own execute. The result type differs by operation: for example, battery
     * level and OTA checks report an Integer.
     */
    public abstract CheckOTAUpdatesOperation checkOTAUpdates();

    public abstract CancelScanOperation getCancelScanOperation();

    public abstract GetDeviceBatteryLevelOperation getDeviceBatteryLevelOperation();

    public abstract GetDeviceHashOperation getDeviceHashOperation();

    public abstract GetWifiNetworksOperation getWifiNetworksOperation();

    /**
     * Its execute takes a WifiNetwork, a password string and an untyped callback. The other
     * execute methods shown take only a typed callback.
     */
    public abstract ConnectToNetworkOperation getConnectToNetworkOperation();

    public abstract WifiStatusOperation getWifiStatusOperation();

    /**
     * Subscribe accessors have Unsubscribe counterpart types for six topics: wifi status, internal
     * errors, scanner state, scan state, scan errors and scale connection state.
     * getUnsubscribeAllOperations provides one more operation type.
     */
    public abstract SubscribeToWifiStatusOperation getSubscribeToWifiStatusOperation();

    public abstract UnsubscribeFromWifiStatus getUnsubscribeFromWifiStatusOperation();

    /**
     * Returns a SetScanTokenOperation even though the accessor name reads as a getter, so look it
     * up by return type.
     */
    public abstract SetScanTokenOperation getScanTokenOperation();

    public abstract StartWifiConfigurationOperation getStartWifiConfigurationOperation();

    public abstract SubscribeToInternalErrorsOperation getSubscribeInternalErrorsOperation();

    public abstract SubscribeToScannerStateOperation getSubscribeToScannerStateOperation();

    public abstract SubscribeToScanStateOperation getSubscribeToScanStateOperation();

    public abstract UnsubscribeFromInternalErrorsOperation getUnsubscribeFromInternalErrorsOperation();

    public abstract UnsubscribeFromScannerStateOperation getUnsubscribeFromScannerStateOperation();

    public abstract UnsubscribeFromScanStateOperation getUnsubscribeFromScanStateOperation();

    public abstract UnsubscribeAllOperations getUnsubscribeAllOperations();

    public abstract InitDeviceForScanOperation getInitDeviceForScanOperation();

    public abstract GetScanErrorOperation getScanErrorOperation();

    public abstract SubscribeToScanErrorsOperation getSubscribeToScanErrorsOperation();

    public abstract GetFriendlyNameOperation getFriendlyNameOperation();

    public abstract RenameDeviceOperation getRenameOperation();

    public abstract GetInternalErrorCodeOperation getInternalErrorOperation();

    public abstract GetMirrorErrorOperation getMirrorErrorOperation();

    public abstract UnsubscribeFromScanErrorsOperation getUnsubscribeFromScanErrorsOperation();

    /**
     * Like checkOTAUpdates, updateState and godMode, this accessor has no get prefix. The returned
     * operation's execute reports an Integer.
     */
    public abstract CheckOOBEStatesOperation checkOOBEState();

    public abstract GetScaleChargingState getScaleChargingState();

    /**
     * The execute of the returned operation types its result as Object, so callers get no specific
     * result type from the signature.
     */
    public abstract AlignScaleOperation getAlignScaleOperation();

    public abstract GetScaleConnectionState getScaleConnectionState();

    public abstract RequestScannerDisconnectionOperation getRequestScannerDisconnectionOperation();

    public abstract SubscribeToScaleConnectionStateOperation getSubscribeToScaleConnectionStateOperation();

    public abstract UpdateStateOperation updateState();

    public abstract UnsubscribeFromScaleConnectionStateOperation getUnsubscribeFromScaleConnectionStateOperation();

    public abstract GetDeviceStateOperation getDeviceStateOperation();

    public abstract GetDeviceExternalStateOperation getDeviceExternalState();

    public abstract GodModeOperation godMode();

    /**
     * The returned operation's execute delivers a DeviceAdditionalInformation through its
     * callback. Like every abstract operation shown, it has its manager field injected in its
     * constructor.
     */
    public abstract GetDeviceAdditionalInformationOperation getDeviceAdditionalInformation();

}
