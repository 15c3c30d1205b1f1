/*
 * Wires the Connect SDK's object graph and hands out its services: the storage controller, the
 * user and event queues, the scheduler, the network providers, the instance id and the
 * notification processors. A Builder collects four modules and passes them to the constructor, and
 * initialize turns each module method into a cached Provider. Each provider gets the providers it
 * depends on, so one Context, one Gson and one OkHttpClient are shared by everything built from
 * them. Nothing is built up front: each public accessor calls get(), which builds that object and
 * its dependencies the first time and returns the cached instance after that.
 */
package com.zendesk.connect;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.squareup.tape2.ObjectQueue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each field holds a Provider that caches its value, so an accessor returns the same object each
 * time it is called on one component. Two components built separately have separate caches.
 */
public final class DaggerConnectComponent implements ConnectComponent {
  /**
   * Root of the storage graph: shared preferences, both on-disk queues and both notification
   * builders all read the Context through this one provider.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<BaseStorage> provideSharedPreferencesStorageProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Unlike the other fields, this one is wrapped in SingleCheck, which caches without locking, so
   * two threads making the first call at once could each build a StorageController.
   */
  private Provider<StorageController> storageControllerProvider;

  private Provider<GsonConverter<User>> provideUserConverterProvider;

  private Provider<ObjectQueue<User>> provideUserObjectQueueProvider;

  private Provider<BaseQueue<User>> provideUserQueueProvider;

  private Provider<GsonConverter<Event>> provideEventConverterProvider;

  private Provider<ObjectQueue<Event>> provideEventObjectQueueProvider;

  private Provider<BaseQueue<Event>> provideEventQueueProvider;

  private Provider<ConnectScheduler> provideConnectSchedulerProvider;

  private Provider<ClientInterceptors.OutboundClientInterceptor> provideOutboundClientInterceptorProvider;

  private Provider<ClientInterceptors.OutboundGUIDInterceptor> provideOutboundGuidInterceptorProvider;

  private Provider<ClientInterceptors.OutboundKeyInterceptor> provideOutboundPrivateKeyInterceptorProvider;

  /**
   * The one HTTP client shared by the push, config, identify, event, metrics and test-send
   * providers, so all their requests pass through the same three outbound interceptors.
   */
  private Provider<OkHttpClient> provideBaseOkHttpClientProvider;

  private Provider<PushProvider> providePushProvider;

  private Provider<ConnectClient> provideConnectClientProvider;

  private Provider<ConnectInstanceId> provideConnectInstanceIdProvider;

  private Provider<ConfigProvider> provideConfigProvider;

  private Provider<IdentifyProvider> provideIdentifyProvider;

  private Provider<EventProvider> provideEventProvider;

  /**
   * Also read by the action processor and the metrics request processor, so notification actions
   * and metric requests use the same MetricsProvider instance.
   */
  private Provider<MetricsProvider> provideMetricsProvider;

  private Provider<TestSendProvider> providerTestSendProvider;

  private Provider<NotificationCompat.Builder> provideNotificationCompatBuilderProvider;

  private Provider<NotificationBuilder> provideNotificationBuilderProvider;

  private Provider<NotificationProcessor> provideNotificationProcessorProvider;

  private Provider<ConnectActionProcessor> provideActionProcessorProvider;

  private Provider<MetricRequestsProcessor> provideMetricsProcessorProvider;

