/*
 * Drives a BLE scanner through RxAndroidBle behind IBLEManager. scanDevices finds candidates, and
 * connectToDevice opens the link and keeps the device and connection in volatile fields. Reads,
 * writes and notifications run only while that connection is set. Pending reads and writes sit in
 * one composite and notifications in a map keyed by characteristic UUID, so disconnectDevice and a
 * dropped link can cancel them. Each result is posted to the main looper, so no callback runs
 * inside the call that started it.
 */
package com.bratanix.android.nakedfit.ble.infraestructure.implementation;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import com.bratanix.android.nakedfit.ble.domain.scanner.NakedScanFilter;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IBLEManager;
import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.IDeviceConnectionState;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.bratanix.android.nakedfit.ble.internal.interfaces.IBLEDevice;
import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.exceptions.BleScanException;
import com.polidea.rxandroidble.scan.ScanFilter;
import com.polidea.rxandroidble.scan.ScanResult;
import com.polidea.rxandroidble.scan.ScanSettings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * IBLEManager over RxAndroidBle: one scan, one connection and its characteristic operations at a
 * time. Every callback runs on the main looper. Write errors reach the callback as BLESdkError;
 * read and notification errors as RxAndroidBle raised them, so callers can tell a disconnect.
 */
public class BLEImplementation implements IBLEManager {

    private static final String TAG = BLEImplementation.class.getSimpleName();
    /**
     * How long a scan collects advertisements before it answers once with all it found.
     */
    private static final long SCAN_WINDOW_MS = 4000;
    private static final String ERROR_NO_DEVICE_FOUND = "No scanner found";
    private static final String ERROR_NOT_CONNECTED = "Device not connected";

    private final RxBleClient mRxBleClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private Subscription mScanSubscription;
    private Subscription mConnectionSubscription;
    private Subscription mConnectionStateSubscription;
    /**
     * Kept after a disconnect or a link error, so the state and bond queries still answer for the
     * last device.
     */
    private volatile RxBleDevice mRxBleDevice;
    /**
     * Set only while a link is up. Every read, write and notification call checks it first and
     * fails at once with "Device not connected" when it is null.
     */
    private volatile RxBleConnection mRxBleConnection;
    /**
     * Reads and writes not answered yet; clearOperationsQueue drops them.
     */
    private final CompositeSubscription mOperationSubscriptions = new CompositeSubscription();
    /**
     * One notification subscription per characteristic.
     */
    private final Map<UUID, Subscription> mNotificationSubscriptions = new ConcurrentHashMap<>();

    public BLEImplementation(Application application) {
        mRxBleClient = RxBleClient.create(application);
    }

    /**
     * Answers once, when the scan window closes: the devices that matched a filter with at least
     * the given signal strength (RSSI, in dBm), each once, or a BLESdkError when there were none.
     */
    @Override
    public void scanDevices(List<NakedScanFilter> filters, int ledColor, BLECallback callback) {
        // A new scan cancels the old one. A cancelled scan neither completes nor errors, so the
        // old callback gets no answer.
        stopScanning();
        // Example: with -70, an advertisement at -65 dBm passes and one at -80 dBm is dropped.
        final int minimumRssi = ledColor;
        // Keyed by MAC, so a device heard many times appears once, in the order it was first
        // heard.
        final Map<String, RxBleDevice> devices = new LinkedHashMap<>();
        List<ScanFilter> scanFilters = new ArrayList<>();
        // Each NakedScanFilter becomes one ScanFilter, carrying its service UUID and name when
        // they are set. Partial MACs are checked afterwards, in matchesPartialMac.
        for (NakedScanFilter filter : filters) {
            ScanFilter.Builder builder = new ScanFilter.Builder();
            if (filter.getFilterUUID() != null) {
                builder.setServiceUuid(new ParcelUuid(filter.getFilterUUID()));
            }
            if (filter.getDeviceName() != null) {
                builder.setDeviceName(filter.getDeviceName());
            }
            scanFilters.add(builder.build());
        }
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

        // takeUntil ends the stream when the window closes, which runs the completion handler. An
        // error before then answers once with that error and discards the devices found so far.
        mScanSubscription = mRxBleClient.scanBleDevices(settings, scanFilters.toArray(new ScanFilter[0]))
                .filter(result -> result.getRssi() >= minimumRssi && matchesPartialMac(filters, result))
                .takeUntil(Observable.timer(SCAN_WINDOW_MS, TimeUnit.MILLISECONDS))
                .subscribe(result -> devices.put(result.getBleDevice().getMacAddress(), result.getBleDevice()),
                        error -> onMain(() -> callback.onError(toScanError(error))),
                        () -> onMain(() -> {
                            if (devices.isEmpty()) {
                                callback.onError(new BLESdkError(ERROR_NO_DEVICE_FOUND));
                            } else {
                                callback.onSuccess(new ArrayList<>(devices.values()));
                            }
                        }));
    }

