// Stand-in for the Zendesk Connect SDK's tracked event (the SDK is not served), written from the component and its factories (the app tracks none, so its queue stays empty).
package com.zendesk.connect;

/**
 * An event tracked for the identified user, kept in the event queue until the push service has it.
 */
class Event {
}
