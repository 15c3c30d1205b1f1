/*
 * Declares an empty public class in the SDK package, with no state or behavior.
 */
package com.prirelor.sdk;

public class MomentsSettings{
}
