/*
 * Collects network and identity details from the device through a chain of seven characteristic
 * reads and delivers them together in one DeviceAdditionalInformation. execute starts with the IP
 * read. Each read's success callback decodes and normalizes the bytes with BLEUtils, logs them,
 * stores the value in the shared result object, then issues the next read. The order is IP, MAC,
 * mirror serial, mirror OS, mirror firmware, scale firmware, scale serial, and only the last step
 * calls onSuccess. An error at any step ends the chain with one generic error and no further
 * reads.
 */
package com.bratanix.android.nakedfit.ble.domain.operations.NakedV1;

import com.bratanix.android.nakedfit.ble.domain.model.DeviceAdditionalInformation;
import com.bratanix.android.nakedfit.ble.domain.operations.AbstractOperations.GetDeviceAdditionalInformationOperation;
import com.bratanix.android.nakedfit.ble.infraestructure.common.BLEUtils;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.internal.BLECallback;
import com.bratanix.android.nakedfit.ble.internal.BLESdkError;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;

import java.util.UUID;

public class NakedV1GetDeviceAdditionalInformation extends GetDeviceAdditionalInformationOperation {

    private static final String ERROR_GETTING_ADDITIONAL_INFORMATION = "Error getting device additional information";
    /**
     * Characteristic UUIDs, one per value read in the chain.
     */
    public static final UUID CHAR_CONFIG_WIFI_IP_ADDRESS = UUID.fromString("64b527a6-2c95-41b7-8da0-934136c8bd11");
    public static final UUID CHAR_CONFIG_WIFI_MAC_ADDRESS = UUID.fromString("a2f90d8a-de5f-4304-a075-456f21cc78a9");

    public static final UUID CHAR_SCALE_SN_UUID = UUID.fromString("1f717049-2175-4270-bae5-80c8fc2ec54d");
    public static final UUID CHAR_MIRROR_SN_UUID = UUID.fromString("0837198d-0e7c-4f06-ba98-5e0b80746a0e");
    public static final UUID CHAR_MIRROR_OS_UUID = UUID.fromString("90e188ce-0cde-4e68-9309-8c98b9157894");
    public static final UUID CHAR_MIRROR_FW_UUID = UUID.fromString("d335efc1-6eb8-4993-b019-2f8b7a035aa8");
    public static final UUID CHAR_SCALE_FW_UUID = UUID.fromString("84834b3d-ce0f-4adf-871a-fb9637ab2a7a");

    /**
     * These patterns only choose between a "correct" and a "weird" log line; the value is stored
     * either way. matches() needs the whole string to fit, and because of the * an empty string
     * passes all three.
     */
    private static final String PATTERN_ONLY_IP = "[0-9.]*";
    /**
     * Uppercase only: "A1:B2" passes, but "a1:b2" is logged as weird.
     */
    private static final String PATTERN_MAC = "[A-Z0-9:]*";
    private static final String ONLY_NUMBER = "[0-9]*";

    private BLECallback<DeviceAdditionalInformation, BLESdkError> mOperationCallback;

    /**
     * Created once with the operation and filled in place by every step. A second execute writes
     * into the same instance that was handed to the earlier success.
     */
    private DeviceAdditionalInformation mDeviceAdditionalInformation = new DeviceAdditionalInformation();

    /**
     * Step one of seven. Each callback below starts the read that the next one handles.
     */
    private BLECallback mBLECallbackReadNetworkIpAddressActionOp = new  BLECallback <byte[], Object>(){

        @Override
        public void onSuccess(byte[] s) {
            // The raw bytes go through BLEUtils decoding and normalizing. The hex dump logged
            // below is of the raw bytes, while the stored value is the normalized string.
            String response = BLEUtils.getStringFromHexaByteArray(s);
            String normalizedString = BLEUtils.normalizeString(response);
            LogDNA.d ("NakedV1GetDeviceAdditionalInformation getNetworkIpAddress - Bytes read: " + BLEUtils.getHexaFromString(s));
            // For example, "1.2.3" and "" match, but "1.2.3a" does not; the result changes only
            // the log text.
            if (normalizedString.matches(PATTERN_ONLY_IP)) {
                LogDNA.d ("NakedV1GetDeviceAdditionalInformation getNetworkIpAddress Success - IpAddress correct: " + normalizedString);
            } else {
                LogDNA.d ("NakedV1GetDeviceAdditionalInformation getNetworkIpAddress Success - IpAddress weird: " + normalizedString);
            }

            mDeviceAdditionalInformation.setNetworkIp(normalizedString);

            // The next read is started from here, so the reads run one at a time in a fixed order.
            // Without this call the chain would stop and the caller would never hear back.
            mBleManager.doReadOperation(CHAR_CONFIG_WIFI_MAC_ADDRESS, mBLECallbackReadNetworkMacAddressActionOp);
        }

        @Override
        public void onError(Object error) {
            // Only this first step ignores BleDisconnectedException. A disconnect here leaves the
            // caller with no result at all.
            if (!(error instanceof BleDisconnectedException)) {
                LogDNA.d ("NakedV1GetDeviceAdditionalInformation getNetworkIpAddress Error - :" + error.toString() );
                mOperationCallback.onError(new BLESdkError(ERROR_GETTING_ADDITIONAL_INFORMATION));
            }
        }
    };

