package com.calnotra.poker.view.progress;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import unnamed.CircularProgressArcListener;
import unnamed.CircularProgressColorListener;
import unnamed.CircularProgressFadeListener;
import unnamed.CircularProgressLoopListener;
import unnamed.CircularProgressRestartListener;
import unnamed.CircularProgressStopListener;
import unnamed.CircularProgressUpdateListener;

/**
 * A spinning arc. The whole arc turns with the global angle while it grows from the min to the
 * max sweep and shrinks back, taking the next color on each shrink. The end animator fades the
 * arc out and then stops it.
 */
public class CircularProgressDrawable extends Drawable {
	public interface OnEndListener {
		void onEnd(CircularProgressDrawable drawable);
	}

	private static final ArgbEvaluator COLOR_EVALUATOR = new ArgbEvaluator();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcBounds = new RectF();
	private final int[] colors;
	private final float minSweepAngle, maxSweepAngle;
	private final ValueAnimator rotationAnimator, sweepGrowAnimator, sweepShrinkAnimator, endAnimator;
	private OnEndListener onEndListener;

	private boolean arcGrowing, firstSweep = true;
	private int currentColor, currentColorIndex;
	private float currentSweepAngle, currentGlobalAngle, currentRotationAngleOffset;
	private float currentEndRatio = 1f;

	public CircularProgressDrawable(int[] colors, float strokeWidth, float minSweepAngle, float maxSweepAngle) {
		this.colors = colors;
		this.minSweepAngle = minSweepAngle;
		this.maxSweepAngle = maxSweepAngle;
		currentColor = colors[0];
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(currentColor);

		rotationAnimator = animator(2000);
		rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
		rotationAnimator.addUpdateListener(new CircularProgressUpdateListener(this));
		sweepGrowAnimator = animator(600);
		sweepGrowAnimator.addUpdateListener(new CircularProgressArcListener(this));
		sweepGrowAnimator.addListener(new CircularProgressLoopListener(this));
		sweepShrinkAnimator = animator(600);
		sweepShrinkAnimator.addUpdateListener(new CircularProgressColorListener(this));
		sweepShrinkAnimator.addListener(new CircularProgressRestartListener(this));
		endAnimator = animator(200);
		endAnimator.addUpdateListener(new CircularProgressFadeListener(this));
		endAnimator.addListener(new CircularProgressStopListener(this));
	}

	private static ValueAnimator animator(long duration) {
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setInterpolator(new LinearInterpolator());
		animator.setDuration(duration);
		return animator;
	}

	public void stop() {
		rotationAnimator.cancel();
		sweepGrowAnimator.cancel();
		sweepShrinkAnimator.cancel();
		endAnimator.cancel();
		invalidateSelf();
	}

	/**
	 * While shrinking, the arc's tail holds still and its head closes in, so the start moves by
	 * what the sweep lost. A fading arc keeps only its end ratio of the sweep, at the head.
	 */
	@Override
	public void draw(Canvas canvas) {
		float startAngle = currentGlobalAngle - currentRotationAngleOffset;
		float sweepAngle = currentSweepAngle;
		if (!arcGrowing) {
			startAngle += 360 - sweepAngle;
		}
		if (currentEndRatio < 1f) {
			startAngle += sweepAngle * (1f - currentEndRatio);
			sweepAngle *= currentEndRatio;
		}
		canvas.drawArc(arcBounds, startAngle % 360, sweepAngle, false, paint);
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		float inset = paint.getStrokeWidth() / 2f;
		arcBounds.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	// Accessors used by the listeners that live outside this class
	public static ArgbEvaluator getColorEvaluator() {
		return COLOR_EVALUATOR;
	}

	public static Paint getPaint(CircularProgressDrawable d) {
		return d.paint;
	}

	public static int[] getColors(CircularProgressDrawable d) {
		return d.colors;
	}

	public static float getMinSweepAngle(CircularProgressDrawable d) {
		return d.minSweepAngle;
	}

	public static float getMaxSweepAngle(CircularProgressDrawable d) {
		return d.maxSweepAngle;
	}

	public static ValueAnimator getSweepGrowAnimator(CircularProgressDrawable d) {
		return d.sweepGrowAnimator;
	}

	public static ValueAnimator getSweepShrinkAnimator(CircularProgressDrawable d) {
		return d.sweepShrinkAnimator;
	}

	public static ValueAnimator getEndAnimator(CircularProgressDrawable d) {
		return d.endAnimator;
	}

	public static OnEndListener getOnEndListener(CircularProgressDrawable d) {
		return d.onEndListener;
	}

	public static boolean isArcGrowing(CircularProgressDrawable d) {
		return d.arcGrowing;
	}

	public static boolean setArcGrowing(CircularProgressDrawable d, boolean growing) {
		d.arcGrowing = growing;
		return growing;
	}

	public static boolean setFirstSweep(CircularProgressDrawable d, boolean firstSweep) {
		d.firstSweep = firstSweep;
		return firstSweep;
	}

	public static int getCurrentColor(CircularProgressDrawable d) {
		return d.currentColor;
	}

	public static int setCurrentColor(CircularProgressDrawable d, int color) {
		d.currentColor = color;
		return color;
	}

	public static int getCurrentColorIndex(CircularProgressDrawable d) {
		return d.currentColorIndex;
	}

	public static int setCurrentColorIndex(CircularProgressDrawable d, int index) {
		d.currentColorIndex = index;
		return index;
	}

	public static void setCurrentSweepAngle(CircularProgressDrawable d, float angle) {
		d.currentSweepAngle = angle;
		d.invalidateSelf();
	}

	public static void setCurrentGlobalAngle(CircularProgressDrawable d, float angle) {
		d.currentGlobalAngle = angle;
		d.invalidateSelf();
	}

	public static void setEndProgress(CircularProgressDrawable d, float ratio) {
		d.currentEndRatio = ratio;
		d.invalidateSelf();
	}

	/**
	 * At the end of a grow, turns the offset so the shrink starts where the full arc lies.
	 */
	public static void rotateSweepAngle(CircularProgressDrawable d) {
		d.arcGrowing = false;
		d.currentRotationAngleOffset += 360 - d.maxSweepAngle;
	}

	/**
	 * At the end of a shrink, turns the offset so the next grow starts from the short arc.
	 */
	public static void rotateToStart(CircularProgressDrawable d) {
		d.arcGrowing = true;
		d.currentRotationAngleOffset += d.minSweepAngle;
	}
}
