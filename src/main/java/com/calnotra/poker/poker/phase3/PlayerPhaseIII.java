/*
 * Delegates to a shared phase II normal player, except after the flop when its own hand strength
 * tops its estimate for every opponent on this street. The street's decisions come from the
 * BettingRound passed in. Each is turned into an estimated strength by the OpponentModeler built
 * in the constructor. Subclasses supply decideBet for the case where it is ahead.
 */
package com.calnotra.poker.poker.phase3;

import com.calnotra.poker.database.PokerDatabaseDAO;
import com.calnotra.poker.object.User;
import com.calnotra.poker.poker.BettingRound;
import com.calnotra.poker.poker.BettingRoundName;
import com.calnotra.poker.poker.ContextAction;
import com.calnotra.poker.poker.ContextInformation;
import com.calnotra.poker.poker.HandStrengthEvaluator;
import com.calnotra.poker.poker.OpponentModeler;
import com.calnotra.poker.poker.PlayerControll;
import com.calnotra.poker.poker.PokerState;
import com.calnotra.poker.poker.phase2.PlayerPhaseIINormal;

import java.util.List;
import java.util.Vector;

/**
 * Phase III player. Pre-flop it plays as its phase II normal player. After the flop it estimates
 * the hand strength behind each opponent action recorded on this street through an
 * OpponentModeler; when its own strength beats every estimate, decideBet chooses, otherwise the
 * phase II normal player does.
 */
public abstract class PlayerPhaseIII extends PlayerControll
{
  private final PlayerPhaseIINormal normalPlayer;
  private final OpponentModeler opponentModeler;

  public PlayerPhaseIII(PlayerPhaseIINormal normalPlayer, PokerDatabaseDAO database)
  {
    this.normalPlayer = normalPlayer;
    // The modeler looks rows up through the poker database, so it needs no table object.
    this.opponentModeler = new OpponentModeler(null, database);
  }

  /**
   * raises is the number of raises on this street and playerCount the number of active players.
   */
  protected abstract PokerState decideBet(User p, Vector<Integer> mCommunityCards, int raises, int playerCount, boolean canCheck);

  @Override
  public PokerState decidePreFlop(User p, Vector<Integer> holeCards, int playerCount, boolean canCheck)
  {
    return normalPlayer.decidePreFlop(p, holeCards, playerCount, canCheck);
  }

  @Override
  public PokerState decideAfterFlop(User p, Vector<Integer> mCommunityCards, BettingRoundName round, Vector<Integer> deck, int raises, int playerCount, BettingRound bettingRound, List<User> players, boolean canCheck, HandStrengthEvaluator pokerEvaluator)
  {
    double handStrength = pokerEvaluator.evaluate(p.getCards(), mCommunityCards, playerCount);

    // Starts at 0, so when no opponent has acted yet on this street, any strength above 0 goes to
    // decideBet.
    double opponentsStrength = 0;
    for (ContextInformation information : bettingRound.getContextInformations())
    {
      ContextAction action = information.getContextAction();
      // Compared by identity, so only this User object's own decisions are skipped. An opponent
      // who acted several times is counted each time, and only the highest estimate matters.
      if (action.getPlayer() != p)
      {
        opponentsStrength = Math.max(opponentsStrength, opponentModeler.getEstimatedHandStrength(action).getHandStrength());
      }
    }

    // Strictly greater. E.g. own 0.65 against estimates 0.55 and 0.7 goes to the normal player,
    // and so does a tie.
    if (handStrength > opponentsStrength)
    {
      return decideBet(p, mCommunityCards, raises, playerCount, canCheck);
    }
    return normalPlayer.decideAfterFlop(p, mCommunityCards, round, deck, raises, playerCount, bettingRound, players, canCheck, pokerEvaluator);
  }
}
