/*
 * Renders a bitmap in place of a text range. getSize reserves exactly the bitmap's width, and draw
 * paints it at the run's x, centred vertically in the line. A null or recycled bitmap is skipped
 * when drawing.
 */
package braberio.renvefen.com.framework.chat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Desc: 用图片替换文本显示的Span
 */
public class BitmapSpan extends ReplacementSpan {

    private Bitmap bitmap;

    /**
     * Keeps a reference to the caller's bitmap, so the caller must not recycle it while the span
     * is shown, or draw paints nothing.
     */
    public BitmapSpan(Bitmap b) {
        bitmap = null;
        bitmap = b;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        if (bitmap != null && !bitmap.isRecycled()) {
            int transY = 0;
            // Centers the bitmap between top and bottom. For example, with top 0,
            // bottom 60 and bitmap height 40, y is 10.
            transY = top + (int) ((bottom - top - bitmap.getHeight()) / 2.0F);
            canvas.drawBitmap(bitmap, x, transY, paint);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // A null bitmap gives width 0, so the replaced text takes no space. fm is left untouched,
        // so the line height still comes from the text.
        return bitmap != null ? bitmap.getWidth() : 0;
    }
}
