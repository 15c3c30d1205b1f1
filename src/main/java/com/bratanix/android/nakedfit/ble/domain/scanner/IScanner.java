package com.bratanix.android.nakedfit.ble.domain.scanner;

/**
 * Scanner
 *
 */

public interface IScanner {
}
