/*
 * Decides a computer player's action from win estimates. Before the flop it uses a probability
 * looked up in the pre-flop table through the database. After the flop it uses a coefficient built
 * from the HandStrengthEvaluator, the round and the raise count. Both the weakest and the
 * strongest estimates lead to RAISE, while the middle bands fold, call or check.
 */
package com.calnotra.poker.poker.phase2;

import com.calnotra.poker.database.PokerDatabaseDAO;
import com.calnotra.poker.debug.DebugTool;
import com.calnotra.poker.model.PreFlopTable;
import com.calnotra.poker.object.User;
import com.calnotra.poker.poker.BettingRound;
import com.calnotra.poker.poker.BettingRoundName;
import com.calnotra.poker.poker.ContextPlayers;
import com.calnotra.poker.poker.ContextRaises;
import com.calnotra.poker.poker.HandStrengthEvaluator;
import com.calnotra.poker.poker.PlayerControll;
import com.calnotra.poker.poker.PokerState;
import com.calnotra.poker.poker.PokerUtils;

import java.util.List;
import java.util.Vector;

public class PlayerPhaseIIBluff extends PlayerControll
{

  /**
   * Held only so it can be passed to PreFlopTable.checkWin on each pre-flop decision.
   */
  private PokerDatabaseDAO database;

  public PlayerPhaseIIBluff(PokerDatabaseDAO database)
  {
    this.database = database;
  }



  @Override
  public PokerState decidePreFlop(User p, Vector<Integer> holeCards, int playerCount, boolean canCheck)
  {
    DebugTool.loge("PHASE II BLUFF PREFLOP");
    double winProb = preFlopWinProbability(p, playerCount);
    // Above 0.6 or below 0.1 raises, 0.1 up to but not including 0.45 folds, and 0.45 to 0.6
    // inclusive calls; for example, 0.3 folds and exactly 0.6 calls.
    if (winProb > 0.6)
    {
      return PokerState.RAISE;
    }
    else if (winProb < 0.1)
    {
      return PokerState.RAISE;
    }
    else if (winProb < 0.45)
    {
      return PokerState.FOLD;
    }
    else
    {
      return PokerState.CALL;
    }
  }

  @Override
  public PokerState decideAfterFlop(User p, Vector<Integer> mCommunityCards, BettingRoundName round, Vector<Integer> deck, int raises, int playerCount, BettingRound bettingRound, List<User> players, boolean canCheck, HandStrengthEvaluator pokerEvaluator)
  {
    double coeff = calculateCoefficient(p, mCommunityCards, playerCount, round,raises, pokerEvaluator);
    DebugTool.loge("PHASE II BLUFF");
    if (coeff < 0.2)
    {
      // A coefficient under 0.2 raises on the post-flop round. In later rounds it raises only when
      // ContextPlayers reports FEW for this player count, and folds otherwise.
      if (round.equals(BettingRoundName.POST_FLOP))
      {
        return PokerState.RAISE;
      }
      else
      {
        ContextPlayers context = ContextPlayers.valueFor(playerCount);
        if (context.equals(ContextPlayers.FEW))
        {
          return PokerState.RAISE;
        }
        else
        {
          return PokerState.FOLD;
        }
      }
    }
    else if (coeff > 0.8)
    {
      return PokerState.RAISE;
    }
    else if (coeff > 0.4 || canCheck)
    {
      DebugTool.loge("PHASE II BLUFF CHECK");
      return PokerState.CHECK;
    }
    else
    {
      return PokerState.FOLD;
    }
  }

  /**
   * The pre-flop table's share for the player's two cards at a table of playerCount players.
   */
  protected double preFlopWinProbability(User p, int playerCount)
  {
    Integer firstCard = p.getCards().get(0);
    Integer secondCard = p.getCards().get(1);
    // Indices are reduced mod 13 and shifted by 2 before convertCard, which gives values from 2 to
    // 14, while checkType receives the raw indices.
    return PreFlopTable.checkWin(playerCount, PokerUtils.convertCard(firstCard % 13 + 2), PokerUtils.convertCard(secondCard % 13 + 2), PokerUtils.checkType(firstCard, secondCard), database);
  }

  /**
   * The result is not clamped, so it can fall outside 0 to 1. For example, an evaluation of 0.9
   * with under 20 players on the last round, without a MANY raises context, gives 1.2 and then
   * raises.
   */
  protected double calculateCoefficient(User p, Vector<Integer> mCommunityCards, int playerCount, BettingRoundName round, int raises, HandStrengthEvaluator pEvaluator)
  {
    // Integer division makes the multiplier stepwise: playerCount 0 to 19 gives 1, 20 to 39 gives
    // 2; e.g. 0.35 with 25 becomes 0.7.
    double coefficient = pEvaluator.evaluate(p.getCards(), mCommunityCards,playerCount) * (playerCount / 20 + 1);
    // The last round adds 0.3 and a MANY raises context subtracts 0.3, so together they cancel.
    if (round.equals(BettingRoundName.POST_RIVER))
    {
      coefficient += 0.3;
    }
    ContextRaises raisesContext = ContextRaises.valueFor(raises);
    if (raisesContext.equals(ContextRaises.MANY))
    {
      coefficient -= 0.3;
    }
    return coefficient;
  }
}
