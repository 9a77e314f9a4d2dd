/*
 * A lazily created singleton around an LruCache keyed by image URL, used by Volley's ImageLoader
 * to reuse decoded bitmaps.
 */
package top.bellatix.fixstation.common;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * Memory cache of Volley's ImageLoader, bounded to 8 MB of bitmaps.
 */
public class BitmapCache implements ImageCache {

	private static BitmapCache instance;

	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			// Size is counted in bytes so the 8 MB bound is real memory. Example: a 100x100
			// ARGB_8888 bitmap has 400 bytes a row, 40000 in all.
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	};

	/**
	 * Synchronized so that two threads cannot each create a cache.
	 */
	public static synchronized BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}
