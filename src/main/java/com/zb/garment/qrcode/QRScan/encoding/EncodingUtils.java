/*
 * Renders a string as a QR code bitmap with ZXing and can stamp a second bitmap in its centre.
 * createQRCode encodes the text into a bit matrix and copies it into an ARGB pixel array. When a
 * logo is given, it passes the result to addLogo, which draws both onto a fresh bitmap of the same
 * size. Null or empty content and an encoder WriterException give null.
 */
package com.zb.garment.qrcode.QRScan.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class EncodingUtils {
	public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logo) {

		try {
			if (content == null || "".equals(content)) {
				return null;
			}

			Map<EncodeHintType, Object> qrParam = new HashMap<EncodeHintType, Object>();
			qrParam.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// Level H is ZXing's highest error correction, so a reader can still decode the code
			// when the centred logo hides some modules.
			qrParam.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, qrParam);

			// black for set modules, white otherwise
			int[] pixels = new int[widthPix * heightPix];
			for (int y = 0; y < heightPix; y++) {
				for (int x = 0; x < widthPix; x++) {
					if (matrix.get(x, y)) {
						// Pixels are stored row-major: the module at column x, row y goes to index
						// y * widthPix + x, matching the stride widthPix passed to setPixels.
						pixels[y * widthPix + x] = 0xff000000;
					} else {
						pixels[y * widthPix + x] = 0xffffffff;
					}
				}
			}

			Bitmap qrBitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
			qrBitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

			if (logo != null) {
				qrBitmap = addLogo(qrBitmap, logo);
			}
			return qrBitmap;
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return null;
	}

	// draws the logo centred on the QR code
	private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logo) {

		if (qrBitmap == null) {
			return null;
		}

		if (logo != null) {
			int qrWidth = qrBitmap.getWidth();
			int qrHeight = qrBitmap.getHeight();
			int logoWidth = logo.getWidth();
			int logoHeight = logo.getHeight();

			if (qrWidth == 0 || qrHeight == 0) {
				return null;
			}
			if (logoWidth == 0 || logoHeight == 0) {
				return qrBitmap;
			}

			// logo is scaled to a fifth of the QR code width
			float scaleFactor = qrWidth * 1.0F / 5 / logoWidth;
			Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
			try {
				Canvas canvas = new Canvas(bitmap);
				canvas.drawBitmap(qrBitmap, 0, 0, null);
				canvas.scale(scaleFactor, scaleFactor, qrWidth / 2, qrHeight / 2);
				// Drawing at the unscaled centred offset while scaling about the QR centre keeps
				// the logo centred. For a 500 px code and a 200 px logo the factor is 0.5; the
				// logo drawn at 150..350 shrinks about 250 to 200..300, which is 100 px wide.
				canvas.drawBitmap(logo, (qrWidth - logoWidth) / 2, (qrHeight - logoHeight) / 2, null);

				canvas.save();
				canvas.restore();
			} catch (Exception e) {
				bitmap = null;
				e.getStackTrace();
			}

			return bitmap;
		}
		return qrBitmap;
	}


}
