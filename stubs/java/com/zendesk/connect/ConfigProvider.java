// Stand-in for the Zendesk Connect SDK's config API (the SDK is not served), written from the component and its factories (a type only: nothing here reads the config).
package com.zendesk.connect;

/**
 * The push service's configuration API.
 */
interface ConfigProvider {
}
