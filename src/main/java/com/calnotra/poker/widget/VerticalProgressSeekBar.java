/*
 * A custom View drawn as a thin vertical bar with a filled part and two text labels. Touches set
 * the 0..100 progress, notify the optional listener and redraw. Setting either hint also redraws.
 */
package com.calnotra.poker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical slider, 0 at the bottom and 100 at the top. Each touch or drag sets the progress from
 * where the finger is and tells the listener. The hint text is drawn at the level of the
 * progress, the max hint at the top.
 */
public class VerticalProgressSeekBar extends View {
	public interface VerticalProgressSeekBarListener {
		void onProgressChanged(int progress);
	}

	private final Paint barPaint = new Paint();
	private final Paint progressPaint = new Paint();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private VerticalProgressSeekBarListener listener;
	private int progress;
	private String hintText = "";
	private String maxHintText = "";

	public VerticalProgressSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		barPaint.setColor(Color.DKGRAY);
		progressPaint.setColor(Color.YELLOW);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		// 12 sp converted to pixels with scaledDensity, so the text follows the user's font size
		// setting.
		textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setListener(VerticalProgressSeekBarListener listener) {
		this.listener = listener;
	}

	public void setHintText(String text) {
		hintText = text;
		invalidate();
	}

	public void setMaxHintText(String text) {
		maxHintText = text;
		invalidate();
	}

	/**
	 * The finger's height over the bar gives the progress: the bottom edge 0, the top edge 100,
	 * clamped outside the bar.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			int height = getHeight();
			// Example: height 200 and a touch at y 50 give (200 - 50) * 100 / 200 = 75; a touch at
			// y 250 gives -25, which is clamped to 0.
			progress = Math.max(0, Math.min(100, (int) ((height - event.getY()) * 100 / height)));
			// The listener is optional; with none set the bar still moves and redraws.
			if (listener != null) {
				listener.onProgressChanged(progress);
			}
			invalidate();
		}
		// Returning true claims the gesture, so the MOVE events after a DOWN keep arriving here;
		// UP and CANCEL change nothing.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		float textHeight = textPaint.getTextSize();
		// The bar fills the middle third of the width at full height.
		canvas.drawRect(width / 3f, 0, width * 2 / 3f, height, barPaint);
		// Top edge of the filled part: progress 75 on a height of 200 puts it at y 50.
		float level = height - height * progress / 100f;
		canvas.drawRect(width / 3f, level, width * 2 / 3f, height, progressPaint);
		canvas.drawText(maxHintText, width / 2f, textHeight, textPaint);
		// The hint is kept at least two text heights down, so it never rides over the max hint
		// drawn at the top.
		canvas.drawText(hintText, width / 2f, Math.max(2 * textHeight, level), textPaint);
	}
}
