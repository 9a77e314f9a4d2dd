/*
 * Shows a drawable through a matrix made of two parts. baseMatrix fits the drawable, centred,
 * inside the view's padded area. zoomMatrix holds the pinch zoom, kept between 1 and MAX_SCALE,
 * and the one-finger drags. Each gesture changes zoomMatrix and then calls applyMatrix, which
 * combines the two parts and shifts the image so it covers the view, or is centred where it is
 * smaller. A new drawable or a new view size resets both parts.
 */
package top.bellatix.fixstation.customview.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that fits its image in the view and lets the user zoom it with two fingers and
 * move it with one while zoomed. A single tap goes to the view's OnClickListener.
 */
public class PhotoView extends ImageView {

	private static final float MAX_SCALE = 4f;

	private final Matrix baseMatrix = new Matrix();
	private final Matrix zoomMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF rect = new RectF();
	private final float[] values = new float[9];
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public PhotoView(Context context) {
		super(context);
		init(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// The matrix passed to setImageMatrix only takes effect in MATRIX scale type.
		super.setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						zoomMatrix.getValues(values);
						// zoomMatrix only ever gets equal x and y scales plus translations, so its
						// x scale is the current zoom.
						float scale = values[Matrix.MSCALE_X];
						float factor = detector.getScaleFactor();
						float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
						// Recomputing the factor makes the clamp exact: at zoom 3.5 with factor
						// 1.5, the target of 5.25 is capped to 4 and the factor becomes 4/3.5,
						// about 1.14.
						factor = target / scale;
						zoomMatrix.postScale(factor, factor, detector.getFocusX(),
								detector.getFocusY());
						applyMatrix();
						return true;
					}
				});
		gestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						performClick();
						return true;
					}

					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
							float distanceY) {
						// While a pinch is in progress, the moving fingers would otherwise also
						// pan the image.
						if (scaleDetector.isInProgress()) {
							return false;
						}
						// The distance is the previous position minus the current one, so the
						// negation moves the image with the finger.
						zoomMatrix.postTranslate(-distanceX, -distanceY);
						applyMatrix();
						return true;
					}
				});
		resetMatrix();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		resetMatrix();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		resetMatrix();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		resetMatrix();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// Returning true keeps the rest of each gesture coming to this view.
		return true;
	}

	/** Fits the image in the view, centred, and drops any zoom. */
	private void resetMatrix() {
		// The ImageView constructor can set a drawable before this class is initialised.
		if (scaleDetector == null) {
			return;
		}
		baseMatrix.reset();
		zoomMatrix.reset();
		Drawable d = getDrawable();
		// Before layout this is zero or less, so baseMatrix stays the identity until onSizeChanged
		// resets it again.
		int vw = getWidth() - getPaddingLeft() - getPaddingRight();
		int vh = getHeight() - getPaddingTop() - getPaddingBottom();
		if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0
				&& d.getIntrinsicHeight() > 0) {
			baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(),
					d.getIntrinsicHeight()), new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	/** Keeps the zoomed image over the view (centred where smaller) and shows it. */
	private void applyMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(zoomMatrix);
		Drawable d = getDrawable();
		if (d != null) {
			rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			drawMatrix.mapRect(rect);
			int vw = getWidth() - getPaddingLeft() - getPaddingRight();
			int vh = getHeight() - getPaddingTop() - getPaddingBottom();
			float dx = fix(rect.left, rect.right, vw);
			float dy = fix(rect.top, rect.bottom, vh);
			if (dx != 0 || dy != 0) {
				// The correction is also stored in zoomMatrix, so the next gesture starts from the
				// corrected position.
				zoomMatrix.postTranslate(dx, dy);
				drawMatrix.postTranslate(dx, dy);
			}
		}
		setImageMatrix(drawMatrix);
	}

	private static float fix(float start, float end, int size) {
		float length = end - start;
		if (length <= size) {
			// For an image 100 wide in a view 300 wide, starting at 20: (300-100)/2 - 20 = 80,
			// which puts the left edge at 100.
			return (size - length) / 2 - start;
		}
		if (start > 0) {
			return -start;
		}
		if (end < size) {
			// For an image from -120 to 280 in a view 300 wide, the shift is 20, so the right edge
			// meets the view's edge.
			return size - end;
		}
		return 0;
	}
}
