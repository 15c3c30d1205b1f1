/*
 * Scan server built on the shared RetrofitManager. The constructor passes the manager to the base
 * class, then creates an IScanServer proxy from the custom Retrofit instance. A nested enum maps
 * numeric error subcodes to names.
 */
package com.bratanix.android.nakedfit.infraestructure.networking.implementation;

import com.bratanix.android.nakedfit.infraestructure.networking.RetrofitManager;
import com.bratanix.android.nakedfit.infraestructure.networking.interfaces.ScanServer;

import javax.inject.Inject;

/**
 * This class implements the communication through REST with the servers
 */
public class ScanServerImpl extends BaseServerImpl implements ScanServer{

    protected final static String TAG = UserServerImpl.class.getSimpleName();
    private IScanServer mIScanServer;

    @Inject
    ScanServerImpl(RetrofitManager retrofitManager) {
        super(retrofitManager);

        mIScanServer = mRetrofitManager.getCustomRetrofit().create(IScanServer.class);

    }

    interface IScanServer {

    }

    /**
     * fromInt walks values() in order and returns the first constant whose code matches, or null
     * for any other code. For example, 200001 gives INVALID_CREDENTIALS and 404 gives null, so
     * callers must check for null before using the result.
     */
    public enum Subcode {
        INVALID_CREDENTIALS (200001);
        private int mSubcode;

        private Subcode(int subcode) { mSubcode = subcode; }
        public static Subcode fromInt(int subcode) {
            for (Subcode e : Subcode.values()) {
                if (e.getSubcode() == subcode) {
                    return e;
                }
            }
            return null;
        }

        public int getSubcode() { return mSubcode; }
    }
}