    @Override
    public void stopScanning() {
        if (mScanSubscription != null) {
            mScanSubscription.unsubscribe();
            mScanSubscription = null;
        }
    }

    /**
     * A repeated connect to the device already linked answers at once with that device.
     */
    @Override
    public void connectToDevice(String macAddress, BLECallback<RxBleDevice, BLESdkError> callback) {
        RxBleDevice current = mRxBleDevice;
        // Needs the same MAC, a CONNECTED state and a live connection object; otherwise the old
        // link is torn down and a new one opened.
        if (current != null && current.getMacAddress().equals(macAddress) && isConnected() && mRxBleConnection != null) {
            onMain(() -> callback.onSuccess(current));
            return;
        }
        disconnectDevice();
        final RxBleDevice device = mRxBleClient.getBleDevice(macAddress);
        // A one-element array so the lambdas can set it. It tells whether an error ends a link
        // that was up or a connect that failed.
        final boolean[] connected = {false};
        mRxBleDevice = device;
        // establishConnection(false) connects directly, without auto-connect. The link stays open
        // only while this subscription lives, so disconnectDevice ends it by unsubscribing.
        mConnectionSubscription = device.establishConnection(false).subscribe(connection -> {
            mRxBleConnection = connection;
            connected[0] = true;
            onMain(() -> callback.onSuccess(device));
        }, error -> {
            Log.d(TAG, "Connection ended: " + error);
            mRxBleConnection = null;
            // Only notifications are dropped here; the composite of pending reads and writes is
            // not cleared.
            unsubscribeAllOperations();
            // After the link was up, its end shows in the connection state, not in this callback.
            if (!connected[0]) {
                onMain(() -> callback.onError(toSdkError(error)));
            }
        });
    }

