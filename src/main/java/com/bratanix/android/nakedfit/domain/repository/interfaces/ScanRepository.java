/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package com.bratanix.android.nakedfit.domain.repository.interfaces;

public interface ScanRepository {
}
