// Stand-in for the Zendesk Connect SDK's test-send API (the SDK is not served), written from the component and its factories (a type only: nothing here sends test pushes).
package com.zendesk.connect;

/**
 * The push service's test-send API.
 */
interface TestSendProvider {
}
