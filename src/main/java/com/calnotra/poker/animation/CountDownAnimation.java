/*
 * Keeps the text view and starting number given at construction, plus a listener set later.
 * onCountDownEnd is passed the animation itself, so one listener can tell several count-downs
 * apart.
 */
package com.calnotra.poker.animation;

import android.widget.TextView;

/**
 * The table's count-down: the text view it counts in, the number it counts from, and the
 * listener told when it ends.
 */
public class CountDownAnimation {
	private final TextView textView;
	private final int startCount;
	private CountDownListener listener;

	public interface CountDownListener {
		void onCountDownEnd(CountDownAnimation animation);
	}

	public CountDownAnimation(TextView textView, int startCount) {
		this.textView = textView;
		this.startCount = startCount;
	}

	public void setCountDownListener(CountDownListener listener) {
		this.listener = listener;
	}
}
