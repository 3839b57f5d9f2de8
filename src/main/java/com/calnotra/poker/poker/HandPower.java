/*
 * Holds a hand's strength level, hole cards and tie-breaking cards under an id, and orders hands
 * by them. compareTo compares levels first. On equal levels it passes both hands' tie-breaking
 * cards, then their hole cards, through CardsSort.sortCardSuit and compares ranks (card % 13) from
 * the last index down, returning the first nonzero difference.
 */
package com.calnotra.poker.poker;

import com.calnotra.poker.debug.DebugTool;
import com.calnotra.poker.utils.CardsSort;

import java.util.Vector;

public class HandPower implements Comparable<HandPower>{
    private long id;

    /**
     * Hand category; compareTo subtracts levels, so a larger level ranks higher.
     */
    private int level;

    private Vector<Integer> cardsHole;

    private Vector<Integer> tieBreakingInformation;

    public HandPower(long id,int level,Vector<Integer> cardsHole, Vector<Integer> tieBreakingInformation) {
        this.id = id;
        this.level = level;
        this.cardsHole = cardsHole;
        this.tieBreakingInformation = tieBreakingInformation;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }
    public void setLevel(int level) {
        this.level = level;
    }

    public Vector<Integer> getCardsHole() {
        return cardsHole;
    }

    public void setCardsHole(Vector<Integer> cardsHole) {
        this.cardsHole = cardsHole;
    }

    public Vector<Integer> getTieBreakingInformation() {
        return tieBreakingInformation;
    }

    public void setTieBreakingInformation(Vector<Integer> tieBreakingInformation) {
        this.tieBreakingInformation = tieBreakingInformation;
    }

    @Override
    public int compareTo(HandPower hand){
        // For example, level 9 against level 7 gives 2, which is returned unchanged at the end.
        int  diff = this.level - hand.getLevel();
        if(diff == 0) {
            // break ties on equal levels, first by tie-breaking cards, then by hole cards
            if(this.tieBreakingInformation != null && hand.getTieBreakingInformation() != null){

                DebugTool.loge("SIZE TIE = " + this.tieBreakingInformation.size());
                DebugTool.loge("SIZE TIE2 = " + hand.getTieBreakingInformation().size());

                CardsSort.sortCardSuit(this.tieBreakingInformation);
                CardsSort.sortCardSuit(hand.getTieBreakingInformation());
                // Walks both lists from their last index down comparing rank only (card % 13), so
                // 14 and 1 compare equal, until the shorter list ends.
                for(int i= this.tieBreakingInformation.size()-1, j = hand.getTieBreakingInformation().size()-1;i>=0 && j>=0;i--, j--){

                    // For example, cards 25 and 12 both have rank 12, so the walk moves on to the
                    // next pair.
                    int diffCard = (this.tieBreakingInformation.get(i) % 13) - (hand.getTieBreakingInformation().get(j) % 13);
                    if(diffCard!=0)
                        return diffCard;
                }
            }

            // Reached when either tie-breaking list is null or when every compared tie-breaking
            // rank matched.
            CardsSort.sortCardSuit(this.cardsHole);
            CardsSort.sortCardSuit(hand.getCardsHole());

            // One index serves both lists and is taken from this hand's size, so the other hand
            // needs at least as many hole cards.
            for(int i=this.cardsHole.size()-1;i>=0;i--){

                int diffCard= (this.cardsHole.get(i) % 13) -(hand.getCardsHole().get(i) % 13);
                if(diffCard !=0)
                    return diffCard;
            }
        }

        // Zero here means the levels were equal and every compared rank matched.
        return diff;

    }
}