    /**
     * Step two runs only after the IP value has been stored.
     */
    private BLECallback mBLECallbackReadNetworkMacAddressActionOp = new  BLECallback <byte[], Object>(){

        @Override
        public void onSuccess(byte[] s) {
            String response = BLEUtils.getStringFromHexaByteArray(s);
            String normalizedString = BLEUtils.normalizeString(response);
            LogDNA.d ("NakedV1GetDeviceAdditionalInformation getMacAddress - Bytes read: " + BLEUtils.getHexaFromString(s));
            if (normalizedString.matches(PATTERN_MAC)) {
                LogDNA.d ("NakedV1GetDeviceAdditionalInformation getMacAddress Success - getMacAddress correct: " + normalizedString);
            } else {
                LogDNA.d ("NakedV1GetDeviceAdditionalInformation getMacAddress Success - getMacAddress weird: " + normalizedString);
            }

            // If a later read fails, the values stored so far stay in the shared object until the
            // next execute overwrites them.
            mDeviceAdditionalInformation.setNetworkMac(normalizedString);

            mBleManager.doReadOperation(CHAR_MIRROR_SN_UUID, mBLECallbackReadMirrorSerialNumberActionOp);
        }

        @Override
        public void onError(Object error) {
            LogDNA.d ("NakedV1GetDeviceAdditionalInformation getMacAddress Error - :" + error.toString() );
            // Any error here, including a disconnect, is reported, and no later reads are issued.
            mOperationCallback.onError(new BLESdkError(ERROR_GETTING_ADDITIONAL_INFORMATION));
        }
    };

    /**
     * Step three: the mirror serial number.
     */
    private BLECallback mBLECallbackReadMirrorSerialNumberActionOp = new  BLECallback <byte[], Object>(){

        @Override
        public void onSuccess(byte[] s) {
            String response = BLEUtils.getStringFromHexaByteArray(s);
            String normalizedString = BLEUtils.normalizeString(response);
            LogDNA.d ("NakedV1GetDeviceAdditionalInformation getMirrorSerialNumber - Bytes read: " + BLEUtils.getHexaFromString(s));
            // Digits only, so a serial such as "12AB" is still stored but logged as weird.
            if (normalizedString.matches(ONLY_NUMBER)) {
                LogDNA.d ("NakedV1GetDeviceAdditionalInformation getMirrorSerialNumber Success - getMirrorSerialNumber correct: " + normalizedString);
            } else {
                LogDNA.d ("NakedV1GetDeviceAdditionalInformation getMirrorSerialNumber Success - getMirrorSerialNumber weird: " + normalizedString);
            }

            mDeviceAdditionalInformation.setMirrorSerialNumber(normalizedString);

            mBleManager.doReadOperation(CHAR_MIRROR_OS_UUID, mBLECallbackReadMirrorOSActionOp);
        }

        @Override
        public void onError(Object error) {
            LogDNA.d ("NakedV1GetDeviceAdditionalInformation getMirrorSerialNumber Error - :" + error.toString() );
            // Every step reports the same message. Which read failed appears only in the log line
            // above.
            mOperationCallback.onError(new BLESdkError(ERROR_GETTING_ADDITIONAL_INFORMATION));
        }
    };

    /**
     * Step four: the mirror OS string.
     */
    private BLECallback mBLECallbackReadMirrorOSActionOp = new  BLECallback <byte[], Object>(){

        @Override
        public void onSuccess(byte[] s) {
            String response = BLEUtils.getStringFromHexaByteArray(s);
            String normalizedString = BLEUtils.normalizeString(response);

            LogDNA.d ("NakedV1GetDeviceAdditionalInformation getMirrorOs - Bytes read: " + BLEUtils.getHexaFromString(s));

            // The OS string is checked against the digits-and-dots pattern, so a value like "4.4"
            // is logged as correct.
            if (normalizedString.matches(PATTERN_ONLY_IP)) {
                LogDNA.d ("NakedV1GetDeviceAdditionalInformation getMirrorOS Success - getMirrorOS correct: " + normalizedString);
            } else {
                LogDNA.d ("NakedV1GetDeviceAdditionalInformation getMirrorOS Success - getMirrorOS weird: " + normalizedString);
            }

            // The mirror OS value is stored through setScannerOS.
            mDeviceAdditionalInformation.setScannerOS(normalizedString);

            mBleManager.doReadOperation(CHAR_MIRROR_FW_UUID, mBLECallbackReadMirrorFirmwareActionOp);
        }

        @Override
        public void onError(Object error) {
            LogDNA.d ("NakedV1GetDeviceAdditionalInformation getMirrorOS Error - :" + error.toString() );
            mOperationCallback.onError(new BLESdkError(ERROR_GETTING_ADDITIONAL_INFORMATION));
        }
    };

