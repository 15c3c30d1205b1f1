package com.bratanix.android.nakedfit.ble.infraestructure.implementation;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.ParserManager;
import com.google.gson.Gson;

/**
 * The SDK's parser is the app's, over its own Gson: the app's ParserManagerImpl already has both
 * methods the SDK's interface names.
 */
public class ParserManagerImpl extends com.bratanix.android.nakedfit.infraestructure.manager.implementation.ParserManagerImpl
        implements ParserManager {

    public ParserManagerImpl() {
        super(new Gson());
    }
}
