package top.bellatix.fixstation.common;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * An ImageCache that keeps nothing, for pictures that change under the same URL (uploads).
 */
public class NoCacheBitmap implements ImageCache {

	private static final NoCacheBitmap instance = new NoCacheBitmap();

	public static NoCacheBitmap getInstance() {
		return instance;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return null;
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
	}
}
