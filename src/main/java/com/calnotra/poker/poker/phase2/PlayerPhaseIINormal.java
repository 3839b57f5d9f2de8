/*
 * Turns one number into a decision: a preflop win probability before the flop, and the inherited
 * coefficient after it, each compared with fixed thresholds.
 */
package com.calnotra.poker.poker.phase2;

import com.calnotra.poker.database.PokerDatabaseDAO;
import com.calnotra.poker.debug.DebugTool;
import com.calnotra.poker.object.User;
import com.calnotra.poker.poker.BettingRound;
import com.calnotra.poker.poker.BettingRoundName;
import com.calnotra.poker.poker.HandStrengthEvaluator;
import com.calnotra.poker.poker.PokerState;

import java.util.List;
import java.util.Vector;

/**
 * Phase II player using a preflop win-probability table and the bluffing player's post-flop
 * coefficient, without its raises on weak hands.
 */
public class PlayerPhaseIINormal extends PlayerPhaseIIBluff
{

  public PlayerPhaseIINormal(PokerDatabaseDAO database)
  {
    super(database);
  }

  @Override
  public String toString()
  {
    return "PhaseII normal";
  }

  @Override
  public PokerState decidePreFlop(User p, Vector<Integer> holeCards, int playerCount, boolean canCheck)
  {
    DebugTool.loge("PHASE II NORMAL PREFLOP");
    double winProb = preFlopWinProbability(p, playerCount);
    // Above 0.6 it raises, below 0.45 it checks when free or else folds, and from 0.45 to 0.6
    // inclusive it calls; e.g. 0.5 calls.
    if (winProb > 0.6)
    {
      return PokerState.RAISE;
    }
    else if (winProb < 0.45)
    {
      return canCheck ? PokerState.CHECK : PokerState.FOLD;
    }
    else
    {
      return PokerState.CALL;
    }
  }

  @Override
  public PokerState decideAfterFlop(User p, Vector<Integer> mCommunityCards, BettingRoundName round, Vector<Integer> deck, int raises, int playerCount, BettingRound bettingRound, List<User> players, boolean canCheck, HandStrengthEvaluator pokerEvaluator)
  {
    double coeff = calculateCoefficient(p, mCommunityCards, playerCount, round, raises, pokerEvaluator);
    DebugTool.loge("PHASE II NORMAL");
    // Only a coefficient above 0.8 raises. Otherwise a free check is always taken, and only when
    // facing a bet does 0.4 split call from fold. E.g. 0.6 checks when it can and calls when it
    // cannot; exactly 0.4 folds.
    if (coeff > 0.8)
    {
      return PokerState.RAISE;
    }
    else if (canCheck)
    {
      return PokerState.CHECK;
    }
    else if (coeff > 0.4)
    {
      return PokerState.CALL;
    }
    else
    {
      return PokerState.FOLD;
    }
  }
}
