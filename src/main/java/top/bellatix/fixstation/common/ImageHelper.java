/*
 * Shrinks a photo in two stages, downscaling by the longer side and then re-encoding as JPEG at
 * falling quality, and decodes the result into a new bitmap.
 */
package top.bellatix.fixstation.common;

import java.io.ByteArrayOutputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageHelper {

	private static final int MAX_SIDE = 1024;
	private static final int MAX_BYTES = 200 * 1024;

	/**
	 * Scales a photo down to at most 1024 pixels a side and JPEG-compresses it to about 200 KB.
	 */
	public static Bitmap comp(Bitmap image) {
		if (image == null) {
			return null;
		}
		int side = Math.max(image.getWidth(), image.getHeight());
		Bitmap scaled = image;
		if (side > MAX_SIDE) {
			// Example: 4000x3000 gives a ratio of 0.256 and a 1024x768 result. Math.max(1, …)
			// keeps a very thin image from being scaled to 0 pixels.
			float ratio = (float) MAX_SIDE / side;
			scaled = Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * ratio)),
					Math.max(1, Math.round(image.getHeight() * ratio)), true);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 90;
		scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
		// Quality steps through 90, 80, and so on down to 30 and stops there, so the output may
		// still exceed 200 KB.
		while (out.size() > MAX_BYTES && quality > 30) {
			out.reset();
			quality -= 10;
			scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		byte[] data = out.toByteArray();
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}
}
