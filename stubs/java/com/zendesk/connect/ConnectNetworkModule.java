// Stand-in for the Zendesk Connect SDK's network module (the SDK is not served), written from its
// factories. Each provider is a Retrofit interface on the push service's address.
package com.zendesk.connect;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One HTTP client with the outbound headers, and the push service's APIs on it.
 */
@Module
class ConnectNetworkModule {

    private final String mPrivateKey;
    private final String mBaseUrl;

    ConnectNetworkModule(String privateKey, String baseUrl) {
        mPrivateKey = privateKey;
        mBaseUrl = baseUrl;
    }

    @Provides
    @Singleton
    ClientInterceptors.OutboundClientInterceptor provideOutboundClientInterceptor() {
        return new ClientInterceptors.OutboundClientInterceptor();
    }

    @Provides
    @Singleton
    ClientInterceptors.OutboundGUIDInterceptor provideOutboundGuidInterceptor() {
        return new ClientInterceptors.OutboundGUIDInterceptor();
    }

    @Provides
    @Singleton
    ClientInterceptors.OutboundKeyInterceptor provideOutboundPrivateKeyInterceptor() {
        return new ClientInterceptors.OutboundKeyInterceptor(mPrivateKey);
    }

    @Provides
    @Singleton
    OkHttpClient provideBaseOkHttpClient(ClientInterceptors.OutboundClientInterceptor clientInterceptor,
            ClientInterceptors.OutboundGUIDInterceptor guidInterceptor,
            ClientInterceptors.OutboundKeyInterceptor keyInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(clientInterceptor)
                .addInterceptor(guidInterceptor)
                .addInterceptor(keyInterceptor)
                .build();
    }

    @Provides
    @Singleton
    PushProvider providePushProvider(OkHttpClient client, Gson gson) {
        return api(client, gson).create(PushProvider.class);
    }

    @Provides
    @Singleton
    ConfigProvider provideConfigProvider(OkHttpClient client, Gson gson) {
        return api(client, gson).create(ConfigProvider.class);
    }

    @Provides
    @Singleton
    IdentifyProvider provideIdentifyProvider(OkHttpClient client, Gson gson) {
        return api(client, gson).create(IdentifyProvider.class);
    }

    @Provides
    @Singleton
    EventProvider provideEventProvider(OkHttpClient client, Gson gson) {
        return api(client, gson).create(EventProvider.class);
    }

    @Provides
    @Singleton
    MetricsProvider provideMetricsProvider(OkHttpClient client, Gson gson) {
        return api(client, gson).create(MetricsProvider.class);
    }

    @Provides
    @Singleton
    TestSendProvider providerTestSendProvider(OkHttpClient client, Gson gson) {
        return api(client, gson).create(TestSendProvider.class);
    }

    private Retrofit api(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
