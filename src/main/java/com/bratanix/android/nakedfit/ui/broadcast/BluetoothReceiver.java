/*
 * Listens for the adapter state broadcast and the bond state broadcast and maps a few of their
 * values onto four listener calls. Callers register it with the filter from getIntentFilter, and
 * onReceive sorts by action and then by state extra. Other states are ignored.
 */
package com.bratanix.android.nakedfit.ui.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Passes Bluetooth being switched on or off, and a device bond being made or given up, to its
 * listener. Screens register it with getIntentFilter() while they are shown.
 */
public class BluetoothReceiver extends BroadcastReceiver {

    public interface BluetoothConnectionListener {
        void onBonded();

        void onBondCancelled();

        void onBluetoothOn();

        void onBluetoothOff();
    }

    /**
     * Set once in the constructor; onReceive calls it without a null check, so a listener must be
     * given.
     */
    private final BluetoothConnectionListener mListener;

    public BluetoothReceiver(BluetoothConnectionListener listener) {
        mListener = listener;
    }

    /**
     * The filter holds exactly the two actions onReceive handles, so no other broadcast reaches
     * it.
     */
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            // A missing extra reads as ERROR, which matches neither branch, and so do the
            // TURNING_ON and TURNING_OFF states.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON) {
                mListener.onBluetoothOn();
            } else if (state == BluetoothAdapter.STATE_OFF) {
                mListener.onBluetoothOff();
            }
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
            int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
            // The previous state tells a failed or cancelled pairing apart from other moves to
            // BOND_NONE.
            int previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);
            if (bondState == BluetoothDevice.BOND_BONDED) {
                mListener.onBonded();
            } else if (bondState == BluetoothDevice.BOND_NONE && previousBondState == BluetoothDevice.BOND_BONDING) {
                mListener.onBondCancelled();
            }
        }
    }
}
