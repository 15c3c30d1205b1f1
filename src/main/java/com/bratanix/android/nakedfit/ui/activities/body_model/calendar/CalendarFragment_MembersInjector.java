/*
 * Fills CalendarFragment's injected fields from providers: the presenter goes through the base
 * fragment's injector, and the InternetManager is written straight into the fragment's own field.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.calendar;

import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<CalendarPresenter> mPresenterProvider;

  private final Provider<InternetManager> mInternetManagerProvider;

  public CalendarFragment_MembersInjector(
      Provider<CalendarPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInternetManagerProvider = mInternetManagerProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<CalendarPresenter> mPresenterProvider,
      Provider<InternetManager> mInternetManagerProvider) {
    return new CalendarFragment_MembersInjector(mPresenterProvider, mInternetManagerProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    // The presenter is set first, then the InternetManager; each injectMembers call asks each
    // provider once, so scoping decides whether instances are shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMInternetManager(instance, mInternetManagerProvider.get());
  }

  public static void injectMInternetManager(
      CalendarFragment instance, InternetManager mInternetManager) {
    // Writes the protected field directly, which is allowed because this class is in the
    // fragment's package.
    instance.mInternetManager = mInternetManager;
  }
}
