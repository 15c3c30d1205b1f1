/*
 * Maps each abstract BLE operation the rest of the SDK asks for onto its NakedV1 implementation,
 * acting as the device-specific factory behind OperationsFactory. A caller first hands over the
 * scanner through setFitnessDevice, then asks for operations one at a time. Every getter builds a
 * new object, so no operation instance is shared between two callers. Only the getters for Wi-Fi
 * network listing, network connection and Wi-Fi status pass the stored scanner on. All other
 * operations are built with no arguments, and the stored scanner is the only state this factory
 * keeps.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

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
import com.bratanix.android.nakedfit.ble.domain.operations.OperationsFactory;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;

public class NakedV1Operations extends OperationsFactory {

    /**
     * Package-private and null until setFitnessDevice runs. It is read each time one of the three
     * scanner-based operations is built, so replacing the scanner affects only operations created
     * afterwards; objects already handed out keep the reference they were given.
     */
    BaseScanner mScanner;

    /**
     * Must be called before getWifiNetworksOperation, getConnectToNetworkOperation or
     * getWifiStatusOperation, otherwise those receive null as their scanner. Calling it again
     * simply overwrites the reference.
     */
    @Override
    public void setFitnessDevice(BaseScanner scanner) {
        mScanner = scanner;
    }

    /**
     * Passes the current scanner so the operation works with the device this factory was set up
     * for; see setFitnessDevice for the required call order.
     */
    @Override
    public GetWifiNetworksOperation getWifiNetworksOperation() {
        return new NakedV1GetWifiNetworksOperation(mScanner);
    }

    /**
     * Built without the scanner; the returned operation writes the one-byte command 0x31 to the
     * command characteristic, as shown in NakedV1StartWifiConfigurationOperation.
     */
    @Override
    public StartWifiConfigurationOperation getStartWifiConfigurationOperation() {
        return new NakedV1StartWifiConfigurationOperation();
    }

    /**
     * Like the network listing, this needs the scanner, so it depends on the same setup order.
     */
    @Override
    public ConnectToNetworkOperation getConnectToNetworkOperation() {
        return new NakedV1ConnectToNetworkOperation(mScanner);
    }

    /**
     * Third and last getter that depends on the stored scanner.
     */
    @Override
    public WifiStatusOperation getWifiStatusOperation() {
        return new NakedV1WifiStatusOperation(mScanner);
    }

    /**
     * Each call returns a separate new object; this getter and the unsubscribe getter below never
     * share an instance.
     */
    @Override
    public SubscribeToWifiStatusOperation getSubscribeToWifiStatusOperation() {
        return new NakedV1SubscribeToWifiStatusOperation();
    }

    @Override
    public UnsubscribeFromWifiStatus getUnsubscribeFromWifiStatusOperation() {
        return new NakedV1UnsubscribeFromWifiStatusOperation();
    }

    @Override
    public InitDeviceForScanOperation getInitDeviceForScanOperation() {
        return new NakedV1InitDeviceForScanOperation();
    }

    @Override
    public CancelScanOperation getCancelScanOperation() {
        return new NakedV1CancelScanOperation();
    }

    /**
     * Returns an operation that writes command 0x37 to the same characteristic the Wi-Fi
     * configuration start writes to.
     */
    @Override
    public RequestScannerDisconnectionOperation getRequestScannerDisconnectionOperation() {
        return new NakedV1RequestScannerDisconnectionOperation();
    }

    @Override
    public AlignScaleOperation getAlignScaleOperation() {
        return new NakedV1AlignScaleOperation();
    }

    @Override
    public GetDeviceHashOperation getDeviceHashOperation() {
        return new NakedV1GetDeviceHashOperation();
    }

    /**
     * Despite the getter's name, the returned object writes a scan token to the device rather than
     * reading one.
     */
    @Override
    public SetScanTokenOperation getScanTokenOperation() {
        return new NakedV1SetScanTokenOperation();
    }

    @Override
    public GetDeviceStateOperation getDeviceStateOperation() {
        return new NakedV1GetDeviceStateOperation();
    }

    /**
     * The subscribe and unsubscribe pairs for scan state, scanner state, scan errors, internal
     * errors and scale connection state all follow this pattern of one fresh object per call.
     */
    @Override
    public SubscribeToScanStateOperation getSubscribeToScanStateOperation() {
        return new NakedV1SubscribeToScanStateOperation();
    }

    @Override
    public UnsubscribeFromScanStateOperation getUnsubscribeFromScanStateOperation() {
        return new NakedV1UnsubscribeFromScanStateOperation();
    }

    @Override
    public GetDeviceBatteryLevelOperation getDeviceBatteryLevelOperation() {
        return new NakedV1GetDeviceBatteryLevelOperation();
    }

    @Override
    public GetDeviceExternalStateOperation getDeviceExternalState() {
        return new NakedV1GetDeviceExternalStateOperation();
    }

    @Override
    public SubscribeToScannerStateOperation getSubscribeToScannerStateOperation() {
        return new NakedV1SubscribeToScannerStateOperation();
    }

    @Override
    public UnsubscribeFromScannerStateOperation getUnsubscribeFromScannerStateOperation() {
        return new NakedV1UnsubscribeFromScannerState();
    }

    @Override
    public GetMirrorErrorOperation getMirrorErrorOperation() {
        return new NakedV1GetMirrorErrorOperation();
    }

    @Override
    public GetScanErrorOperation getScanErrorOperation() {
        return new NakedV1GetScanErrorOperation();
    }

    @Override
    public SubscribeToScanErrorsOperation getSubscribeToScanErrorsOperation() {
        // Returns the scan-error subscription, which hides disconnection errors from its caller
        // and reports any other failure as a fixed message.
        return new NakedV1SubscribeToScanErrorsOperation();
    }

    @Override
    public UnsubscribeFromScanErrorsOperation getUnsubscribeFromScanErrorsOperation() {
        return new NakedV1UnsubscribeFromScanErrorsOperation();
    }

    @Override
    public GetInternalErrorCodeOperation getInternalErrorOperation() {
        return new NakedV1GetInternalErrorCodeOperation();
    }

    @Override
    public SubscribeToInternalErrorsOperation getSubscribeInternalErrorsOperation() {
        // Same error handling as the scan-error subscription, with its own message text.
        return new NakedV1SubscribeToInternalErrorsOperation();
    }

    @Override
    public UnsubscribeFromInternalErrorsOperation getUnsubscribeFromInternalErrorsOperation() {
        return new NakedV1UnsubscribeFromInternalErrorsOperation();
    }

    @Override
    public GetDeviceAdditionalInformationOperation getDeviceAdditionalInformation() {
        return new NakedV1GetDeviceAdditionalInformation();
    }

    /**
     * Returns the operation that writes the new name as UTF-8 bytes.
     */
    @Override
    public RenameDeviceOperation getRenameOperation() {
        return new NakedV1RenameDeviceOperation();
    }

    @Override
    public GetFriendlyNameOperation getFriendlyNameOperation() {
        return new NakedV1GetFriendlyNameOperation();
    }

    @Override
    public GetScaleConnectionState getScaleConnectionState() {
        return new NakedV1GetScaleConnectionState();
    }

    @Override
    public SubscribeToScaleConnectionStateOperation getSubscribeToScaleConnectionStateOperation() {
        // The returned subscription, like the other subscriptions shown, does not report a BLE
        // disconnection as an error.
        return new NakedV1SubscribeToScaleConnectionStateOperation();
    }

    @Override
    public UnsubscribeFromScaleConnectionStateOperation getUnsubscribeFromScaleConnectionStateOperation() {
        return new NakedV1UnsubscribeFromScaleConnectionStateOperation();
    }

    @Override
    public GetScaleChargingState getScaleChargingState() {
        return new NakedV1GetScaleChargingState();
    }

    @Override
    public UpdateStateOperation updateState() {
        return new NakedV1UpdateStateOperation();
    }

    @Override
    public CheckOTAUpdatesOperation checkOTAUpdates() {
        return new NakedV1CheckOTAUpdatesOperation();
    }

    @Override
    public CheckOOBEStatesOperation checkOOBEState() {
        return new NakedV1CheckOOBEStatesOperation();
    }

    @Override
    public GodModeOperation godMode() {
        return new NakedV1GodModeOperation();
    }

    /**
     * Returns a new object like every other getter here; nothing in this factory tracks which
     * subscriptions are active.
     */
    @Override
    public UnsubscribeAllOperations getUnsubscribeAllOperations() {
        return new NakedV1UnsubscribeAllOperations();
    }
}
