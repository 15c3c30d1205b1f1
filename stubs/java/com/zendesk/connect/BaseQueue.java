// Stand-in for the Zendesk Connect SDK's queue type (the SDK is not served), written from the component
// and its factories.
package com.zendesk.connect;

import java.util.List;

/**
 * Items waiting to be sent, oldest first.
 */
interface BaseQueue<T> {

    void add(T item);

    /** Up to max items from the head, left in the queue. */
    List<T> peek(int max);

    void remove(int count);
}
