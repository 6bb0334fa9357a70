/*
 * Turns any plain string given to this TextView into styled text by parsing it as HTML, so layouts
 * and code can pass markup wherever they set text.
 */
package com.pelbetor.cordova.plugin.logic.customs_views;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose plain-string text is read as HTML, so messages may carry simple markup
 * (<b>, <br>, <font color>). Text that is already styled is shown as it is.
 */
public class HTMLTextView extends TextView {

    public HTMLTextView(Context context) {
        super(context);
    }

    public HTMLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HTMLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Spanned text is passed through because it is already styled, and parsing its toString
        // again would drop its spans; null goes straight to TextView.
        if (text != null && !(text instanceof Spanned)) {
            // Every plain string is parsed, so a literal "<" or "&" must be escaped; e.g. "a<br>b"
            // shows on two lines.
            text = Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY);
        }
        super.setText(text, type);
    }
}
