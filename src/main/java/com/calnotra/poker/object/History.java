/*
 * Holds one history row. The constructor sets every field in declaration order, and the class has
 * no accessors.
 */
package com.calnotra.poker.object;

/**
 * A row of the history table: the time played, the last balance and the win and lose counts of
 * one user in one game.
 */
public class History {
	private long id;
	private long time;
	private long balance;
	private long win;
	private long lose;
	private String name;
	private long userId;
	private long gameId;

	public History(long id, long time, long balance, long win, long lose, String name, long userId, long gameId) {
		this.id = id;
		this.time = time;
		this.balance = balance;
		this.win = win;
		this.lose = lose;
		this.name = name;
		this.userId = userId;
		this.gameId = gameId;
	}
}
