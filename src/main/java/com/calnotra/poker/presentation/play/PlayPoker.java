/*
 * An abstract Android game-table activity that seats up to nine players, shows their names,
 * balances, avatars, stakes and cards, and writes results to the local database. onCreate binds
 * all views first, then reads the table settings, then builds the players, so seat setup always
 * finds its views and arrays ready. Seat index, users[] index and User.getPos() are the same
 * number, because positions are given out in order from 0. Subclasses start each hand through
 * startNewGame and take over when the countdown ends through onCountDownFinished, and in between
 * call setDealer, setBalanceBet and updateDatabase to rotate roles, post stakes and save outcomes.
 */
package com.calnotra.poker.presentation.play;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.R;
import com.calnotra.poker.animation.AnimationThreeCard;
import com.calnotra.poker.animation.CountDownAnimation;
import com.calnotra.poker.dialog.ExitGameDialog;
import com.calnotra.poker.model.HistoryTable;
import com.calnotra.poker.model.UserTable;
import com.calnotra.poker.object.User;
import com.calnotra.poker.utils.Cards;
import com.calnotra.poker.utils.Utils;
import com.calnotra.poker.view.threecard.ThreeCardGroup;
import com.calnotra.poker.view.threecard.ThreeCardPool;
import com.calnotra.poker.view.threecard.ThreeCardPoolFactory;

import java.util.List;
import java.util.Random;

import unnamed.TextHideAnimationListener;

/**
 * Serves as the click, countdown and exit-dialog listener for its own views, so all of those
 * callbacks arrive on this activity.
 */