  /**
   * Private, so a component can only come from Builder.build, which has already rejected missing
   * required modules and filled in the optional ones.
   */
  private DaggerConnectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory is handed provider fields by value, so a field must be
   * set before any factory that takes it. Otherwise that factory would keep a null provider and
   * fail only when its get() is first called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        DoubleCheck.provider(ConnectModule_ProvideApplicationContextFactory.create(builder.connectModule));
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            ConnectStorageModule_ProvideSharedPreferencesFactory.create(
                builder.connectStorageModule, provideApplicationContextProvider));
    // Gson is set here because the shared-preferences storage below and both converters need it.
    this.provideGsonProvider =
        DoubleCheck.provider(ConnectModule_ProvideGsonFactory.create(builder.connectModule));
    this.provideSharedPreferencesStorageProvider =
        DoubleCheck.provider(
            ConnectStorageModule_ProvideSharedPreferencesStorageFactory.create(
                builder.connectStorageModule, provideSharedPreferencesProvider, provideGsonProvider));
    // StorageController takes only the storage provider and no module, so it is built from its own
    // factory rather than through a module method.
    this.storageControllerProvider =
        SingleCheck.provider(
            StorageController_Factory.create(provideSharedPreferencesStorageProvider));
    this.provideUserConverterProvider =
        DoubleCheck.provider(
            ConnectModule_ProvideUserConverterFactory.create(builder.connectModule, provideGsonProvider));
    // The user queue is stored on disk, so it needs both the Gson-based User converter and the
    // Context.
    this.provideUserObjectQueueProvider =
        DoubleCheck.provider(
            ConnectStorageModule_ProvideUserObjectQueueFactory.create(
                builder.connectStorageModule, provideUserConverterProvider, provideApplicationContextProvider));
    this.provideUserQueueProvider =
        DoubleCheck.provider(
            ConnectStorageModule_ProvideUserQueueFactory.create(
                builder.connectStorageModule, provideUserObjectQueueProvider));
    this.provideEventConverterProvider =
        DoubleCheck.provider(
            ConnectModule_ProvideEventConverterFactory.create(builder.connectModule, provideGsonProvider));
    // Same shape as the user queue, with its own converter, so users and events are kept in
    // separate queues.
    this.provideEventObjectQueueProvider =
        DoubleCheck.provider(
            ConnectStorageModule_ProvideEventObjectQueueFactory.create(
                builder.connectStorageModule, provideEventConverterProvider, provideApplicationContextProvider));
    this.provideEventQueueProvider =
        DoubleCheck.provider(
            ConnectStorageModule_ProvideEventQueueFactory.create(
                builder.connectStorageModule, provideEventObjectQueueProvider));
    this.provideConnectSchedulerProvider =
        DoubleCheck.provider(ConnectModule_ProvideConnectSchedulerFactory.create(builder.connectModule));
    this.provideOutboundClientInterceptorProvider =
        DoubleCheck.provider(
            ConnectNetworkModule_ProvideOutboundClientInterceptorFactory.create(builder.connectNetworkModule));
    this.provideOutboundGuidInterceptorProvider =
        DoubleCheck.provider(
            ConnectNetworkModule_ProvideOutboundGuidInterceptorFactory.create(builder.connectNetworkModule));
    this.provideOutboundPrivateKeyInterceptorProvider =
        DoubleCheck.provider(
            ConnectNetworkModule_ProvideOutboundPrivateKeyInterceptorFactory.create(builder.connectNetworkModule));
    // The client factory receives the three interceptor providers, so the interceptors are built
    // only when the client itself is first needed.
    this.provideBaseOkHttpClientProvider =
        DoubleCheck.provider(
            ConnectNetworkModule_ProvideBaseOkHttpClientFactory.create(
                builder.connectNetworkModule,
                provideOutboundClientInterceptorProvider,
                provideOutboundGuidInterceptorProvider,
                provideOutboundPrivateKeyInterceptorProvider));
    this.providePushProvider =
        DoubleCheck.provider(
            ConnectNetworkModule_ProvidePushProviderFactory.create(
                builder.connectNetworkModule, provideBaseOkHttpClientProvider, provideGsonProvider));
    // Set before the client provider because the client factory below takes it as its last
    // argument.
    this.provideConnectInstanceIdProvider =
        DoubleCheck.provider(ConnectModule_ProvideConnectInstanceIdFactory.create(builder.connectModule));
    // The first get() on this provider builds the storage controller, both queues, the scheduler,
    // the push provider with its HTTP client, and the instance id. Each of these is the same
    // cached instance that the matching accessor returns.
    this.provideConnectClientProvider =
        DoubleCheck.provider(
            ConnectModule_ProvideConnectClientFactory.create(
                builder.connectModule,
                storageControllerProvider,
                provideUserQueueProvider,
                provideEventQueueProvider,
                provideConnectSchedulerProvider,
                providePushProvider,
                provideConnectInstanceIdProvider));
    this.provideConfigProvider =
        DoubleCheck.provider(
            ConnectNetworkModule_ProvideConfigProviderFactory.create(
                builder.connectNetworkModule, provideBaseOkHttpClientProvider, provideGsonProvider));
    this.provideIdentifyProvider =
        DoubleCheck.provider(
            ConnectNetworkModule_ProvideIdentifyProviderFactory.create(
                builder.connectNetworkModule, provideBaseOkHttpClientProvider, provideGsonProvider));
    this.provideEventProvider =
        DoubleCheck.provider(
            ConnectNetworkModule_ProvideEventProviderFactory.create(
                builder.connectNetworkModule, provideBaseOkHttpClientProvider, provideGsonProvider));
    this.provideMetricsProvider =
        DoubleCheck.provider(
            ConnectNetworkModule_ProvideMetricsProviderFactory.create(
                builder.connectNetworkModule, provideBaseOkHttpClientProvider, provideGsonProvider));
    this.providerTestSendProvider =
        DoubleCheck.provider(
            ConnectNetworkModule_ProviderTestSendProviderFactory.create(
                builder.connectNetworkModule, provideBaseOkHttpClientProvider, provideGsonProvider));
    // The NotificationCompat.Builder is cached, so every NotificationBuilder made from it shares
    // one compat builder tied to the application Context.
    this.provideNotificationCompatBuilderProvider =
        DoubleCheck.provider(
            ConnectNotificationModule_ProvideNotificationCompatBuilderFactory.create(
                builder.connectNotificationModule, provideApplicationContextProvider));
    this.provideNotificationBuilderProvider =
        DoubleCheck.provider(
            ConnectNotificationModule_ProvideNotificationBuilderFactory.create(
                builder.connectNotificationModule,
                provideNotificationCompatBuilderProvider,
                provideApplicationContextProvider));
    // The processor reuses the shared Gson, so notification payloads are parsed with the same
    // configuration as the network and queue converters.
    this.provideNotificationProcessorProvider =
        DoubleCheck.provider(
            ConnectNotificationModule_ProvideNotificationProcessorFactory.create(
                builder.connectNotificationModule,
                provideGsonProvider,
                provideNotificationBuilderProvider));
    this.provideActionProcessorProvider =
        DoubleCheck.provider(
            ConnectNotificationModule_ProvideActionProcessorFactory.create(
                builder.connectNotificationModule, provideMetricsProvider));
    this.provideMetricsProcessorProvider =
        DoubleCheck.provider(
            ConnectNotificationModule_ProvideMetricsProcessorFactory.create(
                builder.connectNotificationModule, provideMetricsProvider));
  }

  /**
   * Returns the cached client; a second call returns the same object and builds nothing new.
   */
  @Override
  public ConnectClient client() {
    return provideConnectClientProvider.get();
  }

  /**
   * Returns the StorageController cached by SingleCheck, which is the same one the client received
   * when it was built (apart from the race noted on the field).
   */
  @Override
  public StorageController storageController() {
    return storageControllerProvider.get();
  }

  @Override
  public BaseQueue<User> userQueue() {
    return provideUserQueueProvider.get();
  }

  @Override
  public BaseQueue<Event> eventQueue() {
    return provideEventQueueProvider.get();
  }

  @Override
  public ConnectScheduler scheduler() {
    return provideConnectSchedulerProvider.get();
  }

  @Override
  public ConfigProvider configProvider() {
    return provideConfigProvider.get();
  }

  @Override
  public IdentifyProvider identifyProvider() {
    return provideIdentifyProvider.get();
  }

  @Override
  public EventProvider eventProvider() {
    return provideEventProvider.get();
  }

  @Override
  public PushProvider pushProvider() {
    return providePushProvider.get();
  }

  @Override
  public MetricsProvider metricsProvider() {
    return provideMetricsProvider.get();
  }

  @Override
  public TestSendProvider testSendProvider() {
    return providerTestSendProvider.get();
  }

  @Override
  public ConnectInstanceId instanceId() {
    return provideConnectInstanceIdProvider.get();
  }

  @Override
  public NotificationProcessor notificationProcessor() {
    return provideNotificationProcessorProvider.get();
  }

  @Override
  public ConnectActionProcessor actionProcessor() {
    return provideActionProcessorProvider.get();
  }

  @Override
  public MetricRequestsProcessor metricsProcessor() {
    return provideMetricsProcessorProvider.get();
  }

  /**
   * Collects the four modules. Only connectModule and connectNetworkModule have to be set; the
   * other two get a default instance in build.
   */
  public static final class Builder {
    private ConnectModule connectModule;

    private ConnectStorageModule connectStorageModule;

    private ConnectNetworkModule connectNetworkModule;

    private ConnectNotificationModule connectNotificationModule;

    private Builder() {
    }

    /**
     * build fills the optional modules into this Builder itself, so calling it again makes a
     * second component that reuses the same module objects but builds its own instances.
     */
    public ConnectComponent build() {
      // The application context, Gson, converters, scheduler, instance id and client all come from
      // this module, so build stops with an IllegalStateException rather than creating a component
      // that lacks it.
      if (connectModule == null) {
        throw new IllegalStateException(ConnectModule.class.getCanonicalName() + " must be set");
      }
      // ConnectStorageModule has a no-argument constructor, so a default is used when none was
      // given.
      if (connectStorageModule == null) {
        this.connectStorageModule = new ConnectStorageModule();
      }
      // Required like connectModule, because the HTTP client and every network provider come from
      // it.
      if (connectNetworkModule == null) {
        throw new IllegalStateException(
            ConnectNetworkModule.class.getCanonicalName() + " must be set");
      }
      // As with storage, a default notification module is created when none was set.
      if (connectNotificationModule == null) {
        this.connectNotificationModule = new ConnectNotificationModule();
      }
      return new DaggerConnectComponent(this);
    }

    /**
     * A null argument fails immediately in Preconditions.checkNotNull with a NullPointerException,
     * so a null module cannot reach build.
     */
    public Builder connectModule(ConnectModule connectModule) {
      this.connectModule = Preconditions.checkNotNull(connectModule);
      return this;
    }

    public Builder connectStorageModule(ConnectStorageModule connectStorageModule) {
      this.connectStorageModule = Preconditions.checkNotNull(connectStorageModule);
      return this;
    }

    public Builder connectNetworkModule(ConnectNetworkModule connectNetworkModule) {
      this.connectNetworkModule = Preconditions.checkNotNull(connectNetworkModule);
      return this;
    }

    public Builder connectNotificationModule(ConnectNotificationModule connectNotificationModule) {
      this.connectNotificationModule = Preconditions.checkNotNull(connectNotificationModule);
      return this;
    }
  }
}
