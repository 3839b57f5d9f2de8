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

public class PlayerPhaseINormal extends PlayerControll
{

  @Override
  public String toString()
  {
    return "PhaseI normal";
  }

  @Override
  public PokerState decidePreFlop(User p, Vector<Integer> holeCards, int playerCount, boolean canCheck)
  {
    PokerState result = PokerState.CALL;

    Integer firstCard = p.getCards().get(0);
    Integer secondCard = p.getCards().get(1);

    // Pairs raise. For any other hand, a sum of both indices mod 13 of 12 or less folds when
    // checking isn't allowed; for example, 10 and 25 give 10 + 12 = 22 and keep the CALL default.
    if (CardsCheck.checkPair(p.getCards()))
    {
      result = PokerState.RAISE;
    }
    else if (firstCard % 13 + secondCard % 13 <= 12 && !canCheck)
    {
      result = PokerState.FOLD;
    }

    return result;
  }

  @Override
  public PokerState decideAfterFlop(User p, Vector<Integer> mCommunityCards, BettingRoundName round, Vector<Integer> deck, int raises, int playerCount, BettingRound bettingRound, List<User> players, boolean canCheck, HandStrengthEvaluator pokerEvaluator)
  {
    PokerState result;
    Vector<Integer> cards = new Vector<>();
    cards.addAll(p.getCards());
    cards.addAll(mCommunityCards);
    int rank = PokerUtils.rank(cards);

    // Rank 6 is handled apart from the rest: it never raises, and when checking isn't allowed it
    // is the only case that folds.
    if (rank == 6)
    {
      if (canCheck)
      {
        result = PokerState.CHECK;
        DebugTool.loge("PHASE I NORMAL CHECK");
      }
      else
      {
        result = PokerState.FOLD;
      }
    }
    else if (rank >= 10)
    {
      result = PokerState.RAISE;
    }
    else if (canCheck)
    {
      result = PokerState.CHECK;
      DebugTool.loge("PHASE I NORMAL CHECK");
    }
    else
    {
      // Any other rank that faces a bet calls rather than folding.
      DebugTool.loge("PHASE I NORMAL CALL");
      result = PokerState.CALL;
    }

    return result;
  }
}
