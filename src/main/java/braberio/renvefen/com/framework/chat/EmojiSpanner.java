package braberio.renvefen.com.framework.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import braberio.renvefen.com.util.DeviceInfo;

public class EmojiSpanner {
    private static final Pattern EMOJI_PATTERN = Pattern.compile(
            "[\\u203c\\u2049\\u20a0-\\u32ff\\ud83c\\udc00-\\ud83d\\udeff\\udbb9\\udce5-\\udbb9\\udcee]");

    /**
     * 匹配字符串中的表情
     *
     * @param source 需要匹配的字符串
     * @return 匹配出的表情
     */
    public static Matcher matcher(CharSequence source) {
        return EMOJI_PATTERN.matcher(source);
    }

    /**
     * 加入Spannable
     */
    public static SpannableString spanEmoji(Context context, String emotion) {
        SpannableString spanString = null;
        // Empty or null input returns null rather than an empty span string.
        if(TextUtils.isEmpty(emotion)) return null;

        Matcher matcher = EmojiSpanner.matcher(emotion);
        spanString = new SpannableString(emotion);
        if (matcher != null) {
            while (matcher.find()) {
                String group = matcher.group();
                // The file name is the lowercase hex of the first code point, so U+2049 looks for
                // "2049.webp".
                String unicode = Integer.toHexString(Character.codePointAt(group, 0));
                Bitmap image = null;
                // Size in dp is 16 at 120 dpi, 18 at 160 dpi and 20 at 240 dpi or any other
                // density; it is converted to pixels below.
                int size = 20;

                if(context.getResources().getDisplayMetrics().densityDpi == 120){
                    size = 16;
                } else if(context.getResources().getDisplayMetrics().densityDpi == 160){
                    size = 18;
                } else if(context.getResources().getDisplayMetrics().densityDpi == 240){
                    size = 20;
                }

                File emojiDir = context.getExternalFilesDir("emoji");
                // With no external files folder, nothing is loaded and the text comes back
                // unchanged.
                if (emojiDir != null) {
                    // The load is synchronous, so each match blocks the calling thread while its
                    // file is read.
                    image = ImageLoader.getInstance().loadImageSync("file://" + emojiDir.getAbsolutePath() + "/app_emoji/" + unicode + ".webp", new ImageSize(DeviceInfo.dpToPx(context, size), DeviceInfo.dpToPx(context, size)));
                    // A missing or unreadable file leaves that character as plain text.
                    if (image != null) {
                        spanString.setSpan(new ImageSpan(context, image,
                                        ImageSpan.ALIGN_BOTTOM), matcher.start(),
                                matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return spanString;
    }
}
