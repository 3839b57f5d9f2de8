/*
 * Static pass-through to ValueAnimator.getAnimatedFraction.
 */
package com.calnotra.poker.view.progress;

import android.animation.ValueAnimator;

public class CircularProgressBarUtils {

	/**
	 * How far the animator has run, 0 to 1, after its interpolator.
	 */
	public static float getAnimatedFraction(ValueAnimator animator) {
		return animator.getAnimatedFraction();
	}
}
