package braberio.renvefen.com.framework.chat;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeGenerator {
    /**
     * Static and overwritten with size/10 on every call, so all callers share it.
     */
    private static int logoSize = 50;

    /**
     * @param QRString ：二维码的内容比如一个URL
     * @param size     ：二维码生成图片的大小
     * @param logo     ：生成图片的logo
     * @return 生成的二维码图片,失败时为null
     */
    public static Bitmap createQrCode(String QRString, int size, Bitmap logo) {
        Bitmap qrCode;

        try {
            // Half the side of the logo square: a 300 px code gives 30, so the logo covers 60 by
            // 60 pixels.
            logoSize = size / 10;
            QRCodeWriter writer = new QRCodeWriter();

            Hashtable hts = new Hashtable();
            hts.put(EncodeHintType.CHARACTER_SET, "utf-8");// 内容所使用编码,防止中文乱码
            hts.put(EncodeHintType.MARGIN, 2);
            // Level H carries the most redundancy, which leaves room for the covered centre.
            hts.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            BitMatrix bm = writer.encode(QRString, BarcodeFormat.QR_CODE, size,
                    size, hts);
            Bitmap bitmap = Bitmap.createScaledBitmap(logo, size, size, false);

            /*  计算缩放比例*/
            int QR_WIDTH;
            int QR_HEIGHT;
            int[] pixels = new int[size * size];// 二维转一维
            QR_WIDTH = bm.getWidth();// 二维码的宽高
            QR_HEIGHT = bm.getHeight();

            // 这里的程序主要是改进了二维码
            int widthMiddle = QR_WIDTH / 2;
            int heightMiddle = QR_HEIGHT / 2;// 找出二维码的中间点进而改进它

            Matrix m = new Matrix();
            // The logo was already stretched to size by size, so scaling by 2*logoSize/size leaves
            // a square 2*logoSize on each side.
            float sx = (float) 2 * logoSize / bitmap.getWidth();
            float sy = (float) 2 * logoSize / bitmap.getHeight();
            m.setScale(sx, sy);// 设置缩放信息
            // 将logo图片按martix设置的信息缩放
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), m, false);

            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // With size 300 and centre 150, x and y from 121 to 179 read logo pixels 1 to
                    // 59; the edges at 120 and 180 fall back to modules.
                    if (x > widthMiddle - logoSize && x < widthMiddle + logoSize && y > heightMiddle - logoSize && y < heightMiddle + logoSize) {
                        pixels[y * QR_WIDTH + x] = bitmap.getPixel(x - widthMiddle + logoSize, y - heightMiddle + logoSize);
                    } else {

                        if (bm.get(x, y)) {
                            pixels[y * size + x] = 0xff000000;
                        } else {

                            pixels[y * size + x] = 0xffffffff;

                        }
                    }

                }
            }

            qrCode = Bitmap.createBitmap(size, size,
                    Bitmap.Config.ARGB_8888);

            qrCode.setPixels(pixels, 0, size, 0, 0, size, size);
        } catch (WriterException e) {
            e.printStackTrace();
            // Only an encoding failure returns null; other exceptions reach the caller.
            qrCode = null;
        }
        return qrCode;
    }
}