    @Override
    public boolean isConnected() {
        RxBleDevice device = mRxBleDevice;
        // Follows RxAndroidBle's state for the device, not whether a connection object is held.
        return device != null && device.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    @Override
    public boolean isConnecting() {
        RxBleDevice device = mRxBleDevice;
        return device != null && device.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTING;
    }

    @Override
    public int getBondState() {
        RxBleDevice device = mRxBleDevice;
        return device == null ? BluetoothDevice.BOND_NONE : device.getBluetoothDevice().getBondState();
    }

    @Override
    public void disconnectDevice() {
        // Notifications and pending operations go first, then the link itself. Clearing
        // mRxBleConnection makes later operations fail at once.
        unsubscribeAllOperations();
        clearOperationsQueue();
        if (mConnectionSubscription != null) {
            mConnectionSubscription.unsubscribe();
            mConnectionSubscription = null;
        }
        mRxBleConnection = null;
    }

    @Override
    public void subscribeToConnectionStateUpdates(IDeviceConnectionState deviceConnection, BLECallback callback) {
        // Replaces any earlier listener. Needs a device chosen by connectToDevice, even one that
        // is no longer connected.
        unsuscribeFromConnectionStateUpdates();
        RxBleDevice device = mRxBleDevice;
        if (device == null) {
            onMain(() -> callback.onError(new BLESdkError(ERROR_NOT_CONNECTED)));
            return;
        }
        // DISCONNECTING is not passed on; every other state reaches the listener on the main
        // looper.
        mConnectionStateSubscription = device.observeConnectionStateChanges().subscribe(state -> onMain(() -> {
            if (state == RxBleConnection.RxBleConnectionState.CONNECTING) {
                deviceConnection.onConnecting();
            } else if (state == RxBleConnection.RxBleConnectionState.CONNECTED) {
                deviceConnection.onConnected();
            } else if (state == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
                deviceConnection.onDisconnected();
            }
        }), error -> onMain(() -> callback.onError(toSdkError(error))));
        // Success means the listener is in place, not that the device is connected. An error can
        // still follow later on the same callback.
        onMain(() -> callback.onSuccess(Boolean.TRUE));
    }

    @Override
    public void unsuscribeFromConnectionStateUpdates() {
        if (mConnectionStateSubscription != null) {
            mConnectionStateSubscription.unsubscribe();
            mConnectionStateSubscription = null;
        }
    }

    @Override
    public void doWriteOperation(UUID uuid, byte[] message, BLECallback callback) {
        RxBleConnection connection = mRxBleConnection;
        if (connection == null) {
            onMain(() -> callback.onError(new BLESdkError(ERROR_NOT_CONNECTED)));
            return;
        }
        track(connection.writeCharacteristic(uuid, message), callback, true);
    }

    @Override
    public void doReadOperation(UUID uuid, BLECallback<byte[], Object> callback) {
        RxBleConnection connection = mRxBleConnection;
        if (connection == null) {
            onMain(() -> callback.onError(new BLESdkError(ERROR_NOT_CONNECTED)));
            return;
        }
        track(connection.readCharacteristic(uuid), callback, false);
    }

    @Override
    public void clearOperationsQueue() {
        // clear, unlike unsubscribe, leaves the composite usable, so operations started after a
        // disconnect are still tracked.
        mOperationSubscriptions.clear();
    }

    /**
     * Answers TRUE once the notification is set up, and only then hands each value to the device.
     * A characteristic already notifying is not set up twice.
     */
    @Override
    public void subscribeOperation(UUID uuid, IBLEDevice device, BLECallback<Boolean, Object> callback) {
        RxBleConnection connection = mRxBleConnection;
        if (connection == null) {
            onMain(() -> callback.onError(new BLESdkError(ERROR_NOT_CONNECTED)));
            return;
        }
        // A repeat answers TRUE at once and keeps the first device listener; the new device gets
        // no values.
        if (mNotificationSubscriptions.containsKey(uuid)) {
            onMain(() -> callback.onSuccess(Boolean.TRUE));
            return;
        }
        final boolean[] setUp = {false};
        // Held in an array because the stream can end before subscribe returns, in which case the
        // error handler sees it still null.
        final Subscription[] subscription = new Subscription[1];
        subscription[0] = connection.setupNotification(uuid)
                .doOnNext(notifications -> {
                    // setupNotification emits once the notification is enabled, and only then is
                    // success reported. An error after that point only drops the map entry.
                    setUp[0] = true;
                    onMain(() -> callback.onSuccess(Boolean.TRUE));
                })
                .flatMap(notifications -> notifications)
                .subscribe(value -> onMain(() -> device.onCharacteristicUpdate(value, uuid)), error -> {
                    if (subscription[0] != null) {
                        // The two-argument remove drops the entry only if it still maps to this
                        // subscription, so a newer one for the same UUID survives.
                        mNotificationSubscriptions.remove(uuid, subscription[0]);
                    }
                    if (!setUp[0]) {
                        onMain(() -> callback.onError(error));
                    }
                });
        // A subscription that has already ended is not stored, so the map holds only live
        // notifications.
        if (!subscription[0].isUnsubscribed()) {
            mNotificationSubscriptions.put(uuid, subscription[0]);
        }
    }

    @Override
    public void unsubscripeOperation(UUID uuid) {
        Subscription subscription = mNotificationSubscriptions.remove(uuid);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void unsubscribeAllOperations() {
        // Iterates a copy because each call removes its key from the map.
        for (UUID uuid : new ArrayList<>(mNotificationSubscriptions.keySet())) {
            unsubscripeOperation(uuid);
        }
    }

    private void track(Observable<byte[]> operation, BLECallback callback, boolean write) {
        final Subscription[] subscription = new Subscription[1];
        subscription[0] = operation
                .doAfterTerminate(() -> {
                    if (subscription[0] != null) {
                        mOperationSubscriptions.remove(subscription[0]);
                    }
                })
                .subscribe(value -> onMain(() -> callback.onSuccess(value)),
                        error -> onMain(() -> callback.onError(write ? toSdkError(error) : error)));
        if (!subscription[0].isUnsubscribed()) {
            mOperationSubscriptions.add(subscription[0]);
        }
    }

    /**
     * A result passes when any filter has no partial-MAC list, or when one of a filter's prefixes
     * starts its MAC, comparing both in upper case. With an empty filter list nothing passes, so
     * such a scan ends with "No scanner found".
     */
    private static boolean matchesPartialMac(List<NakedScanFilter> filters, ScanResult result) {
        String mac = result.getBleDevice().getMacAddress();
        for (NakedScanFilter filter : filters) {
            if (filter.getPartialMacAddress() == null) {
                return true;
            }
            for (String partialMac : filter.getPartialMacAddress()) {
                if (mac.toUpperCase().startsWith(partialMac.toUpperCase())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Missing location permission or location services give reason 1, which the screens handle
     * apart from "nothing found".
     */
    private static BLESdkError toScanError(Throwable error) {
        if (error instanceof BleScanException) {
            int reason = ((BleScanException) error).getReason();
            if (reason == BleScanException.LOCATION_PERMISSION_MISSING
                    || reason == BleScanException.LOCATION_SERVICES_DISABLED) {
                // String.valueOf turns a null message into the text "null" instead of failing.
                return new BLESdkError(String.valueOf(error.getMessage()), BLESdkError.REASON_LOCATION_UNAVAILABLE);
            }
        }
        return toSdkError(error);
    }

    private static BLESdkError toSdkError(Throwable error) {
        // A BLESdkError passes through unchanged. Anything else is wrapped with its message, or
        // with toString when there is none, and kept as the cause.
        if (error instanceof BLESdkError) {
            return (BLESdkError) error;
        }
        BLESdkError sdkError = new BLESdkError(error.getMessage() != null ? error.getMessage() : error.toString());
        sdkError.initCause(error);
        return sdkError;
    }

    private void onMain(Runnable runnable) {
        // Always posts, even from the main thread, so the connected fast path in connectToDevice
        // answers after that method has returned.
        mMainHandler.post(runnable);
    }
}
