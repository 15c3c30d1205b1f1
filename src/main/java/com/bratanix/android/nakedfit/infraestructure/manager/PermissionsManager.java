package com.bratanix.android.nakedfit.infraestructure.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Asks for a set of runtime permissions from an activity or a fragment and tells its listener
 * whether all of them were granted.
 */
public class PermissionsManager {

    public interface IPermissionsService {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    private final Activity mActivity;
    private final Fragment mFragment;
    private final String[] mPermissions;
    private final int mRequestCode;
    private final IPermissionsService mListener;

    /**
     * Requests go through the fragment when one is given, else through the activity.
     */
    public PermissionsManager(Activity activity, Fragment fragment, String[] permissions, int requestCode,
                              IPermissionsService listener) {
        mActivity = activity;
        mFragment = fragment;
        mPermissions = permissions;
        mRequestCode = requestCode;
        mListener = listener;
    }

    public static boolean hasPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the user refused the permission and asked not to be asked again, so only the
     * system settings can grant it.
     */
    public static boolean onNeverAskAgainEnabled(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public boolean hasPermissionsGranted() {
        return hasPermission(getContext(), mPermissions);
    }

    public void requestPermission() {
        if (mFragment != null) {
            mFragment.requestPermissions(mPermissions, mRequestCode);
        } else {
            ActivityCompat.requestPermissions(mActivity, mPermissions, mRequestCode);
        }
    }

    /**
     * Hands the result of this manager's request to the listener; other requests are ignored.
     */
    public void processResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            mListener.onPermissionGranted();
        } else {
            mListener.onPermissionDenied();
        }
    }

    private Context getContext() {
        return mFragment != null ? mFragment.requireContext() : mActivity;
    }
}
