/*
 * Models one Bluetooth LE peer on Robolectric's device and GATT shadows: a single primary service
 * whose characteristic values hold all of the device's state, set by the public setters and by the
 * app's writes. When the app connects, onNewGattConnection wraps the app's GATT callback in Link,
 * which forwards every event and passes writes, reads and notification-descriptor writes to the
 * protocol handlers. Wi-Fi joins, scan runs and updates run as chained delayed steps on one daemon
 * executor, each step under the object's lock, with mRun holding the pending step that stopRun
 * cancels. change() queues each notification on that same thread so the notifications arrive in
 * order, and once powerOff shuts the executor, any further scheduling returns null and runs
 * nothing.
 */
package standin.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for one scanner (mirror and scale): a Bluetooth LE peer with one GATT service that
 * keeps the device's state in its characteristics' values and answers the app's protocol. Reads
 * return the current state; writes of commands, Wi-Fi credentials, the scan token, the session
 * state and a new name change it; the Wi-Fi status, scan state, device state, scan error, internal
 * error and scale connection notify an enabled client when they change (a new scan tells its cleared
 * scan error as 0, INVALID, which then reads NO_ERROR again). Joining Wi-Fi, a scan run
 * and a firmware update play out step by step on the scanner's own thread. Tests set the state
 * through the public setters; numbers are the protocol's (e.g. OOBE 1 in progress, 2 finished).
 */
public class StandInScanner {

    public static final UUID SERVICE = UUID.fromString("8c43ef91-bd35-4f72-a812-14f8e35395a8");
    static final UUID ACTION = UUID.fromString("767d14aa-bb8a-4add-b294-0f6a5b6608eb");
    static final UUID WIFI_COUNT = UUID.fromString("6f074dc3-0274-4288-b651-14437e8ff1ad");
    static final UUID WIFI_ENTRY = UUID.fromString("b1d045f1-a9ef-4e2d-8ac6-db779cd73293");
    static final UUID WIFI_JOIN = UUID.fromString("62fd7453-d5a7-4e30-96b8-bedc1651f02a");
    static final UUID WIFI_STATUS = UUID.fromString("bdc94304-dee7-450d-9de8-aee56b4aeae7");
    static final UUID WIFI_SIGNAL = UUID.fromString("a29c4d33-de0e-4e30-9de0-aa9a55c72b49");
    static final UUID WIFI_IP = UUID.fromString("64b527a6-2c95-41b7-8da0-934136c8bd11");
    static final UUID WIFI_SSID = UUID.fromString("eb574928-c356-4cae-9b92-5787f40821b5");
    static final UUID WIFI_MAC = UUID.fromString("a2f90d8a-de5f-4304-a075-456f21cc78a9");
    static final UUID SCAN_STATE = UUID.fromString("04285a29-0f02-4047-b8c3-ebfd3f9a61d9");
    static final UUID DEVICE_STATE = UUID.fromString("82b0745a-85f0-400d-a9a5-15ffcf24bf93");
    static final UUID BATTERY = UUID.fromString("423ecde3-fd19-4c13-81b4-097619fb46f8");
    static final UUID HASH = UUID.fromString("d4cef245-dc8f-47f6-a558-04272c8e1948");
    static final UUID SCAN_TOKEN = UUID.fromString("884811aa-742d-424d-9513-a570379dc255");
    static final UUID SESSION_STATE = UUID.fromString("b93fcec0-890a-4167-b1b6-19a03c962944");
    static final UUID FRIENDLY_NAME = UUID.fromString("1ce2c4f1-e5b5-4085-a193-8841dca0049d");
    static final UUID RENAME = UUID.fromString("bdfb8bdf-30f7-46f7-a48b-28342434174d");
    static final UUID INTERNAL_ERROR = UUID.fromString("4a10be90-3f90-40c4-b55a-ae7cd7e4f8b4");
    static final UUID MIRROR_ERROR = UUID.fromString("25e29f6f-1f10-43c4-91fe-07b4364c1fb3");
    static final UUID SCAN_ERROR = UUID.fromString("508571fe-529b-436e-b31e-f0a575978a47");
    static final UUID SCALE_CONNECTION = UUID.fromString("13417e1f-dddb-4301-8d12-b31fc03542a3");
    static final UUID SCALE_CHARGING = UUID.fromString("f1879099-8419-4412-916f-cd8de382306a");
    static final UUID OOBE = UUID.fromString("331e9ead-191c-4519-9734-3f52c2f393ce");
    static final UUID OTA = UUID.fromString("4fcaaa0d-bc14-4e65-8cb3-df55e4486a78");
    static final UUID MIRROR_SERIAL = UUID.fromString("0837198d-0e7c-4f06-ba98-5e0b80746a0e");
    static final UUID MIRROR_OS = UUID.fromString("90e188ce-0cde-4e68-9309-8c98b9157894");
    static final UUID MIRROR_FIRMWARE = UUID.fromString("d335efc1-6eb8-4993-b019-2f8b7a035aa8");
    static final UUID SCALE_FIRMWARE = UUID.fromString("84834b3d-ce0f-4adf-871a-fb9637ab2a7a");
    static final UUID SCALE_SERIAL = UUID.fromString("1f717049-2175-4270-bae5-80c8fc2ec54d");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final int SECURITY_NONE = 1;
    public static final int SECURITY_WEP = 2;
    public static final int SECURITY_WPA = 3;
    public static final int SECURITY_WPA2 = 4;

