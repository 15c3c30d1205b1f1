/*
 * Builds the SDK's dependency graph from a NakedBleSDKModule and fills dependencies into the
 * NakedBleSDK entry object and into the operation objects passed to it. A Builder collects the
 * module, build() creates the component, and the constructor wires providers in dependency order:
 * application, BLE manager, parser manager, shared preferences manager, session repository, and
 * last the scanner manager, which needs the BLE manager, session repository and application. The
 * application, BLE manager and scanner manager providers cache their first result, so within one
 * component the scanner manager and every operation share one IBLEManager. Each public inject call
 * hands off to a private helper that pulls from these providers and writes into the given object.
 */
package com.bratanix.android.nakedfit.ble.initialization;

import android.app.Application;

import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.AlignScaleOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.AlignScaleOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.CancelScanOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.CancelScanOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.CheckOOBEStatesOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.CheckOOBEStatesOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.CheckOTAUpdatesOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.CheckOTAUpdatesOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.ConnectToNetworkOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.ConnectToNetworkOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceAdditionalInformationOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceAdditionalInformationOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceBatteryLevelOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceBatteryLevelOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceExternalStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceExternalStateOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceHashOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceHashOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceStateOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetFriendlyNameOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetFriendlyNameOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetInternalErrorCodeOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetInternalErrorCodeOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetMirrorErrorOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetMirrorErrorOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetScaleChargingState;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetScaleChargingState_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetScaleConnectionState;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetScaleConnectionState_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetScanErrorOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetScanErrorOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetWifiNetworksOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetWifiNetworksOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GodModeOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GodModeOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.InitDeviceForScanOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.InitDeviceForScanOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.RenameDeviceOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.RenameDeviceOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.RequestScannerDisconnectionOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.RequestScannerDisconnectionOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SetScanTokenOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SetScanTokenOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.StartWifiConfigurationOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.StartWifiConfigurationOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToInternalErrorsOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToInternalErrorsOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToScaleConnectionStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToScaleConnectionStateOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToScanErrorsOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToScanErrorsOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToScanStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToScanStateOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToScannerStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToScannerStateOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToWifiStatusOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.SubscribeToWifiStatusOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeAllOperations;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeAllOperations_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromInternalErrorsOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromInternalErrorsOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromScaleConnectionStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromScaleConnectionStateOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromScanErrorsOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromScanErrorsOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromScanStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromScanStateOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromScannerStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromScannerStateOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromWifiStatus;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UnsubscribeFromWifiStatus_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UpdateStateOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.UpdateStateOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.WifiStatusOperation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.WifiStatusOperation_MembersInjector;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.internal.interfaces.INakedScannerManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNakedBleSDKComponent implements NakedBleSDKComponent {
  /**
   * Cached provider. The first get() asks the module for the Application, and every later get()
   * returns that same object. The BLE manager, preferences manager and scanner manager factories
   * all read from it.
   */
  private Provider<Application> providesApplicationProvider;

  /**
   * Cached for the life of this component, so the scanner manager and every operation injected
   * here hold the same IBLEManager. It is built only when first requested, not when the component
   * is created.
   */
  private Provider<IBLEManager> providesBLEManagerProvider;

  /**
   * Not wrapped in a cache, so this class keeps no parser manager of its own. Each get() goes back
   * to the module's method, and it is requested whenever a shared preferences manager is built.
   */
  private NakedBleSDKModule_ProvidesParserManagerFactory providesParserManagerProvider;

  /**
   * Also uncached. It is built from the application and from the parser manager returned at that
   * moment, and it is only requested while a session repository is being built.
   */
  private NakedBleSDKModule_ProvidesSharedPreferencesManagerFactory
      providesSharedPreferencesManagerProvider;

  /**
   * Uncached, but only the scanner manager's factory uses it here. Because that factory runs
   * behind a cache, the repository chain normally runs once per component.
   */
  private NakedBleSDKModule_ProvidesSessionRepositoryFactory providesSessionRepositoryProvider;

  /**
   * Cached scanner manager, built on first get() from the shared BLE manager, a session repository
   * and the application. The stored result goes to NakedBleSDK on every later request.
   */
  private Provider<INakedScannerManager> providesFitnessDeviceManagerProvider;

  /**
   * Private so that instances come only from Builder.build(). That method has already checked that
   * a module is set before initialize reads it.
   */
  private DaggerNakedBleSDKComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Typical use is builder().nakedBleSDKModule(module).build(). Skipping the module call makes
   * build() throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters because each provider is passed as an argument to the
   * ones after it. Creating a dependent before its dependency would hand it a field that is still
   * null. For example, the BLE manager factory receives providesApplicationProvider, which must
   * already be assigned in the statement just before it. Only provider chains are set up here; the
   * module methods run on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes with double-checked locking, so even concurrent first calls
    // end up with a single Application.
    this.providesApplicationProvider =
        DoubleCheck.provider(
            NakedBleSDKModule_ProvidesApplicationFactory.create(builder.nakedBleSDKModule));
    this.providesBLEManagerProvider =
        DoubleCheck.provider(
            NakedBleSDKModule_ProvidesBLEManagerFactory.create(
                builder.nakedBleSDKModule, providesApplicationProvider));
    // Left unwrapped, unlike the entries around it, so whatever the module's method returns on
    // each call is used directly.
    this.providesParserManagerProvider =
        NakedBleSDKModule_ProvidesParserManagerFactory.create(builder.nakedBleSDKModule);
    // Receives the application provider and the parser factory rather than their values, so
    // neither is resolved until a preferences manager is actually requested.
    this.providesSharedPreferencesManagerProvider =
        NakedBleSDKModule_ProvidesSharedPreferencesManagerFactory.create(
            builder.nakedBleSDKModule, providesApplicationProvider, providesParserManagerProvider);
    // Depends only on the preferences manager factory. The chain from session repository to
    // preferences manager to application and parser is resolved on demand.
    this.providesSessionRepositoryProvider =
        NakedBleSDKModule_ProvidesSessionRepositoryFactory.create(
            builder.nakedBleSDKModule, providesSharedPreferencesManagerProvider);
    // Assigned last because it needs three of the providers above. Its cache means the session
    // repository chain runs only when this manager is first built.
    this.providesFitnessDeviceManagerProvider =
        DoubleCheck.provider(
            NakedBleSDKModule_ProvidesFitnessDeviceManagerFactory.create(
                builder.nakedBleSDKModule,
                providesBLEManagerProvider,
                providesSessionRepositoryProvider,
                providesApplicationProvider));
  }

  @Override
  public void inject(NakedBleSDK nakedBleSDK) {
    // Fills the SDK entry object with the cached scanner manager. Calling it twice hands over the
    // same instance both times.
    injectNakedBleSDK(nakedBleSDK);
  }

  /**
   * Accepted but does nothing. The scanner manager gets what it needs as arguments to its factory,
   * not through this method.
   */
  @Override
  public void inject(INakedScannerManager iNakedScannerManager) {
    // Nothing to inject.
  }

  @Override
  public void inject(GetWifiNetworksOperation getWifiNetworksOperation) {
    // Each operation override below only delegates to the private helper of matching name, and the
    // helper's return value is dropped.
    injectGetWifiNetworksOperation(getWifiNetworksOperation);
  }

  @Override
  public void inject(StartWifiConfigurationOperation startWifiConfigurationOperation) {
    injectStartWifiConfigurationOperation(startWifiConfigurationOperation);
  }

  @Override
  public void inject(ConnectToNetworkOperation connectToNetworkOperation) {
    // The Wi-Fi listing, configuration and connection operations all receive one IBLEManager
    // instance. Calls made in sequence through different operation objects therefore reach the
    // same manager.
    injectConnectToNetworkOperation(connectToNetworkOperation);
  }

  @Override
  public void inject(WifiStatusOperation wifiStatusOperation) {
    injectWifiStatusOperation(wifiStatusOperation);
  }

  @Override
  public void inject(SubscribeToWifiStatusOperation subscribeToWifiStatusOperation) {
    // Subscribe and its matching unsubscribe are separate objects. They reach the same manager
    // only because the BLE manager provider is cached; without that cache, an unsubscribe could
    // target a manager that never saw the subscription.
    injectSubscribeToWifiStatusOperation(subscribeToWifiStatusOperation);
  }

  @Override
  public void inject(UnsubscribeFromWifiStatus unsubscribeFromWifiStatus) {
    injectUnsubscribeFromWifiStatus(unsubscribeFromWifiStatus);
  }

  @Override
  public void inject(InitDeviceForScanOperation initDeviceForScanOperation) {
    // The scan-related operations that follow (init, cancel, disconnect request, align, hash,
    // token) also take the shared manager, so they all act on the same manager object.
    injectInitDeviceForScanOperation(initDeviceForScanOperation);
  }

  @Override
  public void inject(CancelScanOperation cancelScanOperation) {
    injectCancelScanOperation(cancelScanOperation);
  }

  @Override
  public void inject(RequestScannerDisconnectionOperation requestScannerDisconnectionOperation) {
    injectRequestScannerDisconnectionOperation(requestScannerDisconnectionOperation);
  }

  @Override
  public void inject(AlignScaleOperation alignScaleOperation) {
    injectAlignScaleOperation(alignScaleOperation);
  }

  @Override
  public void inject(GetDeviceHashOperation getDeviceHashOperation) {
    injectGetDeviceHashOperation(getDeviceHashOperation);
  }

  @Override
  public void inject(SetScanTokenOperation setScanTokenOperation) {
    injectSetScanTokenOperation(setScanTokenOperation);
  }

  @Override
  public void inject(GetDeviceStateOperation getDeviceStateOperation) {
    injectGetDeviceStateOperation(getDeviceStateOperation);
  }

  @Override
  public void inject(SubscribeToScanStateOperation subscribeToScanStateOperation) {
    // The scan state subscription follows the same pairing rule as the Wi-Fi status one. Subscribe
    // and unsubscribe meet only through the cached manager.
    injectSubscribeToScanStateOperation(subscribeToScanStateOperation);
  }

  @Override
  public void inject(UnsubscribeFromScanStateOperation unsubscribeFromScanStateOperation) {
    injectUnsubscribeFromScanStateOperation(unsubscribeFromScanStateOperation);
  }

  @Override
  public void inject(GetDeviceBatteryLevelOperation getDeviceBatteryLevelOperation) {
    injectGetDeviceBatteryLevelOperation(getDeviceBatteryLevelOperation);
  }

  @Override
  public void inject(GetDeviceExternalStateOperation getDeviceExternalStateOperation) {
    injectGetDeviceExternalStateOperation(getDeviceExternalStateOperation);
  }

  @Override
  public void inject(SubscribeToScannerStateOperation subscribeToScannerStateOperation) {
    injectSubscribeToScannerStateOperation(subscribeToScannerStateOperation);
  }

  @Override
  public void inject(UnsubscribeFromScannerStateOperation unsubscribeFromScannerStateOperation) {
    injectUnsubscribeFromScannerStateOperation(unsubscribeFromScannerStateOperation);
  }

  @Override
  public void inject(GetMirrorErrorOperation getMirrorErrorOperation) {
    injectGetMirrorErrorOperation(getMirrorErrorOperation);
  }

  @Override
  public void inject(GetScanErrorOperation getScanErrorOperation) {
    injectGetScanErrorOperation(getScanErrorOperation);
  }

  /**
   * The scan error pair, like the scanner state pair above, depends on the shared BLE manager for
   * the unsubscribe to reach the subscription it undoes.
   */
  @Override
  public void inject(SubscribeToScanErrorsOperation subscribeToScanErrorsOperation) {
    injectSubscribeToScanErrorsOperation(subscribeToScanErrorsOperation);
  }

  @Override
  public void inject(UnsubscribeFromScanErrorsOperation unsubscribeFromScanErrorsOperation) {
    injectUnsubscribeFromScanErrorsOperation(unsubscribeFromScanErrorsOperation);
  }

  /**
   * Error-code reads and the internal-error subscribe and unsubscribe pair all resolve to the
   * shared manager, so the pairing rule noted for Wi-Fi status applies here too.
   */
  @Override
  public void inject(GetInternalErrorCodeOperation getInternalErrorCodeOperation) {
    injectGetInternalErrorCodeOperation(getInternalErrorCodeOperation);
  }

  @Override
  public void inject(SubscribeToInternalErrorsOperation subscribeToInternalErrorsOperation) {
    injectSubscribeToInternalErrorsOperation(subscribeToInternalErrorsOperation);
  }

  @Override
  public void inject(UnsubscribeFromInternalErrorsOperation unsubscribeFromInternalErrorsOperation) {
    injectUnsubscribeFromInternalErrorsOperation(unsubscribeFromInternalErrorsOperation);
  }

  @Override
  public void inject(
      GetDeviceAdditionalInformationOperation getDeviceAdditionalInformationOperation) {
    injectGetDeviceAdditionalInformationOperation(getDeviceAdditionalInformationOperation);
  }

  @Override
  public void inject(RenameDeviceOperation renameDeviceOperation) {
    injectRenameDeviceOperation(renameDeviceOperation);
  }

  @Override
  public void inject(GetFriendlyNameOperation getFriendlyNameOperation) {
    injectGetFriendlyNameOperation(getFriendlyNameOperation);
  }

  /**
   * Scale state operations receive only the BLE manager, not the scanner manager built for
   * NakedBleSDK. That scanner manager was itself built with this same BLE manager.
   */
  @Override
  public void inject(GetScaleConnectionState getScaleConnectionState) {
    injectGetScaleConnectionState(getScaleConnectionState);
  }

  @Override
  public void inject(
      SubscribeToScaleConnectionStateOperation subscribeToScaleConnectionStateOperation) {
    injectSubscribeToScaleConnectionStateOperation(subscribeToScaleConnectionStateOperation);
  }

  @Override
  public void inject(
      UnsubscribeFromScaleConnectionStateOperation unsubscribeFromScaleConnectionStateOperation) {
    injectUnsubscribeFromScaleConnectionStateOperation(unsubscribeFromScaleConnectionStateOperation);
  }

  @Override
  public void inject(GetScaleChargingState getScaleChargingState) {
    injectGetScaleChargingState(getScaleChargingState);
  }

  @Override
  public void inject(UpdateStateOperation updateStateOperation) {
    // State, update and check operations are handled exactly like the scan operations. None of
    // them gets the session repository or preferences manager, which reach only the scanner
    // manager.
    injectUpdateStateOperation(updateStateOperation);
  }

  @Override
  public void inject(CheckOTAUpdatesOperation checkOTAUpdatesOperation) {
    injectCheckOTAUpdatesOperation(checkOTAUpdatesOperation);
  }

  @Override
  public void inject(CheckOOBEStatesOperation checkOOBEStatesOperation) {
    injectCheckOOBEStatesOperation(checkOOBEStatesOperation);
  }

  @Override
  public void inject(GodModeOperation godModeOperation) {
    // Gets nothing beyond the BLE manager, the same as every other operation. There is no separate
    // provider for it.
    injectGodModeOperation(godModeOperation);
  }

  @Override
  public void inject(UnsubscribeAllOperations unsubscribeAllOperations) {
    // UnsubscribeAllOperations receives the very manager that every subscribe operation above
    // received, so it acts on the manager all those subscriptions were made through.
    injectUnsubscribeAllOperations(unsubscribeAllOperations);
  }

  /**
   * Takes the scanner manager from its cached provider. The first call here builds the scanner
   * manager and its session repository, and also the BLE manager if no operation was injected
   * earlier. Any exception thrown by those module methods surfaces at this point.
   */
  private NakedBleSDK injectNakedBleSDK(NakedBleSDK instance) {
    NakedBleSDK_MembersInjector.injectMNakedScannerManager(
        instance, providesFitnessDeviceManagerProvider.get());
    return instance;
  }

  /**
   * Every helper from here on follows one pattern: fetch the cached IBLEManager, hand it to the
   * operation's members injector, and return the same object. If no earlier injection has built
   * the manager, this call makes the module create it, together with the application it needs.
   */
  private GetWifiNetworksOperation injectGetWifiNetworksOperation(
      GetWifiNetworksOperation instance) {
    GetWifiNetworksOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private StartWifiConfigurationOperation injectStartWifiConfigurationOperation(
      StartWifiConfigurationOperation instance) {
    StartWifiConfigurationOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private ConnectToNetworkOperation injectConnectToNetworkOperation(
      ConnectToNetworkOperation instance) {
    ConnectToNetworkOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  /**
   * Same pattern. The provider is asked again for each injection, so two WifiStatusOperation
   * objects end up holding one manager.
   */
  private WifiStatusOperation injectWifiStatusOperation(WifiStatusOperation instance) {
    WifiStatusOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private SubscribeToWifiStatusOperation injectSubscribeToWifiStatusOperation(
      SubscribeToWifiStatusOperation instance) {
    SubscribeToWifiStatusOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private UnsubscribeFromWifiStatus injectUnsubscribeFromWifiStatus(
      UnsubscribeFromWifiStatus instance) {
    UnsubscribeFromWifiStatus_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private InitDeviceForScanOperation injectInitDeviceForScanOperation(
      InitDeviceForScanOperation instance) {
    InitDeviceForScanOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  /**
   * Returns the argument itself rather than a new object. The public inject methods ignore that
   * return value.
   */
  private CancelScanOperation injectCancelScanOperation(CancelScanOperation instance) {
    CancelScanOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private RequestScannerDisconnectionOperation injectRequestScannerDisconnectionOperation(
      RequestScannerDisconnectionOperation instance) {
    RequestScannerDisconnectionOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private AlignScaleOperation injectAlignScaleOperation(AlignScaleOperation instance) {
    AlignScaleOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private GetDeviceHashOperation injectGetDeviceHashOperation(GetDeviceHashOperation instance) {
    GetDeviceHashOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private SetScanTokenOperation injectSetScanTokenOperation(SetScanTokenOperation instance) {
    SetScanTokenOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  /**
   * get() is called once per injection. After the first call this is cheap, because DoubleCheck
   * then just returns the stored reference.
   */
  private GetDeviceStateOperation injectGetDeviceStateOperation(GetDeviceStateOperation instance) {
    GetDeviceStateOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private SubscribeToScanStateOperation injectSubscribeToScanStateOperation(
      SubscribeToScanStateOperation instance) {
    SubscribeToScanStateOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private UnsubscribeFromScanStateOperation injectUnsubscribeFromScanStateOperation(
      UnsubscribeFromScanStateOperation instance) {
    UnsubscribeFromScanStateOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private GetDeviceBatteryLevelOperation injectGetDeviceBatteryLevelOperation(
      GetDeviceBatteryLevelOperation instance) {
    GetDeviceBatteryLevelOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private GetDeviceExternalStateOperation injectGetDeviceExternalStateOperation(
      GetDeviceExternalStateOperation instance) {
    GetDeviceExternalStateOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private SubscribeToScannerStateOperation injectSubscribeToScannerStateOperation(
      SubscribeToScannerStateOperation instance) {
    SubscribeToScannerStateOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private UnsubscribeFromScannerStateOperation injectUnsubscribeFromScannerStateOperation(
      UnsubscribeFromScannerStateOperation instance) {
    UnsubscribeFromScannerStateOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  /**
   * The mirror error read receives the same manager as the scan error operations that follow it.
   */
  private GetMirrorErrorOperation injectGetMirrorErrorOperation(GetMirrorErrorOperation instance) {
    GetMirrorErrorOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private GetScanErrorOperation injectGetScanErrorOperation(GetScanErrorOperation instance) {
    GetScanErrorOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private SubscribeToScanErrorsOperation injectSubscribeToScanErrorsOperation(
      SubscribeToScanErrorsOperation instance) {
    SubscribeToScanErrorsOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private UnsubscribeFromScanErrorsOperation injectUnsubscribeFromScanErrorsOperation(
      UnsubscribeFromScanErrorsOperation instance) {
    UnsubscribeFromScanErrorsOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private GetInternalErrorCodeOperation injectGetInternalErrorCodeOperation(
      GetInternalErrorCodeOperation instance) {
    GetInternalErrorCodeOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private SubscribeToInternalErrorsOperation injectSubscribeToInternalErrorsOperation(
      SubscribeToInternalErrorsOperation instance) {
    SubscribeToInternalErrorsOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private UnsubscribeFromInternalErrorsOperation injectUnsubscribeFromInternalErrorsOperation(
      UnsubscribeFromInternalErrorsOperation instance) {
    UnsubscribeFromInternalErrorsOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private GetDeviceAdditionalInformationOperation injectGetDeviceAdditionalInformationOperation(
      GetDeviceAdditionalInformationOperation instance) {
    GetDeviceAdditionalInformationOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private RenameDeviceOperation injectRenameDeviceOperation(RenameDeviceOperation instance) {
    RenameDeviceOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private GetFriendlyNameOperation injectGetFriendlyNameOperation(
      GetFriendlyNameOperation instance) {
    GetFriendlyNameOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  /**
   * Uses the same provider as the scale subscription helpers below, so reads and subscriptions
   * about scale connection share one manager.
   */
  private GetScaleConnectionState injectGetScaleConnectionState(GetScaleConnectionState instance) {
    GetScaleConnectionState_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private SubscribeToScaleConnectionStateOperation injectSubscribeToScaleConnectionStateOperation(
      SubscribeToScaleConnectionStateOperation instance) {
    SubscribeToScaleConnectionStateOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private UnsubscribeFromScaleConnectionStateOperation
      injectUnsubscribeFromScaleConnectionStateOperation(
          UnsubscribeFromScaleConnectionStateOperation instance) {
    UnsubscribeFromScaleConnectionStateOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  /**
   * Charging state uses the shared manager as well. The helpers keep no state of their own between
   * calls.
   */
  private GetScaleChargingState injectGetScaleChargingState(GetScaleChargingState instance) {
    GetScaleChargingState_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private UpdateStateOperation injectUpdateStateOperation(UpdateStateOperation instance) {
    UpdateStateOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private CheckOTAUpdatesOperation injectCheckOTAUpdatesOperation(
      CheckOTAUpdatesOperation instance) {
    CheckOTAUpdatesOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private CheckOOBEStatesOperation injectCheckOOBEStatesOperation(
      CheckOOBEStatesOperation instance) {
    CheckOOBEStatesOperation_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  private GodModeOperation injectGodModeOperation(GodModeOperation instance) {
    // A single-statement form of the same call used by the other helpers, with the same effect.
    GodModeOperation_MembersInjector.injectMBleManager(instance, providesBLEManagerProvider.get());
    return instance;
  }

  private UnsubscribeAllOperations injectUnsubscribeAllOperations(
      UnsubscribeAllOperations instance) {
    // The last helper. Like the rest, it touches only the BLE manager provider and never the
    // session or preferences providers.
    UnsubscribeAllOperations_MembersInjector.injectMBleManager(
        instance, providesBLEManagerProvider.get());
    return instance;
  }

  /**
   * Holds the single required module until build() is called. Each build() call makes a separate
   * component with its own caches, so two components would each create their own BLE manager and
   * scanner manager.
   */
  public static final class Builder {
    /**
     * Stays null until nakedBleSDKModule(...) is called. build() relies on that null to detect a
     * missing module.
     */
    private NakedBleSDKModule nakedBleSDKModule;

    /**
     * Private so that builders come only from DaggerNakedBleSDKComponent.builder().
     */
    private Builder() {}

    public NakedBleSDKComponent build() {
      // Fails fast with an IllegalStateException that names the module class, instead of letting
      // initialize pass a null module to every factory.
      if (nakedBleSDKModule == null) {
        throw new IllegalStateException(
            NakedBleSDKModule.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself. The component reads the module from it during construction and
      // keeps no reference to the builder afterwards.
      return new DaggerNakedBleSDKComponent(this);
    }

    public Builder nakedBleSDKModule(NakedBleSDKModule nakedBleSDKModule) {
      // Preconditions.checkNotNull rejects null at once by throwing NullPointerException. Calling
      // this again replaces the earlier module, and build() uses the last one set.
      this.nakedBleSDKModule = Preconditions.checkNotNull(nakedBleSDKModule);
      return this;
    }
  }
}
