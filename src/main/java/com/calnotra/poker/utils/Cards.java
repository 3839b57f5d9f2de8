/*
 * Numbers the 52 cards as 0..51 and maps each number to its face image. Card 40, for example, is
 * rank 40 % 13 = 1 and suit 40 / 13 = 3, which is the three of spades. The named constants are
 * particular cards under that numbering, and several are aliases of others.
 */
package com.calnotra.poker.utils;

import com.calnotra.poker.R;

/**
 * Card n has rank n % 13 (0 = two .. 12 = ace) and suit n / 13 (0 clubs, 1 diamonds, 2 hearts,
 * 3 spades, as CardsCheck names them). The constants are cards by that numbering.
 */
public class Cards {
    /**
     * The 52 faces, indexed by card.
     */
    public static final Integer[] cards_mb = {
            R.drawable.card_0, R.drawable.card_1, R.drawable.card_2, R.drawable.card_3, R.drawable.card_4,
            R.drawable.card_5, R.drawable.card_6, R.drawable.card_7, R.drawable.card_8, R.drawable.card_9,
            R.drawable.card_10, R.drawable.card_11, R.drawable.card_12, R.drawable.card_13, R.drawable.card_14,
            R.drawable.card_15, R.drawable.card_16, R.drawable.card_17, R.drawable.card_18, R.drawable.card_19,
            R.drawable.card_20, R.drawable.card_21, R.drawable.card_22, R.drawable.card_23, R.drawable.card_24,
            R.drawable.card_25, R.drawable.card_26, R.drawable.card_27, R.drawable.card_28, R.drawable.card_29,
            R.drawable.card_30, R.drawable.card_31, R.drawable.card_32, R.drawable.card_33, R.drawable.card_34,
            R.drawable.card_35, R.drawable.card_36, R.drawable.card_37, R.drawable.card_38, R.drawable.card_39,
            R.drawable.card_40, R.drawable.card_41, R.drawable.card_42, R.drawable.card_43, R.drawable.card_44,
            R.drawable.card_45, R.drawable.card_46, R.drawable.card_47, R.drawable.card_48, R.drawable.card_49,
            R.drawable.card_50, R.drawable.card_51
    };

    /**
     * Rank 0 in each suit: 0, 13, 26 and 39 are 0 + 13 * suit for suits 0 to 3.
     */
    public static final Integer HEO_TEP = 0;
    public static final Integer HEO_RO = 13;
    public static final Integer HEO_CO = 26;
    public static final Integer HEO_BICH = 39;

    /**
     * These hold the same Integer objects as the four above rather than new values, so each pair
     * compares equal even with ==.
     */
    public static final Integer HAI_TEP = HEO_TEP;
    public static final Integer HAI_RO = HEO_RO;
    public static final Integer HAI_CO = HEO_CO;
    public static final Integer HAI_BICH = HEO_BICH;

    /**
     * Rank 1 in each suit, again 13 apart: 1, 14, 27, 40.
     */
    public static final Integer BA_TEP = 1;
    public static final Integer BA_RO = 14;
    public static final Integer BA_CO = 27;
    public static final Integer BA_BICH = 40;

    /**
     * Rank 12, the ace, in each suit; 51 is the last card and the last index of cards_mb.
     */
    public static final Integer ACE_TEP = 12;
    public static final Integer ACE_RO = 25;
    public static final Integer ACE_CO = 38;
    public static final Integer ACE_BICH = 51;

    /**
     * Two more alias sets of the aces; each name holds the same Integer as the matching ACE_
     * constant.
     */
    public static final Integer ACE_TEP_MB = ACE_TEP;
    public static final Integer ACE_RO_MB = ACE_RO;
    public static final Integer ACE_CO_MB = ACE_CO;
    public static final Integer ACE_BICH_MB = ACE_BICH;

    public static final Integer ACE_TEP_BC = ACE_TEP;
    public static final Integer ACE_RO_BC = ACE_RO;
    public static final Integer ACE_CO_BC = ACE_CO;
    public static final Integer ACE_BICH_BC = ACE_BICH;
}
