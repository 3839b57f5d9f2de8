/*
 * Picks a betting action for a computer player from a card-value sum before the flop, and from
 * PokerUtils.rank of the hole and community cards after it. Each method starts from a default and
 * replaces it only in the cases it tests, so any hand that matches no test keeps the default.
 */
package com.calnotra.poker.poker.phase1;

import com.calnotra.poker.debug.DebugTool;
import com.calnotra.poker.object.User;
import com.calnotra.poker.poker.BettingRound;
import com.calnotra.poker.poker.BettingRoundName;
import com.calnotra.poker.poker.HandStrengthEvaluator;
import com.calnotra.poker.poker.PlayerControll;
import com.calnotra.poker.poker.PokerState;
import com.calnotra.poker.poker.PokerUtils;
import com.calnotra.poker.utils.CardsCheck;

import java.util.List;
import java.util.Vector;

public class PlayerPhaseIBluff extends PlayerControll
{

  @Override
  public String toString()
  {
    return "PhaseI bluff";
  }

  @Override
  public PokerState decidePreFlop(User p, Vector<Integer> holeCards, int playerCount, boolean canCheck)
  {
    PokerState result = PokerState.RAISE;

    Integer firstCard = p.getCards().get(0);
    Integer secondCard = p.getCards().get(1);
    // Each card index is reduced mod 13 and the two results are summed, so the value runs from 0
    // to 24; for example, cards 3 and 18 give 3 + 5 = 8.
    int handValue = firstCard % 13 + secondCard % 13;
    DebugTool.loge("PHASE I BLUFF PREFLOP");

    // A pair, or a sum of 4 or less, keeps the RAISE default. Other sums from 5 to 12 fold when
    // checking isn't allowed, and when it is allowed the method returns CALL rather than CHECK.
    if (CardsCheck.checkPair(p.getCards()) == false && handValue > 4)
    {
      if (handValue <= 12 && canCheck == false)
      {
        result = PokerState.FOLD;
      }
      else
      {
        result = PokerState.CALL;
      }
    }
    return result;
  }


  @Override
  public PokerState decideAfterFlop(User p, Vector<Integer> mCommunityCards, BettingRoundName round, Vector<Integer> deck, int raises, int playerCount, BettingRound bettingRound, List<User> players, boolean canCheck, HandStrengthEvaluator evaluator)
  {
    PokerState result = PokerState.FOLD;

    Vector<Integer> cards = new Vector<>();
    cards.addAll(p.getCards());
    cards.addAll(mCommunityCards);

    int rank = PokerUtils.rank(cards);

    if (rank == 6)
    {
      result = PokerState.RAISE;
    }
    else if (rank >= 10)
    {
      result = PokerState.RAISE;
    }
    else if (canCheck)
    {
      result = PokerState.CHECK;
      DebugTool.loge("PHASE I BLUFF CHECK");
    }

    return result;
  }
}
