package com.calnotra.poker.poker.phase3;

import com.calnotra.poker.database.PokerDatabaseDAO;
import com.calnotra.poker.debug.DebugTool;
import com.calnotra.poker.object.User;
import com.calnotra.poker.poker.PokerState;
import com.calnotra.poker.poker.phase2.PlayerPhaseIINormal;

import java.util.Vector;

/**
 * Phase III variant that never calls.
 */
public class PlayerPhaseIIIConservative extends PlayerPhaseIII
{
  public PlayerPhaseIIIConservative(PlayerPhaseIINormal normalPlayer, PokerDatabaseDAO database)
  {
    super(normalPlayer, database);
  }

  @Override
  protected PokerState decideBet(User p, Vector<Integer> mCommunityCards, int pot, int bigBet, boolean canCheck)
  {
    DebugTool.loge("PHASE III Conservative");
    PokerState result;

    // Raises only into an empty pot; any pot above zero checks when allowed and otherwise folds.
    if (pot == 0)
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
