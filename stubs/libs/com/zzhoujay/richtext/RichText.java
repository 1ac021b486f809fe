/**
 * Stand-in for RichText (com.zzhoujay.richtext): shows an HTML text in a TextView through the
 * framework's {@link Html#fromHtml}. Links are clickable; images are not loaded and take no room.
 */
package com.zzhoujay.richtext;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    /** Starts a rich text from an HTML source; null counts as empty. */
    public static RichText fromHtml(String source) {
        return new RichText(source == null ? "" : source);
    }

    /** Parses the HTML and shows it in textView. */
    public RichText into(TextView textView) {
        Html.ImageGetter noImages = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                Drawable empty = new ColorDrawable(Color.TRANSPARENT);
                empty.setBounds(0, 0, 0, 0);
                return empty;
            }
        };
        Spanned text;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, noImages, null);
        } else {
            text = Html.fromHtml(source, noImages, null);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
