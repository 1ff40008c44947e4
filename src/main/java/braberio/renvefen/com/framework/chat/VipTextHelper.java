/*
 * Shows a name in a TextView with a VIP level icon drawn after it. Both public methods show plain
 * text for non-server data or levels of 1 or lower. Otherwise they size the icon from the view's
 * text size plus a density-based extra and load it synchronously through loadVipIcon. A BitmapSpan
 * then covers the text's last character, so that character is drawn as the icon. setLevelText also
 * shortens the name with an ellipsis through fitTextWithIcon so that name, gap and icon fit a
 * given width. The static URLs, when set, replace the bundled icons for levels 2 to 5.
 */
package braberio.renvefen.com.framework.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.util.DeviceInfo;

/**
 * Desc: 渲染带vip图标的文本
 */
public class VipTextHelper {

    /**
     * Shared by every call and read by loadVipIcon at call time, so setting one affects later
     * calls only. A null or empty value selects the bundled drawable.
     */
    public static String vipIconUrl2 = null;
    public static String vipIconUrl3 = null;
    public static String vipIconUrl4 = null;
    public static String vipIconUrl5 = null;

    public static void setVipText(Context context,TextView textView,String vipText,boolean fromServer,int vipLevel) {

        if (textView != null && !TextUtils.isEmpty(vipText)) {

            if (!fromServer || vipLevel <= 1 ) {
                textView.setText(vipText);
                return;
            }

            int suffixSize = 2;
            String suffixText = "  ";

            // Only 120 and 160 dpi get one extra dp, 240 dpi and above get two, and every other
            // density, such as 213, gets none. The suffix text follows the same split.
            if (context.getResources().getDisplayMetrics().densityDpi == 120) {
                suffixText = "  ";
                suffixSize = 1;
            } else if (context.getResources().getDisplayMetrics().densityDpi == 160) {
                suffixText = "  ";
                suffixSize = 1;
            } else if (context.getResources().getDisplayMetrics().densityDpi >= 240) {
                suffixText = "   ";
                suffixSize = 2;
            } else {
                suffixSize = 0;
            }

            int textSize = (int) textView.getTextSize();

            // The icon is a square whose side is the text size in pixels plus that extra. With a
            // 42 px text size and a 6 px extra, the icon is 48 by 48.
            int size = textSize + DeviceInfo.dpToPx(context,  suffixSize);

            // loadImageSync is synchronous, so this call blocks the calling thread until the icon
            // is decoded.
            Bitmap vipBmp = loadVipIcon(size,vipLevel);

            // The suffix is appended so the span replaces its final character instead of part of
            // the name. If the icon fails to load, the suffix stays as plain text.
            SpannableString spanVipText = new SpannableString(vipText + suffixText);
            if (vipBmp != null) {
                BitmapSpan span = new BitmapSpan(vipBmp);
                // Covers exactly one character, the last one, which BitmapSpan.getSize widens to
                // the bitmap width.
                spanVipText.setSpan(span, spanVipText.length() - 1, spanVipText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spanVipText);
        }
    }

    public static void setLevelText(Context context,TextView textView,int textLength,String vipText,boolean fromServer , int vipLevel) {

        if (textView != null && !TextUtils.isEmpty(vipText)) {

            if (!fromServer || vipLevel <= 1 ) {
                textView.setText(vipText);
                return;
            }

            // Uses the same density split as setVipText but has no separate suffix text; the gap
            // and its trailing character come from fitTextWithIcon.
            int suffixSize = 1;

            if (context.getResources().getDisplayMetrics().densityDpi == 120) {
                suffixSize = 1;
            } else if (context.getResources().getDisplayMetrics().densityDpi == 160) {
                suffixSize = 1;
            } else if (context.getResources().getDisplayMetrics().densityDpi >= 240) {
                suffixSize = 2;
            } else {
                suffixSize = 0;
            }

            int textSize = (int) textView.getTextSize();
            int size = textSize + DeviceInfo.dpToPx(context,  suffixSize);
            Bitmap vipBmp = loadVipIcon(size,vipLevel);

            // textLength is a width in pixels that the name, the gap and the icon must share.
            SpannableString spanVipText = new SpannableString(fitTextWithIcon(context,vipText,textLength,size));
            if (vipBmp != null) {
                BitmapSpan span = new BitmapSpan(vipBmp);
                spanVipText.setSpan(span, spanVipText.length() - 1, spanVipText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spanVipText);
        }
    }

    /**
     * Widths are measured with a new Paint at a fixed 12 dp text size rather than with the
     * TextView's paint. blankWidth is the width of one character of the two-character gap.
     */
    private static String fitTextWithIcon(Context context,String text,int textLength,int iconSize) {

        Paint paint = new Paint();
        float textLevelSize = DeviceInfo.dpToPx(context, 12.0F);
        paint.setTextSize(textLevelSize);
        float blankWidth = paint.measureText("  ",0,1);

        float textSize = paint.measureText(text,0,text.length());
        // When the name, gap and icon already fit, or when no shortened form fits, the full text
        // is returned with the two-character gap.
        if (textSize + blankWidth + iconSize > textLength ) {
            // Tries the longest prefix first, dropping one character per step and stopping at two
            // kept characters. For "abcdef" it tests "abcde...", then "abcd...", down to "ab...".
            // The first one whose width plus gap and icon is within textLength is returned.
            for (int i = text.length() - 1 ;i > 1 ;i --) {
                String cuttingText = text.substring(0,i) + "...";
                int cutting = i + 3;
                // cutting equals the length of cuttingText, so the whole candidate, ellipsis
                // included, is measured.
                float length = paint.measureText(cuttingText,0,cutting);
                if (length + blankWidth + iconSize <= textLength) {
                    return text.substring(0,i) + "...  ";
                }
            }
            return  text + "  ";
        }else {
            return  text + "  ";
        }
    }

    /**
     * Maps levels 2 to 5 to an icon, preferring the configured URL and falling back to the bundled
     * mipmap when the URL is empty or its load returns null. Any other level returns null, and the
     * callers then show the text without an icon.
     */
    private static Bitmap loadVipIcon(int size,int level) {

        Bitmap bitmap = null;
        if (level == 2) {
            if (TextUtils.isEmpty(vipIconUrl2)) {
                bitmap = ImageLoader.getInstance().loadImageSync("drawable://" + ResourceIds.MipmapRes.w_me_hyzx_icon_byhy,
                        new ImageSize(size,size));
            }else {
                bitmap = ImageLoader.getInstance().loadImageSync(vipIconUrl2,new ImageSize(size,size));
                if (bitmap == null) {
                    bitmap = ImageLoader.getInstance().loadImageSync("drawable://" + ResourceIds.MipmapRes.w_me_hyzx_icon_byhy,
                            new ImageSize(size,size));
                }
            }
        }else if (level == 3) {
            if (TextUtils.isEmpty(vipIconUrl3)) {
                bitmap = ImageLoader.getInstance().loadImageSync("drawable://" + ResourceIds.MipmapRes.w_me_hyzx_icon_hjvip,
                        new ImageSize(size,size));
            }else {
                bitmap = ImageLoader.getInstance().loadImageSync(vipIconUrl3,new ImageSize(size,size));
                if (bitmap == null) {
                    bitmap = ImageLoader.getInstance().loadImageSync("drawable://" + ResourceIds.MipmapRes.w_me_hyzx_icon_hjvip,
                            new ImageSize(size,size));
                }
            }
        }else if (level == 4) {
            if (TextUtils.isEmpty(vipIconUrl4)) {
                bitmap = ImageLoader.getInstance().loadImageSync("drawable://" + ResourceIds.MipmapRes.w_me_hyzx_icon_bjvip,
                        new ImageSize(size,size));
            }else {
                bitmap = ImageLoader.getInstance().loadImageSync(vipIconUrl4,new ImageSize(size,size));
                if (bitmap == null) {
                    bitmap = ImageLoader.getInstance().loadImageSync("drawable://" + ResourceIds.MipmapRes.w_me_hyzx_icon_bjvip,
                            new ImageSize(size,size));
                }
            }
        }else if (level == 5) {
            if (TextUtils.isEmpty(vipIconUrl5)) {
                bitmap = ImageLoader.getInstance().loadImageSync("drawable://" + ResourceIds.MipmapRes.w_me_hyzx_icon_zsvip,
                        new ImageSize(size,size));
            }else {
                bitmap = ImageLoader.getInstance().loadImageSync(vipIconUrl5,new ImageSize(size,size));
                if (bitmap == null) {
                    bitmap = ImageLoader.getInstance().loadImageSync("drawable://" + ResourceIds.MipmapRes.w_me_hyzx_icon_zsvip,
                            new ImageSize(size,size));
                }
            }
        }
        return bitmap;
    }

}