    // Wi-Fi status
    static final int WIFI_CONNECTED = 1;
    static final int WIFI_BAD_AUTH = 3;
    static final int WIFI_NOT_CONNECTED = 4;
    static final int WIFI_NOT_CONFIGURED = 5;
    static final int WIFI_CONNECTING = 6;
    // Scan state
    static final int SCAN_IDLE = 0;
    static final int SCAN_ALIGN_SCALE = 1;
    static final int SCAN_WARMING_UP = 2;
    static final int SCAN_SCANNING = 6;
    static final int SCAN_COMPLETE = 8;
    static final int SCAN_ERROR_STATE = 9;
    private static final int[] SCAN_RUN = {3, 4, 5, SCAN_SCANNING, 10, 7, SCAN_COMPLETE};
    // Device state, scan error, OTA
    static final int DEVICE_IDLE = 1;
    static final int DEVICE_BUSY = 2;
    static final int DEVICE_UPDATING = 4;
    static final int CLEARED_ERROR = 0;
    static final int NO_ERROR = 1;
    static final int SCAN_INTERNAL_ERROR = 6;
    static final int OTA_UPDATE_AVAILABLE = 1;
    private static final int[] OTA_RUN = {2, 3, 4};

    private static final long LINK_DELAY_MS = 50;

