/*
 * Dagger factory for ParserManager; it needs no other binding, so each get asks the module for a
 * new ParserManagerImpl and rejects a null result.
 */
package com.bratanix.android.nakedfit.ble.initialization;

import com.bratanix.android.nakedfit.ble.infraestructure.interfaces.ParserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NakedBleSDKModule_ProvidesParserManagerFactory
    implements Factory<ParserManager> {
  private final NakedBleSDKModule module;

  public NakedBleSDKModule_ProvidesParserManagerFactory(NakedBleSDKModule module) {
    this.module = module;
  }

  @Override
  public ParserManager get() {
    // No instance is kept, so two calls return two separate parsers.
    return provideInstance(module);
  }

  public static ParserManager provideInstance(NakedBleSDKModule module) {
    return proxyProvidesParserManager(module);
  }

  public static NakedBleSDKModule_ProvidesParserManagerFactory create(NakedBleSDKModule module) {
    return new NakedBleSDKModule_ProvidesParserManagerFactory(module);
  }

  /** Proxies {@link NakedBleSDKModule#providesParserManager()}. */
  public static ParserManager proxyProvidesParserManager(NakedBleSDKModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesParserManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
