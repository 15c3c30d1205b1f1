// Stand-in for com.klinker.android.link_builder's LinkBuilder, as this app calls it: styles the
// links' text inside a TextView and makes it clickable.
package com.klinker.android.link_builder;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects links for one TextView; build() puts a clickable span on every occurrence of each link's
 * text in the view's current text, so the text must be set first.
 */
public class LinkBuilder {

    private final TextView mTextView;
    private final List<Link> mLinks = new ArrayList<>();

    private LinkBuilder(TextView textView) {
        mTextView = textView;
    }

    public static LinkBuilder on(TextView textView) {
        return new LinkBuilder(textView);
    }

    public LinkBuilder addLink(Link link) {
        mLinks.add(link);
        return this;
    }

    public void build() {
        SpannableString text = new SpannableString(mTextView.getText());
        String plain = text.toString();
        for (Link link : mLinks) {
            if (link.mText == null || link.mText.isEmpty()) {
                continue;
            }
            for (int start = plain.indexOf(link.mText); start >= 0; start = plain.indexOf(link.mText, start + link.mText.length())) {
                text.setSpan(new LinkSpan(link), start, start + link.mText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mTextView.setText(text);
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** One occurrence of a link: drawn in the link's style, and a tap calls its listener. */
    private static class LinkSpan extends ClickableSpan {

        private final Link mLink;

        LinkSpan(Link link) {
            mLink = link;
        }

        @Override
        public void onClick(View widget) {
            if (mLink.mClickListener != null) {
                mLink.mClickListener.onClick(mLink.mText);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(mLink.mTextColor != 0 ? mLink.mTextColor : paint.linkColor);
            paint.setUnderlineText(mLink.mUnderlined);
            paint.setFakeBoldText(mLink.mBold);
        }
    }
}
