package braberio.renvefen.com.text;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Makes the links in a chat bubble's text clickable, keeping the spans already on the text (the
 * emoji images). Web addresses open through UrlClickableSpan, which first tells the caller's
 * ClickCallback; phone numbers keep the platform's dial link.
 */
public class TextSpanManager {

    private static final TextSpanManager instance = new TextSpanManager();

    private TextSpanManager() {
    }

    public static TextSpanManager getInstance() {
        return instance;
    }

    public void linkify(TextView textView) {
        linkify(textView, null);
    }

    /**
     * Adds link spans to the text the view shows now and lets the view pass clicks to them.
     */
    public void linkify(TextView textView, ClickCallback callback) {
        // Copying into a SpannableString keeps the spans already on the shown text, such as the
        // emoji images, and gives Linkify text it can add spans to.
        Spannable text = new SpannableString(textView.getText());
        Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            String url = span.getURL();
            // Phone links keep the platform URLSpan, so they open the dialer without going through
            // the callback.
            if (url.startsWith("tel:")) {
                continue;
            }
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // The URLSpan comes off before its replacement is set over the same range, so a tap
            // never reaches both spans.
            text.removeSpan(span);
            text.setSpan(new UrlClickableSpan(url, callback), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        // Without this movement method the view does not pass touches on to the clickable spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
