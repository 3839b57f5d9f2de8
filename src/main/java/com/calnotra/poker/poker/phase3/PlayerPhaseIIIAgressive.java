/*
 * Aggressive variant of PlayerPhaseIII whose bet decision depends only on the ratio of raises to
 * players and on whether checking is allowed.
 */
package com.calnotra.poker.poker.phase3;

import com.calnotra.poker.database.PokerDatabaseDAO;
import com.calnotra.poker.debug.DebugTool;
import com.calnotra.poker.object.User;
import com.calnotra.poker.poker.PokerState;
import com.calnotra.poker.poker.phase2.PlayerPhaseIINormal;

import java.util.Vector;

public class PlayerPhaseIIIAgressive extends PlayerPhaseIII
{
  public PlayerPhaseIIIAgressive(PlayerPhaseIINormal normalPlayer, PokerDatabaseDAO database)
  {
    super(normalPlayer, database);
  }

  @Override
  protected PokerState decideBet(User p, Vector<Integer> mCommunityCards, int raises, int playerCount, boolean canCheck)
  {
    DebugTool.loge("PHASE III Agressive");
    PokerState result;

    // The cast avoids integer division: 3 raises with 5 players give 0.6, which raises. With
    // playerCount 0, one raise is enough.
    if ((double) raises / playerCount > 0.5)
    {
      result = PokerState.RAISE;
    }
    else if (canCheck)
    {
      result = PokerState.CHECK;
    }
    else
    {
      result = PokerState.FOLD;
    }

    return result;
  }
}
