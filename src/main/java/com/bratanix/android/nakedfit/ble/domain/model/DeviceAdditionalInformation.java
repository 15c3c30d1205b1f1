/*
 * Mutable serializable holder for a device's serial numbers, firmware strings, scanner OS value
 * and network address strings. Callers fill it through the five-argument constructor or the
 * setters and read it back through the getters. No value is checked or converted on the way in or
 * out.
 */
package com.bratanix.android.nakedfit.ble.domain.model;

import java.io.Serializable;

public class DeviceAdditionalInformation implements Serializable {
    /**
     * Sets every field except networkIp and networkMac, which stay null until their own setters
     * are called.
     */
    public DeviceAdditionalInformation(String mirrorSerialNumber, String scaleSerialNumber, String scannerOS, String mirrorFw, String scaleFw) {
        this.mirrorSerialNumber = mirrorSerialNumber;
        this.scaleSerialNumber = scaleSerialNumber;
        this.scannerOS = scannerOS;
        this.mirrorFw = mirrorFw;
        this.scaleFw = scaleFw;
    }

    private String mirrorSerialNumber;
    private String scaleSerialNumber;
    private String scannerOS;
    private String mirrorFw;
    private String scaleFw;
    /**
     * These two fields have no constructor argument, so setNetworkIp and setNetworkMac are the
     * only way to fill them.
     */
    private String networkIp;
    private String networkMac;

    /**
     * Leaves all seven fields null, so each getter returns null until its matching setter runs.
     */
    public DeviceAdditionalInformation() {
    }

    public String getNetworkIp() {
        return networkIp;
    }

    public void setNetworkIp(String networkIp) {
        this.networkIp = networkIp;
    }

    public String getNetworkMac() {
        return networkMac;
    }

    public void setNetworkMac(String networkMac) {
        this.networkMac = networkMac;
    }

    public String getMirrorSerialNumber() {
        return mirrorSerialNumber;
    }

    public void setMirrorSerialNumber(String mirrorSerialNumber) {
        this.mirrorSerialNumber = mirrorSerialNumber;
    }

    public String getScaleSerialNumber() {
        return scaleSerialNumber;
    }

    public void setScaleSerialNumber(String scaleSerialNumber) {
        this.scaleSerialNumber = scaleSerialNumber;
    }

    public String getScannerOS() {
        return scannerOS;
    }

    public void setScannerOS(String scannerOS) {
        this.scannerOS = scannerOS;
    }

    public String getMirrorFw() {
        return mirrorFw;
    }

    public void setMirrorFw(String mirrorFw) {
        this.mirrorFw = mirrorFw;
    }

    public String getScaleFw() {
        return scaleFw;
    }

    public void setScaleFw(String scaleFw) {
        this.scaleFw = scaleFw;
    }
}
