/*
 * Animation listener that, when the animation ends, clears the PlayPoker money animation and then
 * makes the given text view invisible.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.calnotra.poker.presentation.play.PlayPoker;

public class TextHideAnimationListener implements Animation.AnimationListener 
{
	final PlayPoker activity;
	final TextView textView;
	public TextHideAnimationListener(PlayPoker activity, TextView textView)
	{
		this.activity = activity;
		this.textView = textView;
	}
	
	@Override public void onAnimationStart(Animation animation) {}
	
	@Override
	public void onAnimationRepeat(Animation animation) {}
	
	@Override
	public void onAnimationEnd(Animation animation) 
	{
		PlayPoker.setMoneyAnimation(activity, null);
		// INVISIBLE keeps the view's layout space, unlike GONE, so the surrounding views do not
		// shift.
		textView.setVisibility(View.INVISIBLE);
	}
}
