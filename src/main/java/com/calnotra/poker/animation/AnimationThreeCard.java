/*
 * Deals the cards as a chain. setMyCards resets the count and starts the first flight, and each
 * flight's onAnimationEnd adds its card to the seat's group and starts the next. The users, first
 * seat, count and current seat are shared by the whole chain, so one deal must finish before
 * another starts.
 */
package com.calnotra.poker.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnotra.poker.interfaces.EndCardListener;
import com.calnotra.poker.interfaces.EndShowCard;
import com.calnotra.poker.object.User;
import com.calnotra.poker.view.threecard.ThreeCardGroup;

/**
 * Deals the hole cards one at a time: the moving card travels from its place on the table to a
 * seat's ThreeCardGroup, and the card lands there. When the last one lands, endCard(true) is
 * called.
 */
public class AnimationThreeCard implements Animation.AnimationListener {
	private static final long DEAL_DURATION = 150;
	private final ThreeCardGroup[] cardGroups;
	private final View cardMovingView;
	private final EndCardListener endCardListener;

	private User[] users;
	private int firstSeat;
	private int dealtCount;
	private int dealingSeat;

	public AnimationThreeCard(Context context, RelativeLayout tableLayout, ThreeCardGroup[] cardGroups,
			View cardMovingView, EndCardListener endCardListener, RelativeLayout[] betLayouts,
			TextView[] betTexts, RelativeLayout betAllLayout, TextView betAllText,
			EndShowCard endShowCard, TextView[] animationTexts) {
		this.cardGroups = cardGroups;
		this.cardMovingView = cardMovingView;
		this.endCardListener = endCardListener;
	}

	/**
	 * Deals each seat its cards, a round at a time. Each round starts at firstSeat and goes down
	 * the seats, wrapping to the last seat; a firstSeat of -1 starts at the last seat.
	 */
	public void setMyCards(User[] users, int firstSeat) {
		this.users = users;
		// Brings -1 into range: with 4 users, (-1 + 4) % 4 = 3.
		this.firstSeat = (firstSeat + users.length) % users.length;
		dealtCount = 0;
		dealNextCard();
	}

	private void dealNextCard() {
		// The total is the number of seats times the cards seat 0 holds, so every seat must hold
		// as many cards as seat 0. With no cards, the deal ends at once.
		if (dealtCount == users.length * users[0].getCards().size()) {
			cardMovingView.setVisibility(View.INVISIBLE);
			endCardListener.endCard(true);
			return;
		}
		// Goes down from firstSeat and wraps. With 4 seats and firstSeat 2, counts 0 to 4 deal to
		// seats 2, 1, 0, 3 and then 2 again.
		dealingSeat = (firstSeat - dealtCount % users.length + users.length) % users.length;
		int[] from = new int[2];
		int[] to = new int[2];
		// The flight covers the offset between the window positions of the moving card and the
		// target group. Since fillAfter is not set, the card returns to its start after each
		// flight.
		cardMovingView.getLocationInWindow(from);
		cardGroups[dealingSeat].getLocationInWindow(to);
		Animation move = new TranslateAnimation(0, to[0] - from[0], 0, to[1] - from[1]);
		move.setDuration(DEAL_DURATION);
		move.setAnimationListener(this);
		cardMovingView.setVisibility(View.VISIBLE);
		cardMovingView.startAnimation(move);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// dealtCount / users.length is the round, so every seat gets card 0 in the first round and
		// card 1 in the second.
		cardGroups[dealingSeat].addCard(users[dealingSeat].getCards().get(dealtCount / users.length));
		dealtCount++;
		dealNextCard();
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
