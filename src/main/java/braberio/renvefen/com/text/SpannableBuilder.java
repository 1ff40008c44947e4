/*
 * Extends SpannableStringBuilder so that append returns this subtype for chaining and ignores null
 * text, and so that the three-argument append attaches one span covering exactly the newly added
 * text.
 */
package braberio.renvefen.com.text;

import android.text.SpannableStringBuilder;

public class SpannableBuilder extends SpannableStringBuilder {

    public SpannableBuilder() {
        super("");
    }

    public SpannableBuilder(CharSequence text) {
        // The initial text must not be null, since its length is read.
        super(text, 0, text.length());
    }

    @Override
    public SpannableBuilder append(CharSequence text) {
        if (text == null) {
            return this;
        }

        int start = length();
        return (SpannableBuilder) replace(start, start, text, 0, text.length());
    }

    @Override
    public SpannableStringBuilder append(CharSequence text, Object what, int flags) {
        return appendSpan(text, what, flags);
    }

    public SpannableBuilder appendSpan(CharSequence text, Object what, int flags) {
        if(text != null){
            int start = length();
            append(text);
            // The span runs from the old length to the new one, so appending cd to ab spans 2 to
            // 4.
            setSpan(what, start, length(), flags);
        }
        return this;
    }
}
