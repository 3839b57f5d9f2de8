/*
 * Holds the state of a circular progress arc whose animators are driven by listener classes
 * outside it. Those listeners reach the private fields only through the static accessors here.
 * Each accessor takes the drawable as its first argument, and each setter returns the value it
 * stores. One cycle is a grow to maxSweepAngle, then rotateSweepAngle, then a shrink to
 * minSweepAngle, then rotateToStart.
 */
package com.calnotra.poker.view.progress;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Paint;

/**
 * A spinning arc's state, driven by the animators' listeners: the arc grows from the min to the
 * max sweep and shrinks back, taking the next color on each shrink; the end animator fades it out
 * and then stops it.
 */
public class CircularProgressDrawable {
	public interface OnEndListener {
		void onEnd(CircularProgressDrawable drawable);
	}

	/**
	 * Static, so one evaluator serves every drawable; it interpolates between two ARGB colors by a
	 * fraction.
	 */
	private static final ArgbEvaluator COLOR_EVALUATOR = new ArgbEvaluator();
	private Paint paint;
	private int[] colors;
	private float minSweepAngle, maxSweepAngle;
	private ValueAnimator rotationAnimator, sweepGrowAnimator, sweepShrinkAnimator, endAnimator;
	private OnEndListener onEndListener;

	/**
	 * firstSweep starts true and arcGrowing starts false; only the accessors and the two rotate
	 * methods change them.
	 */
	private boolean arcGrowing, firstSweep = true;
	private int currentColor, currentColorIndex;
	private float currentSweepAngle, currentGlobalAngle, currentRotationAngleOffset;
	/**
	 * Starts at 1, the whole arc; setEndProgress is the only way it changes.
	 */
	private float currentEndRatio = 1f;

	/**
	 * Cancels all four animators. A running ValueAnimator that is cancelled calls
	 * onAnimationCancel and then onAnimationEnd, so its end listeners still run.
	 */
	public void stop() {
		rotationAnimator.cancel();
		sweepGrowAnimator.cancel();
		sweepShrinkAnimator.cancel();
		endAnimator.cancel();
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

	public static boolean setArcGrowing(CircularProgressDrawable d, boolean growing) {
		d.arcGrowing = growing;
		return growing;
	}

	public static boolean isFirstSweep(CircularProgressDrawable d) {
		return d.firstSweep;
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

	/**
	 * Stored as given with no wrap-around here, so callers must keep it below colors.length.
	 */
	public static int setCurrentColorIndex(CircularProgressDrawable d, int index) {
		d.currentColorIndex = index;
		return index;
	}

	public static void setCurrentSweepAngle(CircularProgressDrawable d, float angle) {
		d.currentSweepAngle = angle;
	}

	public static void setCurrentGlobalAngle(CircularProgressDrawable d, float angle) {
		d.currentGlobalAngle = angle;
	}

	public static void setEndProgress(CircularProgressDrawable d, float ratio) {
		d.currentEndRatio = ratio;
	}

	/**
	 * At the end of a grow, turns the offset so the shrink starts where the full arc lies.
	 */
	public static void rotateSweepAngle(CircularProgressDrawable d) {
		d.arcGrowing = false;
		// Example: a maxSweepAngle of 300 adds 60 degrees here.
		d.currentRotationAngleOffset += 360 - d.maxSweepAngle;
	}

	/**
	 * At the end of a shrink, turns the offset so the next grow starts from the short arc.
	 */
	public static void rotateToStart(CircularProgressDrawable d) {
		d.arcGrowing = true;
		// Example: a minSweepAngle of 20 adds 20 here, so one grow-and-shrink cycle with a max of
		// 300 moves the offset by 80 degrees.
		d.currentRotationAngleOffset += d.minSweepAngle;
	}
}
