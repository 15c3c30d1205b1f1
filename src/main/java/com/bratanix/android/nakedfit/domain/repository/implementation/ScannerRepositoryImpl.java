/*
 * In-memory ScannerRepository that builds fixed sample scanners and Wi-Fi networks when
 * constructed. It keeps the selected scanner and the cached scanners in plain fields. Getters
 * return the stored lists and references themselves, so callers that change them change the
 * repository's state. Nothing is persisted; state lasts as long as the instance, which
 * RepositoryModule provides as a singleton.
 */
package com.bratanix.android.nakedfit.domain.repository.implementation;

import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.domain.model.Scanner;
import com.bratanix.android.nakedfit.domain.model.ScannerProcess;
import com.bratanix.android.nakedfit.domain.model.ScannerStatus;
import com.bratanix.android.nakedfit.domain.model.ScannerWifiNetwork;
import com.bratanix.android.nakedfit.domain.model.Warranty;
import com.bratanix.android.nakedfit.domain.model.WarrantyStatus;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ScannerRepositoryImpl implements ScannerRepository {

    /**
     * Both fields stay null until their setters are called, and their getters return null before
     * then.
     */
    private BaseScanner mCurrentScanner;
    private ArrayList<BaseScanner> mCachedScanners;

    private List<Scanner> mDummyScanners = new ArrayList<>();
    private List<ScannerWifiNetwork> mDummyScannerWifiNetworks = new ArrayList<>();

    public ScannerRepositoryImpl() {
        // Sample data is built once here, so every instance starts with the same four scanners and
        // four networks.
        initDummyScanners();
        initDummyScannerWifiNetworks();
    }

    private void initDummyScanners() {
        ScannerProcess alex = new ScannerProcess("Alex", 33);
        ScannerProcess blake = new ScannerProcess("Blake", 55);
        ScannerProcess casey = new ScannerProcess("Casey", 0);

        Scanner alexScanner = new Scanner("Alex's", ScannerStatus.READY, 33, new ScannerWifiNetwork("Naked Labs"),
                new Warranty(WarrantyStatus.ACTIVE, new Date()));
        // The same alex object appears twice, so this list has four entries referring to three
        // distinct processes. Changing alex affects every scanner that lists it.
        alexScanner.setProcesses(new ArrayList<>(Arrays.asList(alex, alex, blake, casey)));
        // Scanners without a network pass null for it, so code reading these samples must handle a
        // missing network.
        Scanner blakeScanner = new Scanner("Blake's", ScannerStatus.BOOTING_UP, 0, null,
                new Warranty(WarrantyStatus.ACTIVE, new Date()));
        blakeScanner.setProcesses(new ArrayList<>());
        Scanner caseyScanner = new Scanner("Casey's", ScannerStatus.SCALE_NOT_DETECTED, 0, null,
                new Warranty(WarrantyStatus.EXPIRED, new Date()));
        caseyScanner.setProcesses(new ArrayList<>(Arrays.asList(blake)));
        Scanner drewScanner = new Scanner("Drew's", ScannerStatus.QUEUE_FULL, 0, null,
                new Warranty(WarrantyStatus.EXPIRED, new Date()));
        // Eleven entries drawn from the same three shared process objects give the queue-full
        // sample the longest list.
        drewScanner.setProcesses(new ArrayList<>(Arrays.asList(blake, blake, blake, casey, alex, alex, blake,
                alex, blake, casey, alex)));

        mDummyScanners.add(alexScanner);
        mDummyScanners.add(blakeScanner);
        mDummyScanners.add(caseyScanner);
        mDummyScanners.add(drewScanner);
    }

    private void initDummyScannerWifiNetworks() {
        ScannerWifiNetwork naked = new ScannerWifiNetwork("BrataNix");
        ScannerWifiNetwork nakedDemo = new ScannerWifiNetwork("BrataNixDemo");
        ScannerWifiNetwork nakedGuest = new ScannerWifiNetwork("BrataNixGuest");
        ScannerWifiNetwork xfinity = new ScannerWifiNetwork("XFINITY");

        mDummyScannerWifiNetworks.add(naked);
        mDummyScannerWifiNetworks.add(nakedDemo);
        mDummyScannerWifiNetworks.add(nakedGuest);
        mDummyScannerWifiNetworks.add(xfinity);
    }

    @Override
    public List<Scanner> getDummyScanners() {
        // Returns the internal list itself, so adding or removing items changes what later callers
        // see.
        return mDummyScanners;
    }

    @Override
    public List<ScannerWifiNetwork> getDummyScannerWifiNetworks() {
        return mDummyScannerWifiNetworks;
    }

    @Override
    public void setCachedScanners(ArrayList<BaseScanner> scanners) {
        // Keeps the caller's list by reference, so later changes the caller makes show through
        // getCachedScanners. Passing null clears the cache.
        mCachedScanners = scanners;
    }

    @Override
    public ArrayList<BaseScanner> getCachedScanners() {
        return mCachedScanners;
    }

    @Override
    public void setCurrentScanner(BaseScanner currentScanner) {
        // Replaces any earlier selection; null is accepted and getCurrentScanner then returns
        // null.
        mCurrentScanner = currentScanner;
    }

    @Override
    public BaseScanner getCurrentScanner() {
        return mCurrentScanner;
    }
}
