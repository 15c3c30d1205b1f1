/*
 * Declares the Dagger component that builds the graph from NakedBleSDKModule and fills the @Inject
 * members of the SDK entry object, the scanner manager and each operation type that passes itself
 * to inject. The component is @Singleton, so the providers marked @Singleton in the module give
 * one instance per component instance. Every object injected through the same component therefore
 * shares one scanner manager, one BLE manager and one Application, while unscoped bindings are
 * built anew for each injection. The module has only a constructor that takes an Application, so
 * Dagger requires a module instance to be supplied when the component is built, before any inject
 * call.
 */
package com.bratanix.android.nakedfit.ble.initialization;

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
import com.bratanix.android.nakedfit.ble.internal.interfaces.INakedScannerManager;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {NakedBleSDKModule.class})
public interface NakedBleSDKComponent {

    // Sets NakedBleSDK's injected field, which NakedBleSDK_MembersInjector shows is the scanner
    // manager taken from the singleton provider.
    void inject(NakedBleSDK nakedBleSDK);

    // Dagger chooses the members to inject from the parameter's declared type. An object passed
    // here gets only the @Inject members declared on INakedScannerManager and its supertypes, not
    // those declared on the implementing class.
    void inject(INakedScannerManager operation);

    // Each operation overload works the same way. Java picks the overload whose parameter matches
    // the argument's compile-time type, and only the @Inject members of that type and its
    // supertypes are filled. An operation class must therefore be passed as its own type to
    // receive its own fields.
    void inject(CancelScanOperation operation);

    void inject(RequestScannerDisconnectionOperation operation);

    void inject(InitDeviceForScanOperation operation);

    void inject(SetScanTokenOperation operation);

    void inject(GetDeviceAdditionalInformationOperation operation);

    void inject(SubscribeToInternalErrorsOperation operation);

    void inject(UnsubscribeFromInternalErrorsOperation operation);

    void inject(GetInternalErrorCodeOperation operation);

    void inject(SubscribeToScannerStateOperation operation);

    void inject(UnsubscribeFromScannerStateOperation operation);

    void inject(GetDeviceExternalStateOperation operation);

    void inject(RenameDeviceOperation operation);

    void inject(GetDeviceBatteryLevelOperation operation);

    void inject(GetScaleConnectionState operation);

    void inject(SubscribeToScanStateOperation operation);

    void inject(UnsubscribeFromScanStateOperation operation);

    void inject(SubscribeToScanErrorsOperation operation);

    void inject(UnsubscribeFromScanErrorsOperation operation);

    void inject(GetDeviceHashOperation operation);

    void inject(WifiStatusOperation operation);

    void inject(SubscribeToWifiStatusOperation operation);

    void inject(UnsubscribeFromWifiStatus operation);

    void inject(GetDeviceStateOperation operation);

    void inject(GetFriendlyNameOperation getFriendlyNameOperation);

    void inject(GodModeOperation godModeOperation);

    void inject(StartWifiConfigurationOperation startWifiConfigurationOperation);

    void inject(CheckOTAUpdatesOperation checkOTAUpdatesOperation);

    void inject(UpdateStateOperation updateStateOperation);

    void inject(ConnectToNetworkOperation connectToNetworkOperation);

    void inject(CheckOOBEStatesOperation operation);

    void inject(GetScanErrorOperation operation);

    void inject(AlignScaleOperation operation);

    void inject(GetScaleChargingState operation);

    void inject(GetMirrorErrorOperation operation);

    void inject(UnsubscribeAllOperations operation);

    void inject(SubscribeToScaleConnectionStateOperation operation);

    void inject(UnsubscribeFromScaleConnectionStateOperation operation);

    // A new operation type with @Inject fields needs its own overload here. Without one, passing
    // it to inject either fails to compile or matches a supertype overload that leaves its fields
    // unset.
    void inject(GetWifiNetworksOperation operation);
}
