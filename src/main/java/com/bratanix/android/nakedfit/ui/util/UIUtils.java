/*
 * View, resource and system helpers, each a stateless static call. They cover dip-to-pixel
 * conversion, colours and drawables, screen size, asset fonts, rounded clipping, password and
 * drawable touches on text fields, hiding the keyboard, the automatic-time setting and opening
 * links. KeyboardUtils relies on hideSoftwareKeyboard.
 */
package com.bratanix.android.nakedfit.ui.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Outline;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

/**
 * View, resource and system helpers shared by the screens.
 */
public class UIUtils {

    /**
     * Which of an EditText's compound drawables a touch is tested against.
     */
    public enum TypeDrawable {
        DRAWABLE_START, DRAWABLE_END
    }

    public static int convertDipToPixels(Context context, int dip) {
        // applyDimension scales by display density, so 16 dip on a density-2.0 screen gives 32.0f,
        // rounded to 32 pixels.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics()));
    }

    public static int getColorFromRes(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * The screen's size in pixels.
     */
    public static Point getScreenDimensions(Context context) {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getSize fills x with the display's width and y with its height, in pixels.
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * The font whose asset path is held by the given string resource.
     */
    public static Typeface getTypefaceFromFont(Context context, AssetManager assetManager, int fontPathRes) {
        return Typeface.createFromAsset(assetManager, context.getString(fontPathRes));
    }

    /**
     * Clips the view to a rectangle with the given corner radius.
     */
    public static void createRoundCornersRect(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View outlineView, Outline outline) {
                // The size is read from the view each time an outline is built rather than
                // captured here, so a view not yet laid out still gets its corners once it has a
                // size.
                outline.setRoundRect(0, 0, outlineView.getWidth(), outlineView.getHeight(), radius);
            }
        });
        // Without clipping, the outline only shapes the shadow; this makes the content itself take
        // the rounded corners.
        view.setClipToOutline(true);
    }

    /**
     * Adds the show/hide toggle to a password field.
     */
    public static void changePasswordVisibility(TextInputLayout textInputLayout, EditText editText) {
        textInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        // Puts the cursor after the last character, e.g. at index 8 for an 8-character password.
        editText.setSelection(editText.getText().length());
    }

    /**
     * True when the touch ends on the given compound drawable of the field.
     */
    public static boolean onTouchDrawable(EditText editText, MotionEvent event, TypeDrawable typeDrawable) {
        // Only the finger lifting counts, so a tap is judged once, on release.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // The relative array is start, top, end, bottom, so index 0 is the start drawable and
        // index 2 the end one.
        Drawable[] drawables = editText.getCompoundDrawablesRelative();
        if (typeDrawable == TypeDrawable.DRAWABLE_END) {
            Drawable end = drawables[2];
            // The hit area runs in from the end padding by the drawable's width: with a width of
            // 400, end padding 16 and a 48-pixel drawable, x of 336 or more counts.
            return end != null && event.getX() >= editText.getWidth() - editText.getPaddingEnd() - end.getBounds().width();
        }
        Drawable start = drawables[0];
        // Any other type is tested against the start drawable: with start padding 16 and a
        // 48-pixel drawable, x up to 64 counts.
        return start != null && event.getX() <= editText.getPaddingStart() + start.getBounds().width();
    }

    public static void hideSoftwareKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Flags 0 hides the keyboard however it was shown; the window token ties the request
            // to the view's window.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True when the device takes its date and time from the network.
     */
    public static boolean isTimeAutomatic(ContentResolver contentResolver) {
        // When the setting is absent the default 1 is returned, so the time counts as automatic.
        return Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME, 1) == 1;
    }

    public static void openURL(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
