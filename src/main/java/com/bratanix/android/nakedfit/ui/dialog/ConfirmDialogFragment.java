/*
 * Builds a confirmation dialog whose texts and switches travel in the fragment's arguments Bundle.
 * newInstance writes them, showExtraButton may add one more key, and onCreateView reads them all
 * when the view is inflated. Each click handler dismisses the dialog and then, if setListener
 * supplied a listener, reports which button was pressed. The cancel button and the close icon
 * share cancel(). The listener is held only in a field, not in the arguments.
 */
package com.bratanix.android.nakedfit.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bratanix.android.nakedfit.R;

/**
 * A dialog with a title, a message, a confirm button and optionally a cancel button, a close icon
 * and an extra button. Any button closes the dialog before the listener hears of it.
 */
public class ConfirmDialogFragment extends DialogFragment {

    /**
     * Keys of the arguments Bundle; ARG_EXTRA_TEXT is written by showExtraButton, not by
     * newInstance.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_CANCEL_TEXT = "cancelText";
    private static final String ARG_CONFIRM_TEXT = "confirmText";
    private static final String ARG_HIDE_CLOSE = "hideClose";
    private static final String ARG_SHOW_CANCEL = "showCancel";
    private static final String ARG_STACK_BUTTONS = "stackButtons";
    private static final String ARG_EXTRA_TEXT = "extraText";

    /**
     * Each callback runs only when a listener is set; onCancelDialogClick serves both the cancel
     * button and the close icon.
     */
    public interface ConfirmDialogListener {
        void onConfirmClick();

        void onCancelDialogClick();

        void onExtraClick();
    }

    /**
     * Null until setListener is called; every handler checks it, so with no listener a click only
     * closes the dialog.
     */
    private ConfirmDialogListener mListener;

    /**
     * @param cancelText       text of the cancel button, shown when showCancelButton is true
     * @param hideCloseButton  hides the close icon, which cancels like the cancel button
     * @param showCancelButton shows the cancel button
     */
    public static ConfirmDialogFragment newInstance(String title, String message, String cancelText, String confirmText,
                                                    boolean hideCloseButton, boolean showCancelButton) {
        // Delegates with stackButtons false, so the buttons sit side by side.
        return newInstance(title, message, cancelText, confirmText, hideCloseButton, showCancelButton, false);
    }

    /**
     * @param stackButtons lays the buttons out one above the other
     */
    public static ConfirmDialogFragment newInstance(String title, String message, String cancelText, String confirmText,
                                                    boolean hideCloseButton, boolean showCancelButton, boolean stackButtons) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_CANCEL_TEXT, cancelText);
        args.putString(ARG_CONFIRM_TEXT, confirmText);
        args.putBoolean(ARG_HIDE_CLOSE, hideCloseButton);
        args.putBoolean(ARG_SHOW_CANCEL, showCancelButton);
        args.putBoolean(ARG_STACK_BUTTONS, stackButtons);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(ConfirmDialogListener listener) {
        mListener = listener;
    }

    /**
     * Adds a third button with the given text; it calls onExtraClick.
     */
    public void showExtraButton(String text) {
        // Writes into the Bundle made by newInstance, so the fragment must come from newInstance,
        // since getArguments is null otherwise. It only shows if called before onCreateView reads
        // the key.
        getArguments().putString(ARG_EXTRA_TEXT, text);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        Bundle args = getArguments();

        // setText hides the title or message view when its text is null or empty.
        setText(view.findViewById(R.id.confirm_dialog_title), args.getString(ARG_TITLE));
        setText(view.findViewById(R.id.confirm_dialog_message), args.getString(ARG_MESSAGE));

        Button confirm = view.findViewById(R.id.confirm_dialog_confirm);
        // The confirm button is always shown, whatever its text.
        confirm.setText(args.getString(ARG_CONFIRM_TEXT));
        confirm.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onConfirmClick();
            }
        });

        Button cancel = view.findViewById(R.id.confirm_dialog_cancel);
        cancel.setText(args.getString(ARG_CANCEL_TEXT));
        // Needs both the switch and a text: showCancel true with a null or empty cancelText still
        // hides the button.
        cancel.setVisibility(args.getBoolean(ARG_SHOW_CANCEL) && !TextUtils.isEmpty(args.getString(ARG_CANCEL_TEXT))
                ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> cancel());

        View close = view.findViewById(R.id.confirm_dialog_close);
        // hideClose true removes the icon; otherwise it stays and, like cancel, calls cancel().
        close.setVisibility(args.getBoolean(ARG_HIDE_CLOSE) ? View.GONE : View.VISIBLE);
        close.setOnClickListener(v -> cancel());

        Button extra = view.findViewById(R.id.confirm_dialog_extra);
        String extraText = args.getString(ARG_EXTRA_TEXT);
        extra.setText(extraText);
        // Without a showExtraButton call the key is absent, so getString returns null and the
        // button is GONE.
        extra.setVisibility(TextUtils.isEmpty(extraText) ? View.GONE : View.VISIBLE);
        extra.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onExtraClick();
            }
        });

        ((LinearLayout) view.findViewById(R.id.confirm_dialog_buttons)).setOrientation(
                args.getBoolean(ARG_STACK_BUTTONS) ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        return view;
    }

    /**
     * Shared by the cancel button and the close icon, so both report onCancelDialogClick.
     */
    private void cancel() {
        dismiss();
        if (mListener != null) {
            mListener.onCancelDialogClick();
        }
    }

    /**
     * GONE rather than INVISIBLE, so a null or empty text also frees the view's space.
     */
    private static void setText(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
