// Stand-in for com.klinker.android.link_builder's Link, as this app calls it: a piece of text to
// style as a link, and what a tap on it does.
package com.klinker.android.link_builder;

/**
 * The text to find, its colour (0 keeps the TextView's link colour), underline and bold, and the
 * listener a tap on it calls (none: the text is only styled).
 */
public class Link {

    /** Told of a tap on the link, with the text tapped. */
    public interface OnClickListener {
        void onClick(String clickedText);
    }

    final String mText;
    int mTextColor;
    boolean mUnderlined = true;
    boolean mBold;
    OnClickListener mClickListener;

    public Link(String text) {
        mText = text;
    }

    public Link setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public Link setUnderlined(boolean underlined) {
        mUnderlined = underlined;
        return this;
    }

    public Link setBold(boolean bold) {
        mBold = bold;
        return this;
    }

    public Link setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
        return this;
    }
}
