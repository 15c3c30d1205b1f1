/*
 * Supplies the TaskManager from AppModule: get() passes through provideInstance to
 * proxyProvidesTaskManager, which calls the module with no arguments and throws
 * NullPointerException if it returns null.
 */
package com.bratanix.android.nakedfit.application;

import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesTaskManagerFactory implements Factory<TaskManager> {
  private final AppModule module;

  public AppModule_ProvidesTaskManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TaskManager get() {
    return provideInstance(module);
  }

  public static TaskManager provideInstance(AppModule module) {
    return proxyProvidesTaskManager(module);
  }

  public static AppModule_ProvidesTaskManagerFactory create(AppModule module) {
    return new AppModule_ProvidesTaskManagerFactory(module);
  }

  /**
   * Holds no cache of its own. DaggerAppComponent wraps create() in DoubleCheck, so there the
   * module method runs once per component.
   */
  public static TaskManager proxyProvidesTaskManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providesTaskManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