    /**
     * Step five: the mirror firmware.
     */
    private BLECallback mBLECallbackReadMirrorFirmwareActionOp = new  BLECallback <byte[], Object>(){

        @Override
        public void onSuccess(byte[] s) {
            String response = BLEUtils.getStringFromHexaByteArray(s);
            String normalizedString = BLEUtils.normalizeString(response);
            LogDNA.d ("NakedV1GetDeviceAdditionalInformation getMirrorFirmware - Bytes read: " + BLEUtils.getHexaFromString(s));
            // Firmware strings use the same digits-and-dots check: "1.2.3" passes, and "1.2.3b" is
            // logged as weird.
            if (normalizedString.matches(PATTERN_ONLY_IP)) {
                LogDNA.d("NakedV1GetDeviceAdditionalInformation getMirrorFirmware Success - getMirrorFirmware correct: " + normalizedString);
            } else {
                LogDNA.d ("NakedV1GetDeviceAdditionalInformation getMirrorFirmware Success - getMirrorFirmware weird: " + normalizedString);
            }

            mDeviceAdditionalInformation.setMirrorFw(normalizedString);

            // Scale firmware is read before the scale serial, which is the last read in the chain.
            mBleManager.doReadOperation(CHAR_SCALE_FW_UUID, mBLECallbackReadScaleFirmwareActionOp);
        }

        @Override
        public void onError(Object error) {
            LogDNA.d ("NakedV1GetDeviceAdditionalInformation getMirrorFirmware Error - :" + error.toString() );
            mOperationCallback.onError(new BLESdkError(ERROR_GETTING_ADDITIONAL_INFORMATION));
        }
    };

    private BLECallback mBLECallbackReadScaleFirmwareActionOp = new  BLECallback <byte[], Object>(){

        @Override
        public void onSuccess(byte[] s) {
            String response = BLEUtils.getStringFromHexaByteArray(s);
            String normalizedString = BLEUtils.normalizeString(response);
            LogDNA.d ("NakedV1GetDeviceAdditionalInformation getScaleFirmware - Bytes read: " + BLEUtils.getHexaFromString(s));
            // Scale firmware uses the digits-and-dots check as well.
            if (normalizedString.matches(PATTERN_ONLY_IP)) {
                LogDNA.d("NakedV1GetDeviceAdditionalInformation getScaleFirmware Success - getScaleFirmware correct: " + normalizedString);
            } else {
                LogDNA.d ("NakedV1GetDeviceAdditionalInformation getScaleFirmware Success - getScaleFirmware weird: " + normalizedString);
            }

            mDeviceAdditionalInformation.setScaleFw(normalizedString);

            // This is the next and final read. The result goes to the caller only after it
            // succeeds.
            mBleManager.doReadOperation(CHAR_SCALE_SN_UUID, mBLECallbackReadScaleSerialNumberActionOp);
        }

        @Override
        public void onError(Object error) {
            LogDNA.d ("NakedV1GetDeviceAdditionalInformation getScaleFirmware Error - :" + error.toString() );
            mOperationCallback.onError(new BLESdkError(ERROR_GETTING_ADDITIONAL_INFORMATION));
        }
    };

    /**
     * Step seven, the only one that ends in success.
     */
    private BLECallback mBLECallbackReadScaleSerialNumberActionOp = new  BLECallback <byte[], Object>(){

        @Override
        public void onSuccess(byte[] s) {
            String response = BLEUtils.getStringFromHexaByteArray(s);
            String normalizedString = BLEUtils.normalizeString(response);
            LogDNA.d ("NakedV1GetDeviceAdditionalInformation getScaleSerial - Bytes read: " + BLEUtils.getHexaFromString(s));

            if (normalizedString.matches(ONLY_NUMBER)) {
                LogDNA.d ("NakedV1GetDeviceAdditionalInformation getScaleSerial Success - getScaleSerial correct: " + normalizedString);
            } else {
                LogDNA.d ("NakedV1GetDeviceAdditionalInformation getScaleSerial Success - getScaleSerial weird: " + normalizedString);
            }

            // This is the last field to be filled. Only now have all seven values come from this
            // run.
            mDeviceAdditionalInformation.setScaleSerialNumber(normalizedString);

            // The single success path of the whole chain. It passes the shared field object
            // itself.
            mOperationCallback.onSuccess(mDeviceAdditionalInformation);
        }

        @Override
        public void onError(Object error) {
            LogDNA.d ("NakedV1GetDeviceAdditionalInformation getScaleSerial Error - :" + error.toString() );
            mOperationCallback.onError(new BLESdkError(ERROR_GETTING_ADDITIONAL_INFORMATION));
        }
    };

    @Override
    public void execute(BLECallback<DeviceAdditionalInformation, BLESdkError> operationCallback) {
        // Stored before the first read because every step's callback reports through this field.
        mOperationCallback = operationCallback;
        // Starts the chain with the IP read. Everything after this is triggered from the
        // callbacks.
        mBleManager.doReadOperation(CHAR_CONFIG_WIFI_IP_ADDRESS, mBLECallbackReadNetworkIpAddressActionOp);
    }
}
