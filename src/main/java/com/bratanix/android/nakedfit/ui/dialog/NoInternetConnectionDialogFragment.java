/*
 * Shows a non-cancelable no-connection dialog. onCreateView binds the try-again click and keeps
 * the Unbinder, and onDestroyView releases it. Try again asks the hosting BaseActivity for a
 * connection and only then calls its onInternetServiceEnabled.
 */
package com.bratanix.android.nakedfit.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * Tells the user the connection is lost. Try again closes it once the connection is back.
 */
public class NoInternetConnectionDialogFragment extends DialogFragment {

    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches cannot close it.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_no_internet_connection, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // mUnbinder is set in onCreateView, so this relies on that method having run.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.no_internet_try_again)
    public void onTryAgainClick() {
        // The cast assumes the host extends BaseActivity; getActivity is null once detached, hence
        // the null check.
        BaseActivity<?> activity = (BaseActivity<?>) getActivity();
        if (activity != null && activity.hasInternetConnection()) {
            activity.onInternetServiceEnabled();
        }
    }
}
