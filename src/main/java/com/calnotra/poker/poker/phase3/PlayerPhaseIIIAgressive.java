package com.calnotra.poker.poker.phase3;

import com.calnotra.poker.database.PokerDatabaseDAO;
import com.calnotra.poker.debug.DebugTool;
import com.calnotra.poker.object.User;
import com.calnotra.poker.poker.PokerState;
import com.calnotra.poker.poker.phase2.PlayerPhaseIINormal;

import java.util.Vector;

/**
 * Never calls: it only raises, checks or folds.
 */
public class PlayerPhaseIIIAgressive extends PlayerPhaseIII
{
  public PlayerPhaseIIIAgressive(PlayerPhaseIINormal normalPlayer, PokerDatabaseDAO database)
  {
    super(normalPlayer, database);
  }

  @Override
  protected PokerState decideBet(User p, Vector<Integer> mCommunityCards, int pot, int bigBet, boolean canCheck)
  {
    DebugTool.loge("PHASE III Agressive");
    PokerState result;

    // The cast avoids integer division: pot 30 with bigBet 50 gives 0.6 and raises. With bigBet 0,
    // any positive pot raises.
    if ((double) pot / bigBet > 0.5)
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
