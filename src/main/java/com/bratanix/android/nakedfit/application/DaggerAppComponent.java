/*
 * Builds the application object graph from five modules and answers each AppComponent accessor.
 * The Builder collects the modules and insists only on AppModule; the private constructor then
 * runs initialize, which chains factories together in dependency order. Dependencies wrapped in
 * DoubleCheck are created once, on the first request, and then reused, while the rest call their
 * module method on every get. Many accessors skip the stored providers and call a module method
 * directly on each call. The Retrofit chain leading to the servers and repositories is built only
 * when a scoped accessor first needs it.
 */
package com.bratanix.android.nakedfit.application;

import android.app.Application;
import android.content.Context;

import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.domain.manager.ManagerModule;
import com.bratanix.android.nakedfit.domain.manager.ManagerModule_ProvideScannerRepositoryFactory;
import com.bratanix.android.nakedfit.domain.manager.interfaces.GraphManager;
import com.bratanix.android.nakedfit.domain.manager.interfaces.ScannerOptionsManager;
import com.bratanix.android.nakedfit.domain.repository.RepositoryModule;
import com.bratanix.android.nakedfit.domain.repository.RepositoryModule_ProvideScanRepositoryFactory;
import com.bratanix.android.nakedfit.domain.repository.RepositoryModule_ProvideScannerRepositoryFactory;
import com.bratanix.android.nakedfit.domain.repository.RepositoryModule_ProvideSessionRepositoryFactory;
import com.bratanix.android.nakedfit.domain.repository.RepositoryModule_ProvideUserRepositoryFactory;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScanRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.ble.BLEModule;
import com.bratanix.android.nakedfit.infraestructure.ble.BLEModule_ProvideBLEManagerFactory;
import com.bratanix.android.nakedfit.infraestructure.ble.interfaces.BLEManager;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.FacebookAuthManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.FileManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.GoogleAuthManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.InteractionManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.ParserManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SettingsManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SocialMediaManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.infraestructure.networking.NetModule;
import com.bratanix.android.nakedfit.infraestructure.networking.NetModule_ProvideRetrofitManagerFactory;
import com.bratanix.android.nakedfit.infraestructure.networking.NetModule_ProvideScanServerFactory;
import com.bratanix.android.nakedfit.infraestructure.networking.NetModule_ProvideUserServerFactory;
import com.bratanix.android.nakedfit.infraestructure.networking.RetrofitManager;
import com.bratanix.android.nakedfit.infraestructure.networking.implementation.ScanServerImpl_Factory;
import com.bratanix.android.nakedfit.infraestructure.networking.implementation.UserServerImpl_Factory;
import com.bratanix.android.nakedfit.infraestructure.networking.interfaces.ScanServer;
import com.bratanix.android.nakedfit.infraestructure.networking.interfaces.UserServer;
import com.bratanix.android.nakedfit.ui.broadcast.OTAStatusReceiver;
import com.bratanix.android.nakedfit.ui.util.DateUtilsThreeten;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Scoped via DoubleCheck in initialize, so there is one Application per component. It also feeds
   * the shared preferences, internet and Retrofit factories.
   */
  private Provider<Application> providesApplicationProvider;

  /**
   * Kept from the builder so that accessors can call AppModule methods directly, without going
   * through a factory.
   */
  private AppModule appModule;

  private Provider<TaskManager> providesTaskManagerProvider;

  private Provider<Context> providesContextProvider;

  /**
   * Unscoped, so each get calls the module for Gson again. Both the parser factory and the
   * Retrofit factory read from it.
   */
  private AppModule_ProvidesGsonFactory providesGsonProvider;

  private AppModule_ProvidesParserManagerFactory providesParserManagerProvider;

  private AppModule_ProvidesSharedPreferencesManagerFactory providesSharedPreferencesManagerProvider;

  private AppModule_ProvidesNotificationManagerFactory providesNotificationManagerProvider;

  /**
   * Scoped: this one session repository is shared by the user pool manager, the Retrofit manager
   * and both auth managers.
   */
  private Provider<SessionRepository> provideSessionRepositoryProvider;

  private AppModule_ProvidesInternetManagerFactory providesInternetManagerProvider;

  private AppModule_ProvidesJWTManagerFactory providesJWTManagerProvider;

  private Provider<UserPoolManager> providesUserPoolManagerProvider;

  private Provider<RetrofitManager> provideRetrofitManagerProvider;

  private UserServerImpl_Factory userServerImplProvider;

  private Provider<UserServer> provideUserServerProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<ScannerRepository> provideScannerRepositoryProvider;

  private ScanServerImpl_Factory scanServerImplProvider;

  private Provider<ScanServer> provideScanServerProvider;

  private Provider<ScanRepository> provideScanRepositoryProvider;

  /**
   * Holds the ScannerOptionsManager built by ManagerModule. It is unrelated to
   * provideScannerRepositoryProvider, which comes from RepositoryModule.
   */
  private Provider<ScannerOptionsManager> provideScannerRepositoryProvider2;

  private Provider<BLEManager> provideBLEManagerProvider;

  /**
   * Reached only through Builder.build, which has already filled every module field, so initialize
   * never sees a null module.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new Gson and a new ParserManager on every call instead of using the stored factories.
   * Only sharedPreferencesManager() uses it.
   */
  private ParserManager getParserManager() {
    return AppModule_ProvidesParserManagerFactory.proxyProvidesParserManager(appModule, AppModule_ProvidesGsonFactory.proxyProvidesGson(appModule));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here: each factory captures the provider objects it is given at create time,
    // so every dependency field must already be assigned. For example, the parser factory takes
    // providesGsonProvider; had that field been assigned later, the factory would have captured
    // null and would fail on its first get.
    this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));
    this.appModule = builder.appModule;
    this.providesTaskManagerProvider = DoubleCheck.provider(AppModule_ProvidesTaskManagerFactory.create(builder.appModule));
    this.providesGsonProvider = AppModule_ProvidesGsonFactory.create(builder.appModule);
    this.providesContextProvider = DoubleCheck.provider(AppModule_ProvidesContextFactory.create(builder.appModule));
    this.providesParserManagerProvider = AppModule_ProvidesParserManagerFactory.create(builder.appModule, providesGsonProvider);
    this.providesSharedPreferencesManagerProvider = AppModule_ProvidesSharedPreferencesManagerFactory.create(builder.appModule, providesApplicationProvider, providesParserManagerProvider);
    this.providesNotificationManagerProvider = AppModule_ProvidesNotificationManagerFactory.create(builder.appModule);
    // The scoped session repository is built from the scoped context plus the unscoped shared
    // preferences and notification factories. Because of DoubleCheck, those two factories are
    // consulted only once, on the first request.
    this.provideSessionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSessionRepositoryFactory.create(builder.repositoryModule, providesContextProvider, providesSharedPreferencesManagerProvider, providesNotificationManagerProvider));
    this.providesInternetManagerProvider = AppModule_ProvidesInternetManagerFactory.create(builder.appModule, providesApplicationProvider);
    this.providesJWTManagerProvider = AppModule_ProvidesJWTManagerFactory.create(builder.appModule);
    // Wrapped in DoubleCheck, so the UserPoolManager and the JWTManager it receives are fixed at
    // first use, even though providesJWTManagerProvider calls the module again on every get.
    this.providesUserPoolManagerProvider = DoubleCheck.provider(AppModule_ProvidesUserPoolManagerFactory.create(builder.appModule, provideSessionRepositoryProvider, providesJWTManagerProvider));
    // The Retrofit manager is the root of the network chain: both server implementations below
    // read from it. On its first get it pulls in the application, Gson, session repository,
    // internet manager and user pool manager.
    this.provideRetrofitManagerProvider = DoubleCheck.provider(NetModule_ProvideRetrofitManagerFactory.create(builder.netModule, providesApplicationProvider, providesGsonProvider, provideSessionRepositoryProvider, providesInternetManagerProvider, providesUserPoolManagerProvider));
    // Unscoped, but reached only through the scoped provideUserServerProvider, so UserServerImpl
    // is in effect built once.
    this.userServerImplProvider = UserServerImpl_Factory.create(provideRetrofitManagerProvider);
    this.provideUserServerProvider = DoubleCheck.provider(NetModule_ProvideUserServerFactory.create(builder.netModule, userServerImplProvider));
    this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(builder.repositoryModule, provideUserServerProvider));
    this.provideScannerRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideScannerRepositoryFactory.create(builder.repositoryModule));
    this.scanServerImplProvider = ScanServerImpl_Factory.create(provideRetrofitManagerProvider);
    this.provideScanServerProvider = DoubleCheck.provider(NetModule_ProvideScanServerFactory.create(builder.netModule, scanServerImplProvider));
    // Trace: the first scanRepository() call runs the RepositoryModule factory, which gets the
    // scan server. That builds ScanServerImpl from the Retrofit manager, which in turn creates the
    // session repository and the user pool manager if no earlier call has done so.
    this.provideScanRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideScanRepositoryFactory.create(builder.repositoryModule, provideScanServerProvider));
    this.provideScannerRepositoryProvider2 = DoubleCheck.provider(ManagerModule_ProvideScannerRepositoryFactory.create(builder.managerModule));
    // The BLE manager depends only on the scoped Context, so it stands apart from the network
    // chain.
    this.provideBLEManagerProvider = DoubleCheck.provider(BLEModule_ProvideBLEManagerFactory.create(builder.bLEModule, providesContextProvider));
  }

  @Override
  public Application application() {
    return providesApplicationProvider.get();
  }

  @Override
  public InternetManager internetManager() {
    // Each call runs the module method again with the shared Application; nothing here caches the
    // result.
    return AppModule_ProvidesInternetManagerFactory.proxyProvidesInternetManager(appModule, providesApplicationProvider.get());
  }

  @Override
  public SharedPreferencesManager sharedPreferencesManager() {
    // Each call builds its own ParserManager and Gson through getParserManager. The
    // SharedPreferencesManager held by the session repository came from a separate factory call.
    return AppModule_ProvidesSharedPreferencesManagerFactory.proxyProvidesSharedPreferencesManager(appModule, providesApplicationProvider.get(), getParserManager());
  }

  @Override
  public TaskManager taskManager() {
    // Returns the same TaskManager on every call, since its provider is wrapped in DoubleCheck.
    return providesTaskManagerProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return provideUserRepositoryProvider.get();
  }

  @Override
  public SessionRepository sessionRepository() {
    return provideSessionRepositoryProvider.get();
  }

  @Override
  public ScannerRepository scannerRepository() {
    return provideScannerRepositoryProvider.get();
  }

  @Override
  public ScanRepository scanRepository() {
    return provideScanRepositoryProvider.get();
  }

  @Override
  public ScannerOptionsManager scannerOptionsManager() {
    return provideScannerRepositoryProvider2.get();
  }

  @Override
  public BLEManager BLEManager() {
    return provideBLEManagerProvider.get();
  }

  @Override
  public NakedBleSDK nakedBleSdk() {
    // This and the other direct module calls, from NakedBleSDK down to the OTA receiver and the
    // notification manager, run the module method again on every accessor call.
    return AppModule_ProvidesNakedBleSDKFactory.proxyProvidesNakedBleSDK(appModule);
  }

  @Override
  public SocialMediaManager socialMediaManager() {
    return AppModule_ProvidesSocialManagerFactory.proxyProvidesSocialManager(appModule);
  }

  @Override
  public InteractionManager interactionManager() {
    return AppModule_ProvidesInteractionManagerFactory.proxyProvidesInteractionManager(appModule);
  }

  @Override
  public FileManager fileManager() {
    return AppModule_ProvidesFileManagerFactory.proxyProvidesFileManager(appModule);
  }

  @Override
  public JWTManager jwtManager() {
    // This is a separate module call, not the JWTManager captured by the scoped user pool manager.
    return AppModule_ProvidesJWTManagerFactory.proxyProvidesJWTManager(appModule);
  }

  @Override
  public UserPoolManager userPoolManager() {
    return providesUserPoolManagerProvider.get();
  }

  @Override
  public FacebookAuthManager facebookAuthManager() {
    // The auth manager is requested from the module on each call, but every one receives the
    // single scoped session repository. googleAuthManager below works the same way.
    return AppModule_ProvidesFacebookAuthManagerFactory.proxyProvidesFacebookAuthManager(appModule, provideSessionRepositoryProvider.get());
  }

  @Override
  public GoogleAuthManager googleAuthManager() {
    return AppModule_ProvidesGoogleAuthManagerFactory.proxyProvidesGoogleAuthManager(appModule, provideSessionRepositoryProvider.get());
  }

  @Override
  public DateUtilsThreeten dateUtilsThreeten() {
    return AppModule_ProvidesDateUtilsFactory.proxyProvidesDateUtils(appModule);
  }

  @Override
  public GraphManager graphManager() {
    // Makes its own DateUtilsThreeten through a second module call. The graph manager therefore
    // gets whatever that call returns, not necessarily the object that dateUtilsThreeten()
    // returns.
    return AppModule_ProvidesGraphManagerFactory.proxyProvidesGraphManager(appModule, AppModule_ProvidesDateUtilsFactory.proxyProvidesDateUtils(appModule));
  }

  @Override
  public SettingsManager settingsManager() {
    return AppModule_ProvidesSettingManagerFactory.proxyProvidesSettingManager(appModule);
  }

  @Override
  public OTAStatusReceiver otaStatusReceiver() {
    return AppModule_ProvidesOTAStatusReceiverFactory.proxyProvidesOTAStatusReceiver(appModule);
  }

  @Override
  public NakedNotificationManager nakedNotificationManager() {
    // NakedApp reads this during onCreate to fill its notification manager field; any later call
    // asks the module again.
    return AppModule_ProvidesNotificationManagerFactory.proxyProvidesNotificationManager(appModule);
  }

  public static final class Builder {
    private AppModule appModule;

    private RepositoryModule repositoryModule;

    private NetModule netModule;

    private ManagerModule managerModule;

    private BLEModule bLEModule;

    private Builder() {
    }

    /**
     * Only AppModule is mandatory, and build throws IllegalStateException when it is missing. The
     * other four modules default to new no-argument instances. Calling build twice yields two
     * components, each with its own scoped objects, that share the same module objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (managerModule == null) {
        this.managerModule = new ManagerModule();
      }
      if (bLEModule == null) {
        this.bLEModule = new BLEModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Each setter rejects null with NullPointerException, so a module can be replaced but never
      // cleared.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder managerModule(ManagerModule managerModule) {
      this.managerModule = Preconditions.checkNotNull(managerModule);
      return this;
    }

    public Builder bLEModule(BLEModule bLEModule) {
      this.bLEModule = Preconditions.checkNotNull(bLEModule);
      return this;
    }
  }
}
