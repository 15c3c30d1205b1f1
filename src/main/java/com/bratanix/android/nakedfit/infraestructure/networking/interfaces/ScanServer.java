/*
 * Empty interface with no members; it declares no server calls.
 */
package com.bratanix.android.nakedfit.infraestructure.networking.interfaces;

public interface ScanServer {
}
