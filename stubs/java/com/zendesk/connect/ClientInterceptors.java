// Stand-in for the Zendesk Connect SDK's outbound interceptors (the SDK is not served), written from the
// network module's factories.
package com.zendesk.connect;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The headers each request to the push service carries.
 */
final class ClientInterceptors {

    private ClientInterceptors() {
    }

    /** Adds one header to each request. */
    private abstract static class HeaderInterceptor implements Interceptor {
        private final String mName;

        HeaderInterceptor(String name) {
            mName = name;
        }

        abstract String value();

        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(chain.request().newBuilder().header(mName, value()).build());
        }
    }

    /** Names the client platform. */
    static final class OutboundClientInterceptor extends HeaderInterceptor {
        OutboundClientInterceptor() {
            super("X-Connect-Client");
        }

        @Override
        String value() {
            return "android";
        }
    }

    /** Gives each request its own id. */
    static final class OutboundGUIDInterceptor extends HeaderInterceptor {
        OutboundGUIDInterceptor() {
            super("X-Connect-GUID");
        }

        @Override
        String value() {
            return UUID.randomUUID().toString();
        }
    }

    /** Authenticates the app with its private key. */
    static final class OutboundKeyInterceptor extends HeaderInterceptor {
        private final String mPrivateKey;

        OutboundKeyInterceptor(String privateKey) {
            super("X-Connect-Key");
            mPrivateKey = privateKey;
        }

        @Override
        String value() {
            return mPrivateKey;
        }
    }
}
