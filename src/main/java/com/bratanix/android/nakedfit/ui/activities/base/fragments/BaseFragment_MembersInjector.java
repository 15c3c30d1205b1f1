/*
 * Injects the presenter of a BaseFragment from a stored Provider. injectMembers calls get() once
 * per call and hands the value to injectMPresenter, which assigns mPresenter directly with no null
 * check. The static setter can also be used alone to place a presenter that is already built.
 */
package com.bratanix.android.nakedfit.ui.activities.base.fragments;

import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class BaseFragment_MembersInjector<T extends BasePresenter>
        implements MembersInjector<BaseFragment<T>> {

  private final Provider<T> mPresenterProvider;

  public BaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseFragment<T>> create(
          Provider<T> mPresenterProvider) {
    return new BaseFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(
          BaseFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
