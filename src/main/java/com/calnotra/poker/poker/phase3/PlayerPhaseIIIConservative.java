/*
 * Conservative variant of PlayerPhaseIII whose bet decision depends only on the raise count and on
 * whether checking is allowed, never on the cards or the player count.
 */
package com.calnotra.poker.poker.phase3;

import com.calnotra.poker.database.PokerDatabaseDAO;
import com.calnotra.poker.debug.DebugTool;
import com.calnotra.poker.object.User;
import com.calnotra.poker.poker.PokerState;
import com.calnotra.poker.poker.phase2.PlayerPhaseIINormal;

import java.util.Vector;

public class PlayerPhaseIIIConservative extends PlayerPhaseIII
{
  /**
   * The phase II normal player and the database both go straight to the PlayerPhaseIII
   * constructor.
   */
  public PlayerPhaseIIIConservative(PlayerPhaseIINormal normalPlayer, PokerDatabaseDAO database)
  {
    super(normalPlayer, database);
  }

  @Override
  protected PokerState decideBet(User p, Vector<Integer> mCommunityCards, int raises, int playerCount, boolean canCheck)
  {
    DebugTool.loge("PHASE III Conservative");
    PokerState result;

    // Raises only on an unraised street; after a raise it checks when allowed and otherwise folds.
    if (raises == 0)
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
