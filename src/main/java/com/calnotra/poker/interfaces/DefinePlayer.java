/*
 * Shared int constants for seat positions, player ids, betting actions and table sizes, used in
 * place of enums so that values can be compared and stored as plain ints.
 */
package com.calnotra.poker.interfaces;

public interface DefinePlayer {

	/* Name of the positions */
	public static final int SB = 0;
	public static final int BB = 1;
	public static final int UTG1 = 2;
	public static final int UTG2 = 3;
	public static final int MP1 = 4;
	public static final int MP2 = 5;
	public static final int MP3 = 6;
	public static final int CO = 7;
	public static final int DEALER = 8;
	
	/* The id of the players */
	public static final int PLAYER_1 = 0;
	public static final int PLAYER_2 = 1;
	public static final int PLAYER_3 = 2;
	public static final int PLAYER_4 = 3;
	public static final int PLAYER_5 = 4;
	public static final int PLAYER_6 = 5;
	public static final int PLAYER_7 = 6;
	public static final int PLAYER_8 = 7;
	public static final int PLAYER_9 = 8;
	
	/* Actions of the players */
	public static final int ACTION_FOLD = 0;
	public static final int ACTION_CALL = 1;
	public static final int ACTION_RAISE = 2;
	public static final int ACTION_CHECK = 3;
	public static final int ACTION_ALL_IN = 4;
	
	/* Game types */
	public static final int TWO_PLAYER = 2;
	public static final int THREE_PLAYER = 3;
	public static final int FOUR_PLAYER = 4;
	public static final int FIVE_PLAYER = 5;
	public static final int SIX_PLAYER = 6;
	public static final int SEVEN_PLAYER = 7;
	public static final int EIGHT_PLAYER = 8;
	public static final int NINE_PLAYER = 9;
	public static final int POS_3H = 3;
	public static final int POS_6H = 6;
	public static final int POS_9H = 9;
	public static final int POS_12H = 12;
}