public abstract class PlayPoker extends BaseGame implements
		View.OnClickListener, CountDownAnimation.CountDownListener,
		ExitGameDialog.ExitGameListener {

	/**
	 * Implemented by each concrete game; the flag is passed through unchanged to the subclass.
	 */
	public abstract void startNewGame(boolean startGame);

	/**
	 * Display height in pixels, written by every onCreate; being static, the last activity created
	 * sets the value seen by all readers.
	 */
	public static int height;
	/**
	 * Replaced in loadGameSettings by the stored preference; 2 applies only until then.
	 */
	int numberPlayers = 2;// So nguoi choi
	/**
	 * Base stake; the preference value replaces 1000 in loadGameSettings, and the minimum balance
	 * and every stake are derived from it.
	 */
	public long amount = 1000;// So xu cuoc
	/**
	 * Ten times amount, so with amount 1000 a player needs at least 10000 to avoid being flagged
	 * by checkMinimumMoney.
	 */
	private long minimumMoney = 0;// so xu toi thieu de vo choi
	public User[] users;
	AnimationThreeCard cardAnimation;
	ImageView turnLight1, turnLight2, turnLight3, turnLight4, turnLight5,
			turnLight6, turnLight7, turnLight8, turnLight9;
	View cardMovingView;
	/**
	 * Starting at -5 means the first setDealer call sees a negative value and wraps to
	 * numberPlayers - 1, so the last seat deals first.
	 */
	int dealerSeat = -5;
	long gameId = -1;
	/**
	 * Taken when the activity object is created; updateDatabase records the time elapsed since
	 * then as the game length.
	 */
	long startTime = System.currentTimeMillis();
	final Random random = new Random();
	/**
	 * Stake per seat, indexed like users[]; filled by setBalanceBet and shown as a signed change
	 * by updatePlayerBalanceDisplay.
	 */
	long money[];
	/**
	 * Running pot; setBalanceBet only adds to it, so its earlier value carries into each new sum.
	 */
	long totalBet = 0;
	RelativeLayout tableLayout, betAllLayout;
	TextView betAllText;

	/**
	 * One card group per seat, created in setupPlayerSeat; a seat whose setup did not run keeps a
	 * null entry.
	 */
	ThreeCardGroup[] cardGroups = null;
	TextView[] animationTexts = null;

	private int poolSize = 0;
	int smallBlindSeat = 0, bigBlindSeat = 0;
	/**
	 * Seat directly below the big blind, wrapping to the top, as computed at the end of setDealer.
	 */
	int nextActorSeat;
	Button playButton;

	/**
	 * Win flag per seat; true makes the shown change positive, and setBalanceBet clears every flag
	 * to false.
	 */
	boolean[] resultGames;

	/**
	 * Per-seat view arrays filled by setupPlayerSeat, so code that knows only a seat index can
	 * reach that seat's views.
	 */
	RelativeLayout[] layoutMoney;
	TextView[] textMoney, userNames, userMoneys;

	// Sets the money animation of the given game and returns it
	public static Animation setMoneyAnimation(PlayPoker poker,
			Animation animation) {
		// Static, so code holding a PlayPoker reference can swap the animation in;
		// showAnimatedText reloads moneyAnimation from resources on every call, so a swapped-in
		// value lasts only until the next animated text.
		poker.moneyAnimation = animation;
		return animation;
	}

	/**
	 * Keeps the screen on while the table is shown, then sets up views, settings and players in a
	 * fixed order.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.player_poker);

		// Views must be bound before loadGameSettings, which writes to amountText and gameNameText
		// and may remap seat views for four players.
		bindPlayerViews();
		bindControls();
		bindTableViews();
		setControlListeners();

		// Settings come before initPlayers because numberPlayers sizes every per-seat array there
		// and the four-player remap must be done before seats are filled.
		loadGameSettings();
		initPlayers();

		// Shrinks to half size about the view's centre; fromX and toX are 1.0 and 0.5, with 0.5
		// pivots relative to the view itself.
		ScaleAnimation scaleIn = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		AlphaAnimation fadeOut = new AlphaAnimation(1, 0.0f);

		// shareInterpolator false lets the overshoot apply to the scale only, while the fade keeps
		// its own default interpolator.
		moneyAnimationSet = new AnimationSet(false);
		scaleIn.setInterpolator(new OvershootInterpolator());
		moneyAnimationSet.addAnimation(scaleIn);
		moneyAnimationSet.addAnimation(fadeOut);

	}

	/**
	 * Reads player count and stake from preferences and the game type from the launching intent
	 * extra "type game", which is also shown as the table title.
	 */
	private void loadGameSettings() {
		numberPlayers = MyPreference.getNumberPlayers(getApplicationContext());
		amount = MyPreference.getAmount(getApplicationContext());
		// Example: a stored amount of 500 gives a minimumMoney of 5000.
		minimumMoney = amount * 10;

		amountText.setText(Utils.formatMoneyNormal(amount));
		gameType = getIntent().getStringExtra("type game");
		gameNameText.setText(gameType);

		// Every seat's ThreeCardPool is built with this size and with cardImageIds, so both must
		// be set before setupPlayerSeat runs.
		poolSize = 2;
		cardImageIds = Cards.cards_mb;

		// FOUR_PLAYER is compared with the preference value; when they match, the seat views are
		// remapped before any seat is filled.
		if (numberPlayers == FOUR_PLAYER) {
			shiftViewsForFourPlayers();
		}
	}

	/**
	 * Allocates every per-seat array at numberPlayers length, loads the current user into seat 0
	 * and the others after it, and then refreshes the money labels.
	 */
	private void initPlayers() {
		moneyAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.animation_money);
		// Each of these arrays has numberPlayers entries and is indexed by seat, which
		// setupPlayerSeat relies on when it stores views at users[position].
		users = new User[numberPlayers];

		layoutMoney = new RelativeLayout[numberPlayers];
		textMoney = new TextView[numberPlayers];
		animationTexts = new TextView[numberPlayers];
		money = new long[numberPlayers];
		resultGames = new boolean[numberPlayers];
		cardMovingView = findViewById(R.id.card_moving);

		cardGroups = new ThreeCardGroup[users.length];
		userNames = new TextView[numberPlayers];
		userMoneys = new TextView[numberPlayers];

		// Requests numberPlayers - 1 other users from the database, passing userId; the list's
		// length sets how many seats after seat 0 get filled.
		List<User> otherPlayers = UserTable.getPlayer(database,
				numberPlayers - 1, userId);
		User currentUser = UserTable.getOneUser(database, userId);
		// Seat 0 is filled only when the current user is found; its position is set to 0 before
		// its views are set up, since setupPlayerSeat reads users[0].
		if (currentUser != null) {
			users[0] = currentUser;
			users[0].setPos(0);
			setupPlayerSeat(users[0].getPos());
			userNames[0] = player1NameText;
			userMoneys[0] = player1MoneyText;
		}
		// Each opponent takes the position one above the previous user's, so with three opponents
		// positions run 1, 2, 3 and each equals its array index.
		int playerCount = otherPlayers.size();
		for (int i = 0; i < playerCount; i++) {
			users[i + 1] = otherPlayers.get(i);
			users[i + 1].setPos(users[i].getPos() + 1);
			setupPlayerSeat(users[i + 1].getPos());
		}
		// Runs after every seat is filled, so balances are adjusted before showUpdateMoney writes
		// them to the labels.
		addBonusToUsers(users);
		showUpdateMoney();
	}

	/**
	 * Binds the nine fixed seats of the layout; unused seats stay bound so that goneBet and the
	 * four-player remap can still reach them.
	 */
	private void bindPlayerViews() {
		player1Layout = findViewById(R.id.rlPlayer1);
		player1NameText = findViewById(R.id.tvNamePlayer1);
		player1MoneyText = findViewById(R.id.tvMoneyPlayer1);
		player1AnimationText = findViewById(R.id.tvAnimation1h);
		player1Avatar = findViewById(R.id.imvAvatarPlayer1);
		turnLight1 = findViewById(R.id.turnLight1);
		player1BetText = findViewById(R.id.textMoneyBet1);
		player1BetLayout = findViewById(R.id.rlBet1);
		player1CardLayout = findViewById(R.id.groupCard1);

		player2Layout = findViewById(R.id.rlPlayer2);
		player2NameText = findViewById(R.id.tvNamePlayer2);
		player2MoneyText = findViewById(R.id.tvMoneyPlayer2);
		player2AnimationText = findViewById(R.id.tvAnimation2h);
		player2Avatar = findViewById(R.id.imvAvatarPlayer2);
		turnLight2 = findViewById(R.id.turnLight2);
		player2BetText = findViewById(R.id.textMoneyBet2);
		player2BetLayout = findViewById(R.id.rlBet2);
		player2CardLayout = findViewById(R.id.groupCard2);

		player3Layout = findViewById(R.id.rlPlayer3);
		player3NameText = findViewById(R.id.tvNamePlayer3);
		player3MoneyText = findViewById(R.id.tvMoneyPlayer3);
		player3AnimationText = findViewById(R.id.tvAnimation3h);
		player3Avatar = findViewById(R.id.imvAvatarPlayer3);
		turnLight3 = findViewById(R.id.turnLight3);
		player3BetText = findViewById(R.id.textMoneyBet3);
		player3BetLayout = findViewById(R.id.rlBet3);
		player3CardLayout = findViewById(R.id.groupCard3);

		player4Layout = findViewById(R.id.rlPlayer4);
		player4NameText = findViewById(R.id.tvNamePlayer4);
		player4MoneyText = findViewById(R.id.tvMoneyPlayer4);
		player4AnimationText = findViewById(R.id.tvAnimation4h);
		player4Avatar = findViewById(R.id.imvAvatarPlayer4);
		turnLight4 = findViewById(R.id.turnLight4);
		player4BetText = findViewById(R.id.textMoneyBet4);
		player4BetLayout = findViewById(R.id.rlBet4);
		player4CardLayout = findViewById(R.id.groupCard4);

		player5Layout = findViewById(R.id.rlPlayer5);
		player5NameText = findViewById(R.id.tvNamePlayer5);
		player5MoneyText = findViewById(R.id.tvMoneyPlayer5);
		player5AnimationText = findViewById(R.id.tvAnimation5h);
		player5Avatar = findViewById(R.id.imvAvatarPlayer5);
		turnLight5 = findViewById(R.id.turnLight5);
		player5BetText = findViewById(R.id.textMoneyBet5);
		player5BetLayout = findViewById(R.id.rlBet5);
		player5CardLayout = findViewById(R.id.groupCard5);

		player6Layout = findViewById(R.id.rlPlayer6);
		player6NameText = findViewById(R.id.tvNamePlayer6);
		player6MoneyText = findViewById(R.id.tvMoneyPlayer6);
		player6AnimationText = findViewById(R.id.tvAnimation6h);
		player6Avatar = findViewById(R.id.imvAvatarPlayer6);
		turnLight6 = findViewById(R.id.turnLight6);
		player6BetText = findViewById(R.id.textMoneyBet6);
		player6BetLayout = findViewById(R.id.rlBet6);
		player6CardLayout = findViewById(R.id.groupCard6);

		player7Layout = findViewById(R.id.rlPlayer7);
		player7NameText = findViewById(R.id.tvNamePlayer7);
		player7MoneyText = findViewById(R.id.tvMoneyPlayer7);
		player7AnimationText = findViewById(R.id.tvAnimation7h);
		player7Avatar = findViewById(R.id.imvAvatarPlayer7);
		turnLight7 = findViewById(R.id.turnLight7);
		player7BetText = findViewById(R.id.textMoneyBet7);
		player7BetLayout = findViewById(R.id.rlBet7);
		player7CardLayout = findViewById(R.id.groupCard7);

		player8Layout = findViewById(R.id.rlPlayer8);
		player8NameText = findViewById(R.id.tvNamePlayer8);
		player8MoneyText = findViewById(R.id.tvMoneyPlayer8);
		player8AnimationText = findViewById(R.id.tvAnimation8h);
		player8Avatar = findViewById(R.id.imvAvatarPlayer8);
		turnLight8 = findViewById(R.id.turnLight8);
		player8BetText = findViewById(R.id.textMoneyBet8);
		player8BetLayout = findViewById(R.id.rlBet8);
		player8CardLayout = findViewById(R.id.groupCard8);

		player9Layout = findViewById(R.id.rlPlayer9);
		player9NameText = findViewById(R.id.tvNamePlayer9);
		player9MoneyText = findViewById(R.id.tvMoneyPlayer9);
		player9AnimationText = findViewById(R.id.tvAnimation9h);
		player9Avatar = findViewById(R.id.imvAvatarPlayer9);
		turnLight9 = findViewById(R.id.turnLight9);
		player9BetText = findViewById(R.id.textMoneyBet9);
		player9BetLayout = findViewById(R.id.rlBet9);
		player9CardLayout = findViewById(R.id.groupCard9);
	}

	/**
	 * For four players, logical seats 2, 3 and 4 are moved onto layout seats 3, 6 and 7, so the
	 * table uses layout seats 1, 3, 6 and 7.
	 */
	private void shiftViewsForFourPlayers() {
		// Seat 3's views are copied into seat 2 before seat 3 is overwritten with seat 6's;
		// reversing the order would give seat 2 the seat-6 views.
		player2Layout = player3Layout;
		player2NameText = player3NameText;
		player2MoneyText = player3MoneyText;
		player2AnimationText = player3AnimationText;
		player2Avatar = player3Avatar;
		turnLight2 = turnLight3;
		player2BetText = player3BetText;
		player2BetLayout = player3BetLayout;
		player2CardLayout = player3CardLayout;

		player3Layout = player6Layout;
		player3NameText = player6NameText;
		player3MoneyText = player6MoneyText;
		player3AnimationText = player6AnimationText;
		player3Avatar = player6Avatar;
		turnLight3 = turnLight6;
		player3BetText = player6BetText;
		player3BetLayout = player6BetLayout;
		player3CardLayout = player6CardLayout;

		player4Layout = player7Layout;
		player4NameText = player7NameText;
		player4MoneyText = player7MoneyText;
		player4AnimationText = player7AnimationText;
		player4Avatar = player7Avatar;
		turnLight4 = turnLight7;
		player4BetText = player7BetText;
		player4BetLayout = player7BetLayout;
		player4CardLayout = player7CardLayout;
	}

	/**
	 * Shows the seat at this position with users[position]'s name, balance and avatar, stores its
	 * views in the per-seat arrays and gives it a new card group; users[position] must already be
	 * set.
	 */
	private void setupPlayerSeat(int position) {
		switch (position) {
		case 0:
			player1Layout.setVisibility(View.VISIBLE);
			player1NameText.setText(users[0].getUsername());
			player1MoneyText.setText(Utils.formatMoneyNormal(users[0]
					.getBalance()));
			player1Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), users[0].getAvatar()));
			layoutMoney[0] = player1BetLayout;
			textMoney[0] = player1BetText;
			animationTexts[0] = player1AnimationText;
			userNames[0] = player1NameText;
			userMoneys[0] = player1MoneyText;

			// A new pool and group are built for each seat, so seats never share card views.
			ThreeCardPool pool = new ThreeCardPool(new ThreeCardPoolFactory(
					getApplicationContext(), cardImageIds), poolSize);
			ThreeCardGroup cardGroup = new ThreeCardGroup(
					getApplicationContext(), pool);
			// Every seat's group is built with the same setting of true.
			cardGroup.setDroppedCardType(true);
			player1CardLayout.addView(cardGroup);
			cardGroups[0] = cardGroup;

			break;
		case 1:
			player2Layout.setVisibility(View.VISIBLE);
			player2NameText.setText(users[1].getUsername());
			player2MoneyText.setText(Utils.formatMoneyNormal(users[1]
					.getBalance()));
			player2Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), users[1].getAvatar()));
			layoutMoney[1] = player2BetLayout;
			textMoney[1] = player2BetText;
			animationTexts[1] = player2AnimationText;
			userNames[1] = player2NameText;
			userMoneys[1] = player2MoneyText;

			pool = new ThreeCardPool(new ThreeCardPoolFactory(
					getApplicationContext(), cardImageIds), poolSize);
			cardGroup = new ThreeCardGroup(getApplicationContext(), pool);
			cardGroup.setDroppedCardType(true);
			player2CardLayout.addView(cardGroup);
			cardGroups[1] = cardGroup;
			break;
		case 2:
			player3Layout.setVisibility(View.VISIBLE);
			player3NameText.setText(users[2].getUsername());
			player3MoneyText.setText(Utils.formatMoneyNormal(users[2]
					.getBalance()));
			player3Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), users[2].getAvatar()));
			layoutMoney[2] = player3BetLayout;
			textMoney[2] = player3BetText;
			animationTexts[2] = player3AnimationText;
			userNames[2] = player3NameText;
			userMoneys[2] = player3MoneyText;

			pool = new ThreeCardPool(new ThreeCardPoolFactory(
					getApplicationContext(), cardImageIds), poolSize);
			cardGroup = new ThreeCardGroup(getApplicationContext(), pool);
			cardGroup.setDroppedCardType(true);
			player3CardLayout.addView(cardGroup);
			cardGroups[2] = cardGroup;
			break;
		case 3:
			player4Layout.setVisibility(View.VISIBLE);
			player4NameText.setText(users[3].getUsername());
			player4MoneyText.setText(Utils.formatMoneyNormal(users[3]
					.getBalance()));
			player4Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), users[3].getAvatar()));
			layoutMoney[3] = player4BetLayout;
			textMoney[3] = player4BetText;
			animationTexts[3] = player4AnimationText;
			userNames[3] = player4NameText;
			userMoneys[3] = player4MoneyText;

			pool = new ThreeCardPool(new ThreeCardPoolFactory(
					getApplicationContext(), cardImageIds), poolSize);
			cardGroup = new ThreeCardGroup(getApplicationContext(), pool);
			cardGroup.setDroppedCardType(true);
			player4CardLayout.addView(cardGroup);
			cardGroups[3] = cardGroup;
			break;
		case 4:
			player5Layout.setVisibility(View.VISIBLE);
			player5NameText.setText(users[4].getUsername());
			player5MoneyText.setText(Utils.formatMoneyNormal(users[4]
					.getBalance()));
			player5Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), users[4].getAvatar()));
			layoutMoney[4] = player5BetLayout;
			textMoney[4] = player5BetText;
			animationTexts[4] = player5AnimationText;
			userNames[4] = player5NameText;
			userMoneys[4] = player5MoneyText;

			pool = new ThreeCardPool(new ThreeCardPoolFactory(
					getApplicationContext(), cardImageIds), poolSize);
			cardGroup = new ThreeCardGroup(getApplicationContext(), pool);
			cardGroup.setDroppedCardType(true);
			player5CardLayout.addView(cardGroup);
			cardGroups[4] = cardGroup;
			break;
		case 5:
			player6Layout.setVisibility(View.VISIBLE);
			player6NameText.setText(users[5].getUsername());
			player6MoneyText.setText(Utils.formatMoneyNormal(users[5]
					.getBalance()));
			player6Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), users[5].getAvatar()));
			layoutMoney[5] = player6BetLayout;
			textMoney[5] = player6BetText;
			animationTexts[5] = player6AnimationText;
			userNames[5] = player6NameText;
			userMoneys[5] = player6MoneyText;

			pool = new ThreeCardPool(new ThreeCardPoolFactory(
					getApplicationContext(), cardImageIds), poolSize);
			cardGroup = new ThreeCardGroup(getApplicationContext(), pool);
			cardGroup.setDroppedCardType(true);
			player6CardLayout.addView(cardGroup);
			cardGroups[5] = cardGroup;
			break;
		case 6:
			player7Layout.setVisibility(View.VISIBLE);
			player7NameText.setText(users[6].getUsername());
			player7MoneyText.setText(Utils.formatMoneyNormal(users[6]
					.getBalance()));
			player7Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), users[6].getAvatar()));
			layoutMoney[6] = player7BetLayout;
			textMoney[6] = player7BetText;
			animationTexts[6] = player7AnimationText;
			userNames[6] = player7NameText;
			userMoneys[6] = player7MoneyText;

			pool = new ThreeCardPool(new ThreeCardPoolFactory(
					getApplicationContext(), cardImageIds), poolSize);
			cardGroup = new ThreeCardGroup(getApplicationContext(), pool);
			cardGroup.setDroppedCardType(true);
			player7CardLayout.addView(cardGroup);
			cardGroups[6] = cardGroup;
			break;
		case 7:
			player8Layout.setVisibility(View.VISIBLE);
			player8NameText.setText(users[7].getUsername());
			player8MoneyText.setText(Utils.formatMoneyNormal(users[7]
					.getBalance()));
			player8Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), users[7].getAvatar()));
			layoutMoney[7] = player8BetLayout;
			textMoney[7] = player8BetText;
			animationTexts[7] = player8AnimationText;
			userNames[7] = player8NameText;

			pool = new ThreeCardPool(new ThreeCardPoolFactory(
					getApplicationContext(), cardImageIds), poolSize);
			cardGroup = new ThreeCardGroup(getApplicationContext(), pool);
			cardGroup.setDroppedCardType(true);
			player8CardLayout.addView(cardGroup);
			cardGroups[7] = cardGroup;
			userMoneys[7] = player8MoneyText;
			break;
		case 8:
			player9Layout.setVisibility(View.VISIBLE);
			player9NameText.setText(users[8].getUsername());
			player9MoneyText.setText(Utils.formatMoneyNormal(users[8]
					.getBalance()));
			player9Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), users[8].getAvatar()));
			layoutMoney[8] = player9BetLayout;
			textMoney[8] = player9BetText;
			animationTexts[8] = player9AnimationText;
			userNames[8] = player9NameText;
			userMoneys[8] = player9MoneyText;

			pool = new ThreeCardPool(new ThreeCardPoolFactory(
					getApplicationContext(), cardImageIds), poolSize);
			cardGroup = new ThreeCardGroup(getApplicationContext(), pool);
			cardGroup.setDroppedCardType(true);
			player9CardLayout.addView(cardGroup);
			cardGroups[8] = cardGroup;
			break;

		// Positions outside 0 to 8 leave every array and view untouched.
		default:
			break;
		}
	}

	// /////////////////////////////////////////////////////////////////////////////////////
	// MENU UI
	// ////////////////////////////////////////////////////////////////////////////////////
	private ImageView menuExitButton;
	private ImageView settingButton;
	private ImageView coinIcon;
	private ImageView cameraIcon;
	private TextView amountText;
	private TextView gameNameText;

	// ////////////////////////////////////////////////////////////////////////////////////
	// Table UI
	// ////////////////////////////////////////////////////////////////////////////
	private ImageView player1Avatar, player2Avatar, player3Avatar,
			player4Avatar, player5Avatar, player6Avatar, player7Avatar,
			player8Avatar, player9Avatar;

	private TextView player1NameText, player2NameText, player3NameText,
			player4NameText, player5NameText, player6NameText, player7NameText,
			player8NameText, player9NameText;
	private TextView player1MoneyText, player2MoneyText, player3MoneyText,
			player4MoneyText, player5MoneyText, player6MoneyText,
			player7MoneyText, player8MoneyText, player9MoneyText;
	private TextView player1AnimationText, player2AnimationText,
			player3AnimationText, player4AnimationText, player5AnimationText,
			player6AnimationText, player7AnimationText, player8AnimationText,
			player9AnimationText;
	private TextView player1BetText, player2BetText, player3BetText,
			player4BetText, player5BetText, player6BetText, player7BetText,
			player8BetText, player9BetText;

	private RelativeLayout player1CardLayout, player2CardLayout,
			player3CardLayout, player4CardLayout, player5CardLayout,
			player6CardLayout, player7CardLayout, player8CardLayout,
			player9CardLayout;
	private RelativeLayout player1BetLayout, player2BetLayout, player3BetLayout,
			player4BetLayout, player5BetLayout, player6BetLayout,
			player7BetLayout, player8BetLayout, player9BetLayout;

	private RelativeLayout player1Layout, player2Layout, player3Layout,
			player4Layout, player5Layout, player6Layout, player7Layout,
			player8Layout, player9Layout;

	private TextView countText;
	private CountDownAnimation countDownAnimation;
	private Animation moneyAnimation;
	private AnimationSet moneyAnimationSet;
	private String gameType;

	private Integer[] cardImageIds;

	/**
	 * Binds the header controls; the settings button is hidden but still bound, because
	 * setControlListeners registers a click listener on it.
	 */
	private void bindControls() {
		menuExitButton = findViewById(R.id.btMenuExit);
		settingButton = findViewById(R.id.btSetting);
		coinIcon = findViewById(R.id.imvXu);
		cameraIcon = findViewById(R.id.imvCamera);
		amountText = findViewById(R.id.tvAmount);
		gameNameText = findViewById(R.id.nameGame);

		settingButton.setVisibility(View.INVISIBLE); // ẩn cài đặt

		playButton = findViewById(R.id.btPlayGame);
		playButton.setOnClickListener(this);
	}

	/**
	 * All four header views route to onClick, although onClick acts only on the exit button.
	 */
	private void setControlListeners() {
		menuExitButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		coinIcon.setOnClickListener(this);
		cameraIcon.setOnClickListener(this);
	}

	/**
	 * Binds the pot views and the countdown label and registers this activity to receive the
	 * countdown's end.
	 */
	private void bindTableViews() {
		tableLayout = findViewById(R.id.table);
		betAllLayout = findViewById(R.id.rlBetAll);
		betAllText = findViewById(R.id.textMoneyBetAll);
		countText = findViewById(R.id.tvCount);
		// When the countdown ends, it calls onCountDownEnd, which passes control to
		// onCountDownFinished.
		countDownAnimation = new CountDownAnimation(countText, 5);
		countDownAnimation.setCountDownListener(this);
	}

	/**
	 * Only the exit button opens ExitGameDialog; clicks from the other registered views match no
	 * case and do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btMenuExit:
			ExitGameDialog.getInstance().show(getFragmentManager(),
					ExitGameDialog.class.getSimpleName());
			break;
		}
	}

	/**
	 * Back opens the same exit dialog as the menu button and consumes the key; every other key
	 * goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			ExitGameDialog.getInstance().show(getFragmentManager(),
					ExitGameDialog.class.getSimpleName());
			handled = true;
			break;

		default:
			break;
		}
		if (handled) {
			return handled;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Resets every seat's name to white with its real username, then colours the dealer yellow;
	 * dealerSeat must already be a valid seat.
	 */
	private void refreshNameColors() {
		for (int i = 0; i < numberPlayers; i++) {
			userNames[i].setTextColor(Color.WHITE);
			userNames[i].setText(users[i].getUsername());
		}
		userNames[dealerSeat].setTextColor(Color.YELLOW);
	}

	/**
	 * Moves the dealer one seat down with wrapping, for example 0 to numberPlayers - 1, then
	 * relabels the dealer and blind seats and sets the first player to act.
	 */
	public void setDealer() {// dealer chuyen sang ghe truoc do
		// From the initial value -5, the first call gives numberPlayers - 1, which is then a valid
		// index for refreshNameColors.
		dealerSeat = dealerSeat - 1 < 0 ? numberPlayers - 1 : dealerSeat - 1;

		refreshNameColors();
		userNames[dealerSeat].setText(getString(R.string.txt_dealer));

		// The small blind sits one seat below the dealer and the big blind two below, both
		// wrapping to the top. With 4 players, dealer 3 gives SB 2 and BB 1, dealer 1 gives SB 0
		// and BB 3, and dealer 0 gives SB 3 and BB 2. With 2 players the dealer posts the big
		// blind.
		if (dealerSeat - 1 >= 0) {
			smallBlindSeat = dealerSeat - 1;
			if (dealerSeat - 2 >= 0) {
				bigBlindSeat = dealerSeat - 2;
			} else
				bigBlindSeat = numberPlayers - 1;

		} else {
			smallBlindSeat = numberPlayers - 1;
			if (numberPlayers > 2)
				bigBlindSeat = numberPlayers - 2;
			else
				bigBlindSeat = dealerSeat;
		}
		userNames[smallBlindSeat].setText(getString(R.string.txt_small_blind));
		userNames[smallBlindSeat].setTextColor(Color.RED);

		userNames[bigBlindSeat].setText(getString(R.string.txt_big_blind));
		userNames[bigBlindSeat].setTextColor(Color.BLUE);

		// Example with 4 players and dealer 3: big blind 1, so seat 0 acts next; with big blind 0
		// it wraps to seat 3.
		nextActorSeat = bigBlindSeat - 1 < 0 ? numberPlayers - 1
				: bigBlindSeat - 1;

		// Seat order is assigned only after smallBlindSeat is known, because the count starts at
		// that seat.
		assignSeatPositions();
	}

	/**
	 * Walks down from the small blind, wrapping to the top, and numbers the seats 0, 1, 2 and so
	 * on in setPosDefine. With 4 players and small blind 2, seats 2, 1, 0, 3 get 0, 1, 2, 3.
	 */
	private void assignSeatPositions() {
		int defPos = 0;
		int nextSeat = smallBlindSeat;
		// Runs exactly numberPlayers times, so each seat is given one number and none is given
		// twice.
		for (int i = 0; i < numberPlayers; i++) {
			users[nextSeat].setPosDefine(defPos);
			if (nextSeat - 1 < 0) {
				nextSeat = numberPlayers - 1;
			} else {
				nextSeat--;
			}
			defPos++;
		}
	}

	/**
	 * Writes each seat's balance and resets its name text, which also replaces any dealer or blind
	 * label that setDealer had written.
	 */
	public void showUpdateMoney() {
		for (int i = 0; i < numberPlayers; i++) {
			userMoneys[i]
					.setText(Utils.formatMoneyNormal(users[i].getBalance()));
			userNames[i].setText(users[i].getUsername());
		}
	}

	/**
	 * Saves each user's balance and experience, storing 0 for any balance at or below zero; no
	 * history row is written and no label changes.
	 */
	public void updateDatabasePoker() {
		for (int i = 0; i < users.length; i++) {

			UserTable.updateMoneyExperience(database, users[i].getId(),
					users[i].getBalance() <= 0 ? 0 : users[i].getBalance(),
					users[i].getExperience());
		}
	}

	/**
	 * Saves the same clamped balances as updateDatabasePoker, shows each seat's signed result,
	 * then records one history row for the current user only.
	 */
	public void updateDatabase() {
		for (int i = 0; i < users.length; i++) {

			UserTable.updateMoneyExperience(database, users[i].getId(),
					users[i].getBalance() <= 0 ? 0 : users[i].getBalance(),
					users[i].getExperience());
			// getPos() equals the array index i, so each seat's own stake and result are shown on
			// that seat's views.
			updatePlayerBalanceDisplay(users[i].getPos());
		}
		// Stores the elapsed milliseconds since startTime with seat 0's stake and win flag, under
		// the current gameId.
		HistoryTable.updateHistory(database, gameId, userId,
				System.currentTimeMillis() - startTime, money[0],
				resultGames[0], "");
	}

	/**
	 * Shows seat position's stake as a signed animated change and refreshes its balance label;
	 * position and array index are the same number.
	 */
	private void updatePlayerBalanceDisplay(int position) {
		switch (position) {
		case 0:
			// A win shows money[position] and a loss shows its negative, so a lost 2000 is passed
			// as -2000 to formatMoney.
			showAnimatedText(
					player1AnimationText,
					Utils.formatMoney(resultGames[0] ? money[0]
							: -money[0]));
			player1MoneyText.setText(Utils.formatMoneyNormal(users[0]
					.getBalance()));
			break;
		case 1:
			showAnimatedText(
					player2AnimationText,
					Utils.formatMoney(resultGames[1] ? money[1]
							: -money[1]));
			player2MoneyText.setText(Utils.formatMoneyNormal(users[1]
					.getBalance()));
			break;
		case 2:
			showAnimatedText(
					player3AnimationText,
					Utils.formatMoney(resultGames[2] ? money[2]
							: -money[2]));
			player3MoneyText.setText(Utils.formatMoneyNormal(users[2]
					.getBalance()));
			break;
		case 3:
			showAnimatedText(
					player4AnimationText,
					Utils.formatMoney(resultGames[3] ? money[3]
							: -money[3]));
			player4MoneyText.setText(Utils.formatMoneyNormal(users[3]
					.getBalance()));
			break;
		case 4:
			showAnimatedText(
					player5AnimationText,
					Utils.formatMoney(resultGames[4] ? money[4]
							: -money[4]));
			player5MoneyText.setText(Utils.formatMoneyNormal(users[4]
					.getBalance()));
			break;
		case 5:
			showAnimatedText(
					player6AnimationText,
					Utils.formatMoney(resultGames[5] ? money[5]
							: -money[5]));
			player6MoneyText.setText(Utils.formatMoneyNormal(users[5]
					.getBalance()));
			break;
		case 6:
			showAnimatedText(
					player7AnimationText,
					Utils.formatMoney(resultGames[6] ? money[6]
							: -money[6]));
			player7MoneyText.setText(Utils.formatMoneyNormal(users[6]
					.getBalance()));
			break;
		case 7:
			showAnimatedText(
					player8AnimationText,
					Utils.formatMoney(resultGames[7] ? money[7]
							: -money[7]));
			player8MoneyText.setText(Utils.formatMoneyNormal(users[7]
					.getBalance()));
			break;
		case 8:
			showAnimatedText(
					player9AnimationText,
					Utils.formatMoney(resultGames[8] ? money[8]
							: -money[8]));
			player9MoneyText.setText(Utils.formatMoneyNormal(users[8]
					.getBalance()));
			break;

		default:
			break;
		}
	}

	/**
	 * @param position
	 *            player[position]
	 * @param score
	 *            hand level when isType is true, otherwise a score
	 * @param isType
	 *            true shows the name of the hand, false the score
	 */
	public void showScore(int position, int score, boolean isType) {
		// A score is formatted as a number, while a hand level is turned into its name; both go
		// through the application context.
		String showText;
		if (!isType)
			showText = Utils.formatScore(getApplicationContext(), score);
		else
			showText = Utils.getNameWin(getApplicationContext(), score);
		// Positions outside 0 to 8 show nothing.
		switch (position) {
		case 0:
			showAnimatedText(player1AnimationText, showText);
			break;
		case 1:
			showAnimatedText(player2AnimationText, showText);
			break;
		case 2:
			showAnimatedText(player3AnimationText, showText);
			break;
		case 3:
			showAnimatedText(player4AnimationText, showText);
			break;
		case 4:
			showAnimatedText(player5AnimationText, showText);
			break;
		case 5:
			showAnimatedText(player6AnimationText, showText);
			break;
		case 6:
			showAnimatedText(player7AnimationText, showText);
			break;
		case 7:
			showAnimatedText(player8AnimationText, showText);
			break;
		case 8:
			showAnimatedText(player9AnimationText, showText);
			break;

		default:
			break;
		}
	}

	/**
	 * Shows text on a seat's animation label and plays the money animation on it, attaching a
	 * TextHideAnimationListener given this activity and that label.
	 */
	private void showAnimatedText(TextView playerAnimationText, String text) {
		// Loading a new instance on every call gives each label its own animation and listener, so
		// one seat's label does not reuse another's running animation.
		moneyAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.animation_money);
		playerAnimationText.setVisibility(View.VISIBLE);
		playerAnimationText.setText(text);
		// Stops any animation still running on this label before the new one starts.
		playerAnimationText.clearAnimation();
		// Skips the animation, leaving the text visible, when loading returned null.
		if (moneyAnimation != null) {
			moneyAnimation
					.setAnimationListener(new TextHideAnimationListener(this,
							playerAnimationText));
			playerAnimationText.startAnimation(moneyAnimation);
		}
	}

	/**
	 * Clears the cards of every seat's group; runs over all of cardGroups, whose length is
	 * users.length.
	 */
	public void clearCard3Cay() {
		for (ThreeCardGroup cardGroup : cardGroups) {
			cardGroup.clearAllCard();
		}
	}

	/**
	 * Resets every win flag and sets each seat's stake, adding each stake onto totalBet.
	 */
	public void setBalanceBet() {
		for (int i = 0; i < numberPlayers; i++) {
			resultGames[i] = false;
			// The dealer seat stakes nothing.
			if (users[i].getPos() == dealerSeat) {
				money[i] = 0;
			} else if (users[i].getPos() == 0 && dealerSeat != 0) {// người chơi chính, không phải dealer
				money[i] = amount;
			} else {
				// nextInt(5) gives 0 to 4, so other seats stake 1 to 5 times the base; with amount
				// 1000 that is 1000 to 5000.
				money[i] = amount * 1 + amount * random.nextInt(5);
			}
			// totalBet is added to, never reset, so it keeps growing across calls to this method.
			totalBet = totalBet + money[i];
		}
	}

	/**
	 * Hides all nine seats' bet layouts plus the pot; after the four-player remap some of these
	 * fields point at the same views.
	 */
	public void goneBet() {
		player1BetLayout.setVisibility(View.GONE);
		player2BetLayout.setVisibility(View.GONE);
		player3BetLayout.setVisibility(View.GONE);
		player4BetLayout.setVisibility(View.GONE);
		player5BetLayout.setVisibility(View.GONE);
		player6BetLayout.setVisibility(View.GONE);
		player7BetLayout.setVisibility(View.GONE);
		player8BetLayout.setVisibility(View.GONE);
		player9BetLayout.setVisibility(View.GONE);
		betAllLayout.setVisibility(View.GONE);
	}

	/**
	 * Refreshes only the balance label of the given position; out-of-range positions change
	 * nothing.
	 */
	public void updateTextMoney(int pos) {
		switch (pos) {
		case 0:
			player1MoneyText.setText(Utils.formatMoneyNormal(users[0]
					.getBalance()));
			break;
		case 1:
			player2MoneyText.setText(Utils.formatMoneyNormal(users[1]
					.getBalance()));
			break;
		case 2:
			player3MoneyText.setText(Utils.formatMoneyNormal(users[2]
					.getBalance()));
			break;
		case 3:
			player4MoneyText.setText(Utils.formatMoneyNormal(users[3]
					.getBalance()));
			break;
		case 4:
			player5MoneyText.setText(Utils.formatMoneyNormal(users[4]
					.getBalance()));
			break;
		case 5:
			player6MoneyText.setText(Utils.formatMoneyNormal(users[5]
					.getBalance()));
			break;
		case 6:
			player7MoneyText.setText(Utils.formatMoneyNormal(users[6]
					.getBalance()));
			break;
		case 7:
			player8MoneyText.setText(Utils.formatMoneyNormal(users[7]
					.getBalance()));
			break;
		case 8:
			player9MoneyText.setText(Utils.formatMoneyNormal(users[8]
					.getBalance()));
			break;

		default:
			break;
		}

	}

	/**
	 * Returns true when the balance is below ten times the base stake; for example, with amount
	 * 1000 a balance of 9999 gives true and 10000 gives false.
	 */
	public boolean checkMinimumMoney(User user) {
		if (user.getBalance() < minimumMoney) {
			return true;
		} else {
			return false;
		}
	}

	// CountDownAnimation.CountDownListener
	@Override
	public void onCountDownEnd(CountDownAnimation animation) {
		// Hands the end of the countdown to the subclass's onCountDownFinished, passing the same
		// animation object.
		onCountDownFinished(animation);
	}

	/**
	 * Called by onCountDownEnd; each concrete game decides what happens after the countdown.
	 */
	protected abstract void onCountDownFinished(CountDownAnimation animation);
}
