/*
 * Combines values loaded from the user table, of which only balance can change, with seat state
 * for the current hand set through setters.
 */
package com.calnotra.poker.object;

import com.calnotra.poker.poker.PokerState;

import java.util.List;
import java.util.Vector;

/**
 * A row of the user table plus the seat state of the current hand: pos is the seat (and the
 * index in the table's users array), posDefine the acting order, cards the hole cards and
 * listStates the actions taken this hand.
 */
public class User {
	private long id;
	private String username;
	private long balance;
	private String avatar;
	private long experience;

	private int pos;
	private int posDefine;
	/**
	 * Starts as an empty vector. getCards returns this vector itself, so callers that add to it
	 * change the user's hand; AnimationThreeCard reads the card count from it.
	 */
	private Vector<Integer> cards = new Vector<Integer>();
	/**
	 * Null until setListStates is called.
	 */
	private List<PokerState> listStates;
	private boolean isSkip;

	public User(long id, String username, long balance, String avatar, long experience) {
		this.id = id;
		this.username = username;
		this.balance = balance;
		this.avatar = avatar;
		this.experience = experience;
	}

	public long getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public long getBalance() {
		return balance;
	}

	/**
	 * Changes only this object; UserTable.updateMoney is what stores a balance.
	 */
	public void setBalance(long balance) {
		this.balance = balance;
	}

	public String getAvatar() {
		return avatar;
	}

	public long getExperience() {
		return experience;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public void setPosDefine(int posDefine) {
		this.posDefine = posDefine;
	}

	public Vector<Integer> getCards() {
		return cards;
	}

	public void setCards(Vector<Integer> cards) {
		this.cards = cards;
	}

	public List<PokerState> getListStates() {
		return listStates;
	}

	public void setListStates(List<PokerState> listStates) {
		this.listStates = listStates;
	}

	/**
	 * True once the player has folded this hand.
	 */
	public boolean isSkip() {
		return isSkip;
	}

	public void setIsSkip(boolean isSkip) {
		this.isSkip = isSkip;
	}
}