    private final BluetoothDevice mDevice;
    private final String mFactoryName;
    private final BluetoothGattService mService = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final Map<UUID, BluetoothGattCharacteristic> mCharacteristics = new HashMap<>();
    private final ScheduledExecutorService mRadio = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "StandInScanner");
        thread.setDaemon(true);
        return thread;
    });

    private volatile int mRssi = -55;
    private long mStepMillis = 300;
    private final List<Network> mNetworks = new ArrayList<>();
    private int mCursor;
    private boolean mInitReceived;
    private String mScanToken;
    private int mSessionState;
    private int mScanErrorToRaise;
    private String mInternalErrorToRaise = "0";
    private ScheduledFuture<?> mRun;

    private BluetoothGatt mGatt;
    private ShadowBluetoothGatt mShadowGatt;
    private final Set<UUID> mNotifying = new HashSet<>();

    StandInScanner(BluetoothDevice device, String name) {
        mDevice = device;
        mFactoryName = name;
        addCharacteristic(ACTION, BluetoothGattCharacteristic.PROPERTY_WRITE);
        addCharacteristic(WIFI_JOIN, BluetoothGattCharacteristic.PROPERTY_WRITE);
        addCharacteristic(SCAN_TOKEN, BluetoothGattCharacteristic.PROPERTY_WRITE);
        addCharacteristic(SESSION_STATE, BluetoothGattCharacteristic.PROPERTY_WRITE);
        addCharacteristic(RENAME, BluetoothGattCharacteristic.PROPERTY_WRITE);
        for (UUID uuid : new UUID[]{WIFI_COUNT, WIFI_ENTRY, WIFI_SIGNAL, WIFI_IP, WIFI_SSID, WIFI_MAC, BATTERY, HASH,
                FRIENDLY_NAME, MIRROR_ERROR, SCALE_CHARGING, OOBE, OTA, MIRROR_SERIAL, MIRROR_OS, MIRROR_FIRMWARE,
                SCALE_FIRMWARE, SCALE_SERIAL}) {
            addCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_READ);
        }
        for (UUID uuid : new UUID[]{WIFI_STATUS, SCAN_STATE, DEVICE_STATE, INTERNAL_ERROR, SCAN_ERROR, SCALE_CONNECTION}) {
            addCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        }

        String digits = getMacAddress().replace(":", "");
        put(WIFI_COUNT, 0);
        put(WIFI_ENTRY, text(""));
        put(WIFI_STATUS, WIFI_NOT_CONFIGURED);
        put(WIFI_SIGNAL, 0);
        put(WIFI_IP, text(""));
        put(WIFI_SSID, text(""));
        put(WIFI_MAC, text(getMacAddress()));
        put(SCAN_STATE, SCAN_IDLE);
        put(DEVICE_STATE, DEVICE_IDLE);
        put(BATTERY, 85);
        put(HASH, text(sha1(digits)));
        put(INTERNAL_ERROR, internalErrorValue("0"));
        put(MIRROR_ERROR, NO_ERROR);
        put(SCAN_ERROR, NO_ERROR);
        put(SCALE_CONNECTION, 1);
        put(SCALE_CHARGING, 2);
        put(OOBE, 1);
        put(OTA, 0);
        put(MIRROR_SERIAL, text(String.valueOf(Long.parseLong(digits, 16))));
        put(MIRROR_OS, text("1.4.2"));
        put(MIRROR_FIRMWARE, text("2.0.1"));
        put(SCALE_FIRMWARE, text("1.0.3"));
        put(SCALE_SERIAL, text(String.valueOf(Long.parseLong(digits, 16) + 1)));
        setName(name);

        ShadowBluetoothDevice shadowDevice = Shadow.extract(mDevice);
        shadowDevice.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowDevice.setBondState(BluetoothDevice.BOND_NONE);
        shadowDevice.setGattConnectionInterceptor(this::onNewGattConnection);
    }

    // ---- state that tests and the start command set ----

    public String getMacAddress() {
        return mDevice.getAddress();
    }

    public synchronized String getFriendlyName() {
        return string(FRIENDLY_NAME);
    }

    /**
     * The last session state the app wrote (0 invalid, 1 keep-alive ... 4 done).
     */
    public synchronized int getSessionState() {
        return mSessionState;
    }

    public synchronized String getScanToken() {
        return mScanToken;
    }

    public StandInScanner setRssi(int rssi) {
        mRssi = rssi;
        ScannerStandIn.advertise();
        return this;
    }

    /**
     * How long each step of a Wi-Fi join, scan run or firmware update takes.
     */
    public synchronized StandInScanner setStepMillis(long stepMillis) {
        mStepMillis = stepMillis;
        return this;
    }

    /**
     * A network the scanner sees, with its security (SECURITY_*), signal strength as a positive
     * magnitude (up to 67 full, 79 medium, more low) and the password that joins it.
     */
    public synchronized StandInScanner addWifiNetwork(String ssid, int security, int strength, String password) {
        mNetworks.add(new Network(ssid, security, strength, password, false));
        put(WIFI_COUNT, visibleNetworks().size());
        return this;
    }

    /**
     * A network that doesn't show in the list but can be joined by its name.
     */
    public synchronized StandInScanner addHiddenWifiNetwork(String ssid, int security, String password) {
        mNetworks.add(new Network(ssid, security, 60, password, true));
        return this;
    }

    public synchronized StandInScanner setBattery(int percent) {
        put(BATTERY, percent);
        return this;
    }

    public synchronized StandInScanner setHash(String hash) {
        put(HASH, text(hash));
        return this;
    }

    public synchronized StandInScanner setOobeState(int oobeState) {
        put(OOBE, oobeState);
        return this;
    }

    public synchronized StandInScanner setOtaStatus(int otaStatus) {
        put(OTA, otaStatus);
        return this;
    }

    public synchronized StandInScanner setOsVersion(String osVersion) {
        put(MIRROR_OS, text(osVersion));
        return this;
    }

    public synchronized StandInScanner setDeviceState(int deviceState) {
        change(DEVICE_STATE, deviceState);
        return this;
    }

    public synchronized StandInScanner setMirrorError(int mirrorError) {
        put(MIRROR_ERROR, mirrorError);
        return this;
    }

    /**
     * The internal error code: "0" for none, a small number or a longer code such as "1030".
     */
    public synchronized StandInScanner setInternalErrorCode(String code) {
        change(INTERNAL_ERROR, internalErrorValue(code));
        return this;
    }

    public synchronized StandInScanner setScaleConnectionState(int scaleConnectionState) {
        change(SCALE_CONNECTION, scaleConnectionState);
        return this;
    }

    public synchronized StandInScanner setScaleChargingState(int scaleChargingState) {
        put(SCALE_CHARGING, scaleChargingState);
        return this;
    }

    /**
     * Makes the next scan runs fail when they reach SCANNING, with this scan error and, for the
     * internal error (6), this internal error code; 0 lets them complete again.
     */
    public synchronized StandInScanner failScansWith(int scanError, String internalErrorCode) {
        mScanErrorToRaise = scanError;
        mInternalErrorToRaise = internalErrorCode;
        return this;
    }

    // ---- the radio: advertising and the GATT link ----

    ScanResult scanResult() {
        ByteArrayOutputStream advert = new ByteArrayOutputStream();
        advert.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        ByteBuffer service = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        service.putLong(SERVICE.getLeastSignificantBits()).putLong(SERVICE.getMostSignificantBits());
        advert.write(17);
        advert.write(0x07);
        advert.write(service.array(), 0, 16);
        byte[] name = mDevice.getName().getBytes(StandardCharsets.UTF_8);
        advert.write(name.length + 1);
        advert.write(0x09);
        advert.write(name, 0, name.length);
        return new ScanResult(mDevice, ScanRecord.parseFromBytes(advert.toByteArray()), mRssi,
                SystemClock.elapsedRealtimeNanos());
    }

    /**
     * The app's connectGatt reached this scanner: it offers its service, then the link comes up
     * and the phone is paired.
     */
    private void onNewGattConnection(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        shadowGatt.setGattCallback(new Link(shadowGatt.getGattCallback()));
        shadowGatt.addDiscoverableService(mService);
        for (BluetoothGattCharacteristic characteristic : mCharacteristics.values()) {
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                shadowGatt.allowCharacteristicNotification(characteristic);
            }
        }
        synchronized (this) {
            mGatt = gatt;
            mShadowGatt = shadowGatt;
            mNotifying.clear();
        }
        radio(() -> {
            ((ShadowBluetoothDevice) Shadow.extract(mDevice)).setBondState(BluetoothDevice.BOND_BONDED);
            shadowGatt.notifyConnection(getMacAddress());
        }, LINK_DELAY_MS);
    }

    /**
     * The scanner ends the link (reboot, reset, asked to).
     */
    private void dropLink() {
        ShadowBluetoothGatt shadowGatt;
        synchronized (this) {
            shadowGatt = mShadowGatt;
            mGatt = null;
            mShadowGatt = null;
            mNotifying.clear();
        }
        if (shadowGatt != null && shadowGatt.isConnected()) {
            shadowGatt.notifyDisconnection(getMacAddress());
        }
    }

    void powerOff() {
        mRadio.shutdownNow();
        ((ShadowBluetoothDevice) Shadow.extract(mDevice)).setGattConnectionInterceptor(null);
    }

    private void notifyClient(UUID uuid) {
        BluetoothGatt gatt;
        ShadowBluetoothGatt shadowGatt;
        synchronized (this) {
            gatt = mGatt;
            shadowGatt = mShadowGatt;
            if (gatt == null || !mNotifying.contains(uuid) || !shadowGatt.isConnected() || shadowGatt.isClosed()) {
                return;
            }
        }
        shadowGatt.getGattCallback().onCharacteristicChanged(gatt, mCharacteristics.get(uuid));
    }

    // ---- the protocol ----

    private synchronized void onWrite(UUID uuid, byte[] value) {
        if (value == null || value.length == 0) {
            return;
        }
        if (ACTION.equals(uuid)) {
            onCommand(value[0]);
        } else if (WIFI_JOIN.equals(uuid)) {
            join(new String(value, StandardCharsets.UTF_8));
        } else if (SCAN_TOKEN.equals(uuid)) {
            mScanToken = new String(value, StandardCharsets.UTF_8);
            if (mInitReceived) {
                startScan();
            }
        } else if (SESSION_STATE.equals(uuid)) {
            mSessionState = value[0] - '0';
        } else if (RENAME.equals(uuid)) {
            setName(new String(value, StandardCharsets.UTF_8));
        }
    }

    private void onCommand(byte command) {
        switch (command) {
            case '1':
                // a new Wi-Fi list: the next read of the list starts from its first network
                mCursor = 0;
                put(WIFI_COUNT, visibleNetworks().size());
                put(WIFI_ENTRY, text(entry(0)));
                break;
            case '2':
                stopRun();
                mInitReceived = true;
                change(SCAN_STATE, SCAN_WARMING_UP);
                change(DEVICE_STATE, DEVICE_BUSY);
                break;
            case '3':
                reboot();
                break;
            case 0x35:
                change(SCAN_STATE, SCAN_ALIGN_SCALE);
                mRun = later(() -> change(SCAN_STATE, SCAN_IDLE));
                break;
            case 0x36:
                stopRun();
                mInitReceived = false;
                change(SCAN_STATE, SCAN_IDLE);
                change(DEVICE_STATE, DEVICE_IDLE);
                break;
            case 0x37:
                radio(this::dropLink, LINK_DELAY_MS);
                break;
            case '8':
                // factory reset: Wi-Fi forgotten, set-up to do again, the factory name back
                put(WIFI_STATUS, WIFI_NOT_CONFIGURED);
                put(WIFI_SSID, text(""));
                put(WIFI_IP, text(""));
                put(WIFI_SIGNAL, 0);
                put(OOBE, 1);
                setName(mFactoryName);
                reboot();
                break;
            case '9':
                put(OOBE, 2);
                break;
            case 'o':
                if (mRun != null && intOf(OTA) != 4 && intOf(DEVICE_STATE) == DEVICE_UPDATING) {
                    stopRun();
                    put(OTA, OTA_UPDATE_AVAILABLE);
                    change(DEVICE_STATE, DEVICE_IDLE);
                }
                break;
            case 'n':
                if (intOf(OTA) == OTA_UPDATE_AVAILABLE) {
                    stopRun();
                    change(DEVICE_STATE, DEVICE_UPDATING);
                    updateStep(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * "SSID/security/password": the scanner answers CONNECTING, then CONNECTED, a bad password,
     * or not connected for a network it can't see.
     */
    private void join(String credentials) {
        String[] parts = credentials.split("/", 3);
        String ssid = parts[0];
        String password = parts.length > 2 ? parts[2] : "";
        Network network = null;
        for (Network candidate : mNetworks) {
            if (candidate.ssid.equals(ssid)) {
                network = candidate;
            }
        }
        final Network target = network;
        stopRun();
        mRun = later(() -> {
            change(WIFI_STATUS, WIFI_CONNECTING);
            mRun = later(() -> {
                if (target == null) {
                    change(WIFI_STATUS, WIFI_NOT_CONNECTED);
                } else if (target.security != SECURITY_NONE && !target.password.equals(password)) {
                    put(WIFI_SSID, text(target.ssid));
                    change(WIFI_STATUS, WIFI_BAD_AUTH);
                } else {
                    put(WIFI_SSID, text(target.ssid));
                    put(WIFI_SIGNAL, target.strength);
                    put(WIFI_IP, text("192.168.1." + (20 + mNetworks.indexOf(target))));
                    change(WIFI_STATUS, WIFI_CONNECTED);
                }
            });
        });
    }

    private void startScan() {
        stopRun();
        mInitReceived = false;
        // the last scan's error is cleared: told as 0 (INVALID), then read back as NO_ERROR
        change(SCAN_ERROR, CLEARED_ERROR);
        radio(() -> put(SCAN_ERROR, NO_ERROR), 0);
        change(DEVICE_STATE, DEVICE_BUSY);
        scanStep(0);
    }

    private void scanStep(int step) {
        mRun = later(() -> {
            int state = SCAN_RUN[step];
            if (state == SCAN_SCANNING && mScanErrorToRaise != 0) {
                // the scan error comes first: the app takes the internal error code that follows it
                change(SCAN_ERROR, mScanErrorToRaise);
                if (mScanErrorToRaise == SCAN_INTERNAL_ERROR) {
                    change(INTERNAL_ERROR, internalErrorValue(mInternalErrorToRaise));
                }
                change(SCAN_STATE, SCAN_ERROR_STATE);
                change(DEVICE_STATE, DEVICE_IDLE);
            } else {
                change(SCAN_STATE, state);
                if (state == SCAN_COMPLETE) {
                    change(DEVICE_STATE, DEVICE_IDLE);
                } else {
                    scanStep(step + 1);
                }
            }
        });
    }

    private void updateStep(int step) {
        mRun = later(() -> {
            put(OTA, OTA_RUN[step]);
            if (step + 1 < OTA_RUN.length) {
                updateStep(step + 1);
            } else {
                change(DEVICE_STATE, DEVICE_IDLE);
            }
        });
    }

    private void reboot() {
        stopRun();
        mInitReceived = false;
        put(SCAN_STATE, SCAN_IDLE);
        put(DEVICE_STATE, DEVICE_IDLE);
        radio(this::dropLink, LINK_DELAY_MS);
    }

    private void afterRead(UUID uuid) {
        if (WIFI_ENTRY.equals(uuid)) {
            List<Network> visible = visibleNetworks();
            mCursor = visible.isEmpty() ? 0 : (mCursor + 1) % visible.size();
            put(WIFI_ENTRY, text(entry(mCursor)));
        }
    }

    private String entry(int index) {
        List<Network> visible = visibleNetworks();
        if (index >= visible.size()) {
            return "";
        }
        Network network = visible.get(index);
        return index + "/" + network.ssid + "/" + network.security + "/" + network.strength + "}";
    }

    private List<Network> visibleNetworks() {
        List<Network> visible = new ArrayList<>();
        for (Network network : mNetworks) {
            if (!network.hidden) {
                visible.add(network);
            }
        }
        return visible;
    }

    // ---- characteristic values ----

    private void addCharacteristic(UUID uuid, int properties) {
        int permissions = (properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                ? BluetoothGattCharacteristic.PERMISSION_WRITE : BluetoothGattCharacteristic.PERMISSION_READ;
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties, permissions);
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        mService.addCharacteristic(characteristic);
        mCharacteristics.put(uuid, characteristic);
    }

    private void setName(String name) {
        put(FRIENDLY_NAME, text(name));
        ((ShadowBluetoothDevice) Shadow.extract(mDevice)).setName(name);
    }

    private synchronized void put(UUID uuid, byte[] value) {
        mCharacteristics.get(uuid).setValue(value);
    }

    private void put(UUID uuid, int value) {
        put(uuid, new byte[]{(byte) value});
    }

    /**
     * Sets a notifying value and tells an enabled client, in order, from the scanner's thread.
     */
    private synchronized void change(UUID uuid, byte[] value) {
        put(uuid, value);
        radio(() -> notifyClient(uuid), 0);
    }

    private void change(UUID uuid, int value) {
        change(uuid, new byte[]{(byte) value});
    }

    private synchronized int intOf(UUID uuid) {
        return mCharacteristics.get(uuid).getValue()[0];
    }

    private synchronized String string(UUID uuid) {
        return new String(mCharacteristics.get(uuid).getValue(), StandardCharsets.UTF_8);
    }

    private ScheduledFuture<?> later(Runnable step) {
        return radio(() -> {
            synchronized (this) {
                step.run();
            }
        }, mStepMillis);
    }

    /**
     * Runs on the scanner's own thread; nothing runs once the scanner is off.
     */
    private ScheduledFuture<?> radio(Runnable task, long delayMillis) {
        try {
            return mRadio.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            return null;
        }
    }

    private void stopRun() {
        if (mRun != null) {
            mRun.cancel(false);
            mRun = null;
        }
    }

    /**
     * A code that fits in one signed byte goes as that byte, any other as its text.
     */
    private static byte[] internalErrorValue(String code) {
        try {
            int number = Integer.parseInt(code);
            if (number >= Byte.MIN_VALUE && number <= Byte.MAX_VALUE) {
                return new byte[]{(byte) number};
            }
        } catch (NumberFormatException e) {
            // a code that isn't a number goes as text
        }
        return text(code);
    }

    private static byte[] text(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    private static String sha1(String value) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(text(value)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Network {
        final String ssid;
        final int security;
        final int strength;
        final String password;
        final boolean hidden;

        Network(String ssid, int security, int strength, String password, boolean hidden) {
            this.ssid = ssid;
            this.security = security;
            this.strength = strength;
            this.password = password;
            this.hidden = hidden;
        }
    }

    /**
     * Sits between the GATT shadow and the app's callback: passes every event on, and lets the
     * scanner see what the app wrote and read.
     */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback mApp;

        Link(BluetoothGattCallback app) {
            mApp = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mApp.onConnectionStateChange(gatt, status, newState);
            if (newState == android.bluetooth.BluetoothProfile.STATE_DISCONNECTED) {
                synchronized (StandInScanner.this) {
                    if (mGatt == gatt) {
                        mGatt = null;
                        mShadowGatt = null;
                        mNotifying.clear();
                    }
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mApp.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mApp.onCharacteristicRead(gatt, characteristic, status);
            synchronized (StandInScanner.this) {
                afterRead(characteristic.getUuid());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            mApp.onCharacteristicWrite(gatt, characteristic, status);
            onWrite(characteristic.getUuid(), value);
            // the name it advertises may have changed
            ScannerStandIn.advertise();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            mApp.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mApp.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mApp.onDescriptorWrite(gatt, descriptor, status);
            if (CLIENT_CONFIG.equals(descriptor.getUuid())) {
                synchronized (StandInScanner.this) {
                    UUID uuid = descriptor.getCharacteristic().getUuid();
                    if (Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
                        mNotifying.remove(uuid);
                    } else {
                        mNotifying.add(uuid);
                    }
                }
            }
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            mApp.onReliableWriteCompleted(gatt, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            mApp.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            mApp.onMtuChanged(gatt, mtu, status);
        }
    }
}
