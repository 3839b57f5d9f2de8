/*
 * Runs a poker table where seat 0 is the person using the app and every seat, including seat 0,
 * gets a RobotPoker entry, though only seats other than 0 ever have it decide. A hand flows from
 * the play button to dealCards, then to endCard when the deal animation ends, which builds every
 * seat's hand strength and posts message 22 so PokerHandler posts the blinds. Each action, from a
 * bot or from the buttons, posts StepTask after one second; StepTask sends message 21, and
 * PokerHandler then plays the next seat, opens the next street through advanceBettingRound, or
 * calls finishHand. The methods share nextActorSeat, raisedIndex, the per-street money array,
 * totalBet, playerTotalBets and stepNumber, so they must run in this order on the handler's
 * thread. finishHand shows the whole board, splits the stakes with settlePots and schedules
 * nextHandTask five seconds later.
 */
package com.calnotra.poker.presentation.play;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.calnotra.poker.R;
import com.calnotra.poker.android.RobotPoker;
import com.calnotra.poker.animation.AnimationThreeCard;
import com.calnotra.poker.animation.CountDownAnimation;
import com.calnotra.poker.database.PokerDatabaseDAO;
import com.calnotra.poker.debug.DebugTool;
import com.calnotra.poker.interfaces.EndCardListener;
import com.calnotra.poker.interfaces.EndShowCard;
import com.calnotra.poker.object.User;
import com.calnotra.poker.poker.BettingRound;
import com.calnotra.poker.poker.BettingRoundName;
import com.calnotra.poker.poker.ContextAction;
import com.calnotra.poker.poker.ContextInformation;
import com.calnotra.poker.poker.HandPower;
import com.calnotra.poker.poker.HandStrengthEvaluator;
import com.calnotra.poker.poker.PlayerControll;
import com.calnotra.poker.poker.PokerCharacter;
import com.calnotra.poker.poker.PokerRaise;
import com.calnotra.poker.poker.PokerState;
import com.calnotra.poker.poker.PokerUtils;
import com.calnotra.poker.poker.phase1.PlayerPhaseIBluff;
import com.calnotra.poker.poker.phase1.PlayerPhaseINormal;
import com.calnotra.poker.poker.phase2.PlayerPhaseIIBluff;
import com.calnotra.poker.poker.phase2.PlayerPhaseIINormal;
import com.calnotra.poker.poker.phase3.PlayerPhaseIIIAgressive;
import com.calnotra.poker.poker.phase3.PlayerPhaseIIIConservative;
import com.calnotra.poker.utils.CardsUtils;
import com.calnotra.poker.utils.CardsWin;
import com.calnotra.poker.utils.Utils;
import com.calnotra.poker.widget.VerticalProgressSeekBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

import unnamed.PokerAdCloseListener;
import unnamed.BetSliderListener;
import unnamed.HandPowerComparator;
import unnamed.CardRevealAnimationListener;
import unnamed.PokerAnimationEndListener;
import unnamed.NewGameRunnable;
import unnamed.ResultMessageRunnable;

public class ActivityPoker extends PlayPoker implements View.OnClickListener, EndCardListener, EndShowCard {

    /**
     * Counts board reveals: 1 before the first three board cards are shown, raised by one in
     * advanceBettingRound after each reveal, up to 4. At 4 the next closing step finishes the
     * hand; endCard sets it back to 1 for each deal.
     */
    private int stepNumber = 1;
    /**
     * Sent to the bots and to ContextAction so decisions know which street they belong to;
     * advanceBettingRound moves it forward and startNewGame resets it.
     */
    private BettingRoundName roundPhase = BettingRoundName.PRE_FLOP;
    private boolean isAllIn = false;
    /**
     * True at the start of every street after the first, set by a bot's check and cleared by any
     * raise. It decides whether seat 0's middle button checks or calls.
     */
    private boolean canCheck = false;
    /**
     * Seat at which the street closes: when the turn pointer reaches it, message 21 ends the
     * street instead of playing another turn. It holds the last raiser, the first seat to act in a
     * new street, or the big blind after the deal.
     */
    private int raisedIndex = 0;
    /**
     * Value findActiveSeat returns when no seat can act; it is negative, so it can never match a
     * seat index.
     */
    private final int NO_ACTIVE_SEAT = -5;
    private final int maxRaises = 4;

    /**
     * One HandPower per seat, built from all seven cards once the deal ends; a fold removes that
     * seat's entry, so settlePots pays only hands still in.
     */
    private List<HandPower> sortedHands = new ArrayList<>();

    /**
     * Users who have not folded this hand; its size is the player count given to the bots, to
     * ContextAction and to the hand evaluator.
     */
    private List<User> activePlayers;
    /**
     * Shuffled cards left after the private cards are dealt; its first five entries are also read
     * as the board, and it is passed to the evaluator and to the bots.
     */
    private Vector<Integer> deck;
    /**
     * Board cards shown so far in this hand: empty, then three, four and five entries as the
     * streets open.
     */
    private Vector<Integer> communityCards;

    /**
     * Six bot strategies; every seat gets one at random in onCreate and again in startNewGame.
     */
    private PlayerControll[] playerControls;
    private RobotPoker[] bots;

    private BettingRound currentStep;
    /**
     * Each user's total stake for the whole hand, keyed by the User object. Pot odds read it, and
     * settlePots pays it out and lowers it as it goes.
     */
    private final Map<User, Long> playerTotalBets = new HashMap<>();
    /**
     * Raises made on the current street; reset to 0 when a street opens or a new hand starts.
     */
    private int raisesThisRound = 0;
    private PokerDatabaseDAO databaseDao;

    /**
     * The five board cards taken from the deck at the deal and kept hidden until
     * advanceBettingRound or revealBoard shows them.
     */
    private int fCard1 = 0;
    private int fCard2 = 0;
    private int fCard3 = 0;
    private int tCard = 0;
    private int rCard = 0;

    /**
     * Street total that seat 0 wants to reach with a raise; the raise button sets a starting value
     * and the slider listener changes it.
     */
    private long raiseAmount;
    private ImageView boardCard1, boardCard2, boardCard3, boardCard4, boardCard5;
    private Button checkButton, raiseButton, foldButton;
    private Animation toMiddleAnimation, fromMiddleAnimation;
    private VerticalProgressSeekBar raiseSeekBar;
    private HandStrengthEvaluator handEvaluator;

    private VerticalProgressSeekBar.VerticalProgressSeekBarListener raiseSeekBarListener = new BetSliderListener(this);
    /**
     * Built while the activity is constructed on the main thread, so the no-argument Handler
     * constructor binds it to that thread's looper and every delayed step runs there.
     */
    private final PokerHandler pokerHandler = new PokerHandler(this);
    private StepTask stepTask;
    /**
     * Scheduled by finishHand five seconds after a hand is settled.
     */
    private final Runnable nextHandTask = new NewGameRunnable(this);
    /**
     * Posted by endCard half a second after a successful deal.
     */
    private final Runnable firstTurnTask = new ResultMessageRunnable(this);

    // Accessors used by the listeners and runnables that live outside this class
    public static long getHighestBetOf(ActivityPoker poker) {
        return poker.getHighestBet();
    }

    public static long setRaiseAmount(ActivityPoker poker, long raiseAmount) {
        poker.raiseAmount = raiseAmount;
        return raiseAmount;
    }

    public static Animation setToMiddleAnimation(ActivityPoker poker, Animation animation) {
        poker.toMiddleAnimation = animation;
        return animation;
    }

    public static long getRaiseAmount(ActivityPoker poker) {
        return poker.raiseAmount;
    }

    public static Animation setFromMiddleAnimation(ActivityPoker poker, Animation animation) {
        poker.fromMiddleAnimation = animation;
        return animation;
    }

    public static VerticalProgressSeekBar getRaiseSeekBar(ActivityPoker poker) {
        return poker.raiseSeekBar;
    }

    public static Animation getFromMiddleAnimation(ActivityPoker poker) {
        return poker.fromMiddleAnimation;
    }

    public static PokerHandler getPokerHandler(ActivityPoker poker) {
        return poker.pokerHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindBettingControls();
        dealerSeat = 0;
        setDealer();
        cardAnimation = new AnimationThreeCard(getApplicationContext(), tableLayout, cardGroups, cardMovingView, this,
                layoutMoney, textMoney, betAllLayout, betAllText, this, animationTexts);

        stepTask = new StepTask(this);
        communityCards = new Vector<>();
        deck = new Vector<>();
        bots = new RobotPoker[numberPlayers];
        activePlayers = new ArrayList<>();
        handEvaluator = new HandStrengthEvaluator();
        databaseDao = PokerDatabaseDAO.getInstance(getApplicationContext());
        playerControls = new PlayerControll[6];

        playerControls[0] = new PlayerPhaseINormal();
        playerControls[1] = new PlayerPhaseIBluff();
        playerControls[2] = new PlayerPhaseIINormal(databaseDao);
        playerControls[3] = new PlayerPhaseIIBluff(databaseDao);
        // One PlayerPhaseIINormal instance is shared by both phase III strategies; it is a
        // separate object from the one in slot 2.
        PlayerPhaseIINormal baseII = new PlayerPhaseIINormal(databaseDao);
        playerControls[4] = new PlayerPhaseIIIAgressive(baseII, databaseDao);
        playerControls[5] = new PlayerPhaseIIIConservative(baseII, databaseDao);

        //initialize bots
        for (int i = 0; i < numberPlayers; i++) {
            bots[i] = new RobotPoker();
            bots[i].pokerCharacter = PokerCharacter.getRandom();
            users[i].setListStates(new ArrayList<PokerState>());
            activePlayers.add(users[i]);
            bots[i].playerControll = playerControls[new Random().nextInt(playerControls.length)];
        }

        currentStep = new BettingRound();
        trackView(getString(R.string.ga_lobby));
        mInterstitialAd.setAdListener(new PokerAdCloseListener(this));
    }

    /**
     * Finds the three action buttons and the five board views, routes clicks to onClick, and
     * leaves the buttons off until seat 0's turn comes.
     */
    private void bindBettingControls() {
        checkButton = findViewById(R.id.btnCheck);
        raiseButton = findViewById(R.id.btnRaise);
        raiseButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        foldButton = findViewById(R.id.btnFold);
        foldButton.setOnClickListener(this);
        boardCard1 = findViewById(R.id.imvCard1);
        boardCard2 = findViewById(R.id.imvCard2);
        boardCard3 = findViewById(R.id.imvCard3);
        boardCard4 = findViewById(R.id.imvCard4);
        boardCard5 = findViewById(R.id.imvCard5);
        disablePlayerButtons();
        raiseSeekBar = findViewById(R.id.raiseMoney);
        raiseSeekBar.setListener(raiseSeekBarListener);
    }

    private void disablePlayerButtons() {
        raiseButton.setEnabled(false);
        checkButton.setEnabled(false);
        foldButton.setEnabled(false);
    }

    /**
     * Turns the buttons on for seat 0 and labels the middle one: check when canCheck is true, all
     * in when the amount needed to call is more than seat 0's balance, and call otherwise.
     * Example: highest bet 400, seat 0 has 100 on the street and a balance of 250, so 300 is more
     * than 250; the label reads all in and raise stays off.
     */
    private void enablePlayerButtons() {
        raiseButton.setEnabled(true);
        checkButton.setEnabled(true);
        foldButton.setEnabled(true);
        if (canCheck) {
            checkButton.setText(getString(R.string.btn_check));
        } else if (getHighestBet() - money[nextActorSeat] > users[0].getBalance()) {
            checkButton.setText(getString(R.string.btn_all_in));
            raiseButton.setEnabled(false);
        } else {
            checkButton.setText(getString(R.string.btn_call));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnFold:
                if (raiseSeekBar.getVisibility() == View.VISIBLE) {
                    raiseSeekBar.setVisibility(View.GONE);
                }
                disablePlayerButtons();
                // Folding drops seat 0 from activePlayers and sortedHands, so it neither counts as
                // active nor collects in settlePots.
                foldSeat(0);
                users[0].getListStates().add(PokerState.FOLD);
                recordDecision(0, PokerState.FOLD);
                pokerHandler.postDelayed(stepTask, 1000);
                break;
            case R.id.btnRaise:
                // The first tap only opens the slider and the second tap confirms. The slider
                // starts at one blind unit above the highest bet: amount 50 and highest bet 100
                // give 150.
                if (raiseSeekBar.getVisibility() == View.GONE) {
                    raiseAmount = amount + getHighestBet();
                    raiseSeekBar.setHintText(Utils.formatMoneyNormal(raiseAmount) + "$");
                    raiseSeekBar.setVisibility(View.VISIBLE);
                    raiseButton.setText(getString(R.string.btn_confirm));
                } else {
                    raiseSeekBar.setVisibility(View.GONE);
                    raiseButton.setText(getString(R.string.btn_raise));
                    userNames[0].setText(getString(R.string.btn_raise));
                    // raiseAmount is the street total to reach, so seat 0 adds what it lacks of it.
                    // A raise at or above the balance is capped to the balance and shown as all
                    // in.
                    if (raiseAmount < users[0].getBalance()) {
                        // Example: raiseAmount 300, money[0] 100 and balance 1000, so addBet adds
                        // 200 and the street total becomes 300.
                        addBet(0, raiseAmount - money[0]);
                    } else {
                        addBet(0, users[0].getBalance());
                        userNames[0].setText(getString(R.string.btn_all_in));
                    }
                    // Seat 0 is now the closing seat, so the street ends when the turn comes back
                    // to it without a further raise.
                    raisedIndex = 0;
                    canCheck = false;
                    showSeatBet(0);
                    disablePlayerButtons();
                    raisesThisRound++;
                    recordDecision(0, PokerState.RAISE);
                    users[0].getListStates().add(PokerState.RAISE);
                    pokerHandler.postDelayed(stepTask, 1000);
                }
                break;

            case R.id.btnCheck:
                if (raiseSeekBar.getVisibility() == View.VISIBLE) {
                    raiseSeekBar.setVisibility(View.GONE);
                }
                disablePlayerButtons();
                // A check places no bet, so only the label changes; otherwise callSeat pays what
                // is needed to match the highest bet.
                if (canCheck) {
                    userNames[0].setText(getString(R.string.btn_check));
                    pokerHandler.postDelayed(stepTask, 1000);
                    recordDecision(0, PokerState.CHECK);
                    users[0].getListStates().add(PokerState.CHECK);
                } else {
                    callSeat(0);
                    showSeatBet(0);
                    users[0].getListStates().add(PokerState.CALL);
                    recordDecision(0, PokerState.CALL);
                    pokerHandler.postDelayed(stepTask, 1000);
                }
                break;
            case R.id.btPlayGame:
                // Deals a new hand; endCard picks up from there once the deal animation ends.
                dealCards();
                break;
        }
    }

    @Override
    public void startNewGame(boolean startGame) {
        clearCard3Cay();
        communityCards.clear();
        deck.clear();
        goneBet();
        turnLightsOff();
        boardCard1.setVisibility(View.INVISIBLE);
        boardCard2.setVisibility(View.INVISIBLE);
        boardCard3.setVisibility(View.INVISIBLE);
        boardCard4.setVisibility(View.INVISIBLE);
        boardCard5.setVisibility(View.INVISIBLE);
        totalBet = 0;
        canCheck = false;
        activePlayers.clear();
        raisesThisRound = 0;
        roundPhase = BettingRoundName.PRE_FLOP;

        for (int i = 0; i < numberPlayers; i++) {
            money[i] = 0;
            layoutMoney[i].setVisibility(View.GONE);
            this.users[i].getListStates().clear();
            activePlayers.add(this.users[i]);
            bots[i].playerControll = playerControls[new Random().nextInt(playerControls.length)];
        }
        for (User user : users) {
            user.setIsSkip(false);
        }
        // Drops any StepTask still pending from the last hand, so no turn from it can run after
        // the reset.
        pokerHandler.removeCallbacks(stepTask);
        addBonusToUsers(users);
        showUpdateMoney();
        // When checkMinimumMoney says seat 0 lacks the money to play, the play button stays hidden
        // and a toast says so.
        if (checkMinimumMoney(users[0])) {
            Utils.showToast(getApplicationContext(), getString(R.string.empty_money));
            playButton.setVisibility(View.GONE);
        } else {
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCountDownFinished(CountDownAnimation animation) {

    }

    @Override
    public void endCard(boolean isSuccess) {
        if (isSuccess) {
            stepNumber = 1;
            isAllIn = true;
            raisedIndex = bigBlindSeat;
            buildHandPowers();
            pokerHandler.postDelayed(firstTurnTask, 500);
            pokerHandler.sendEmptyMessage(22);
        }
    }

    @Override
    public void endShowCard(boolean isSuccess) {

    }

    @Override
    public void showBet(int seat) {

    }

    /**
     * Shuffles, gives each seat two cards and removes them from the deck, then reads the next five
     * cards as the board. Those five stay in the deck, which is then given to handEvaluator.init.
     */
    private void dealCards() {
        deck = CardsUtils.shuffleCard();
        List<Vector<Integer>> cards = CardsWin.shareCardBaCay(deck, 2);
        for (int i = 0; i < numberPlayers; i++) {
            users[i].setCards(cards.get(i));
            deck.removeAll(cards.get(i));
        }
        DebugTool.loge("SIZE FLOP AFTER = " + deck.size());
        fCard1 = deck.get(0);
        fCard2 = deck.get(1);
        fCard3 = deck.get(2);
        tCard = deck.get(3);
        rCard = deck.get(4);

        DebugTool.loge("LENGHT: " + users.length);
        cardAnimation.setMyCards(users, dealerSeat - 1);
        playButton.setVisibility(View.GONE);
        handEvaluator.init(deck);
    }

    private void turnLightsOff() {
        turnLight1.setVisibility(View.GONE);
        turnLight2.setVisibility(View.GONE);
        turnLight3.setVisibility(View.GONE);
        turnLight4.setVisibility(View.GONE);
        turnLight5.setVisibility(View.GONE);
        turnLight6.setVisibility(View.GONE);
        turnLight7.setVisibility(View.GONE);
        turnLight8.setVisibility(View.GONE);
        turnLight9.setVisibility(View.GONE);
    }

    /**
     * Lights only the light of nextActorSeat, for seats 0 to 8. A bot seat plays at once; for seat
     * 0, the street is advanced without asking when only one seat can still contend and the river
     * street has not been reached, and otherwise the buttons are turned on. Callers run
     * moveToNextSeat right after this, before the one-second StepTask fires.
     */
    private void startTurn() {
        turnLightsOff();
        switch (nextActorSeat) {
            case 0:
                turnLight1.setVisibility(View.VISIBLE);
                break;
            case 1:
                turnLight2.setVisibility(View.VISIBLE);
                break;
            case 2:
                turnLight3.setVisibility(View.VISIBLE);
                break;
            case 3:
                turnLight4.setVisibility(View.VISIBLE);
                break;
            case 4:
                turnLight5.setVisibility(View.VISIBLE);
                break;
            case 5:
                turnLight6.setVisibility(View.VISIBLE);
                break;
            case 6:
                turnLight7.setVisibility(View.VISIBLE);
                break;
            case 7:
                turnLight8.setVisibility(View.VISIBLE);
                break;
            case 8:
                turnLight9.setVisibility(View.VISIBLE);
                break;
        }
        if (nextActorSeat != 0) {
            playBotTurn();
        } else {
            if (hasSingleContender() && BettingRoundName.POST_RIVER != roundPhase) {
                advanceBettingRound();
            } else {
                enablePlayerButtons();
            }
        }
    }

    /**
     * Posts the small blind at one unit and the big blind at two: amount 50 gives 50 and 100, and
     * the pot shows 150.
     */
    private void postBlinds() {
        addBet(smallBlindSeat, amount);
        showSeatBet(smallBlindSeat);
        addBet(bigBlindSeat, amount * 2L);
        showSeatBet(bigBlindSeat);
    }

    /**
     * Shows the seat's bet for the street and its balance, which addBet has already charged. A
     * seat whose entry is zero is left unchanged.
     */
    private void showSeatBet(int index) {
        if (money[index] != 0) {
            if (layoutMoney[index].getVisibility() == View.GONE) {
                layoutMoney[index].setVisibility(View.VISIBLE);
            }
            textMoney[index].setText(Utils.formatMoneyNormal(money[index]));
            userMoneys[index].setText(Utils.formatMoneyNormal(users[index].getBalance()));
            betAllText.setText(Utils.formatMoneyNormal(totalBet));
        }
    }

    /**
     * Moves the turn to the previous seat, wrapping from 0 to numberPlayers - 1. It keeps moving
     * past folded seats and seats with no balance. Such a seat still stops the walk when it is
     * raisedIndex, so the street can close there. The loop takes at most numberPlayers steps.
     */
    private void moveToNextSeat() {
        // Example with numberPlayers 5: seat 0 moves to 4, and if seat 4 has folded and is not
        // raisedIndex, on to 3.
        nextActorSeat = nextActorSeat - 1 < 0 ? numberPlayers - 1 : nextActorSeat - 1;

        for (int i = 0; i < numberPlayers; i++) {
            if (!users[nextActorSeat].isSkip() || raisedIndex == nextActorSeat) {
                if (users[nextActorSeat].getBalance() > 0 || raisedIndex == nextActorSeat) {
                    break;
                } else {
                    nextActorSeat = nextActorSeat - 1 < 0 ? numberPlayers - 1 : nextActorSeat - 1;
                }
            } else {
                nextActorSeat = nextActorSeat - 1 < 0 ? numberPlayers - 1 : nextActorSeat - 1;
            }
        }
    }

    /**
     * Passes the decision of the given seat to currentStep. Pot odds use that seat's stake so far,
     * and hand strength is measured against the current board and the number of active players.
     */
    private void recordDecision(int seat, PokerState state) {
        double potOdds = PokerUtils.calculatePotOdds(getHighestBet(),
                totalBet, playerTotalBets.get(users[seat]));
        ContextAction action = new ContextAction(users[seat], state, roundPhase,
                raisesThisRound, activePlayers.size(), potOdds);
        double strength = handEvaluator.evaluate(users[seat].getCards(),
                communityCards, activePlayers.size());
        // currentStep keeps the decisions of the current street; advanceBettingRound empties it
        // with clearRound when a new street opens.
        currentStep.applyDecision(new ContextInformation(action, strength));
    }

    /**
     * Asks the seat's strategy for a decision, records it, then applies it. Both branches make the
     * same call, but the first sets canCheck to false beforehand, so on the first street a bot is
     * never offered a check.
     */
    private void playBotTurn() {
        PokerState state;
        if (stepNumber == 1) {
            canCheck = false;
            state = bots[nextActorSeat].playerControll.decide(users[nextActorSeat],
                    communityCards, roundPhase, deck, raisesThisRound,
                    activePlayers.size(), currentStep, activePlayers, canCheck, handEvaluator);

        } else {
            state = bots[nextActorSeat].playerControll.decide(users[nextActorSeat],
                    communityCards, roundPhase, deck, raisesThisRound,
                    activePlayers.size(), currentStep, activePlayers, canCheck, handEvaluator);
        }
        recordDecision(nextActorSeat, state);
        bots[nextActorSeat].pokerState = state;
        switch (state) {
            case CALL:
                callSeat(nextActorSeat);
                break;
            case CHECK:
                canCheck = true;
                userNames[nextActorSeat].setText(getString(R.string.btn_check));
                break;
            case FOLD:
                foldSeat(nextActorSeat);
                break;
            case RAISE:
                userNames[nextActorSeat].setText(getString(R.string.btn_raise));
                // The raise size is picked at random: half of totalBet or all of it. Any size the
                // switch does not handle leaves raiseValue at 0, and the bet then equals the
                // amount needed to call.
                PokerRaise raise = PokerRaise.getRandom();
                long raiseValue = 0;
                switch (raise) {
                    case POT_1_2:
                        raiseValue = totalBet / 2;
                        break;
                    case POT:
                        raiseValue = totalBet;
                        break;
                }

                // Example: totalBet 600 at half pot gives 300, and highest bet 200 with 50 already
                // in gives 150 to call. With a balance of 1000, 1000 - 300 = 700 is more than 150,
                // so the seat adds 450 and reaches 500. With a balance of 400, 100 is not more
                // than 150, so the seat goes all in with 400.
                if (users[nextActorSeat].getBalance() > getHighestBet() - money[nextActorSeat]) {
                    if (raiseValue < users[nextActorSeat].getBalance()) {
                        if (users[nextActorSeat].getBalance() - raiseValue > (getHighestBet() - money[nextActorSeat])) {
                            addBet(nextActorSeat, raiseValue + (getHighestBet() - money[nextActorSeat]));
                        } else {
                            userNames[nextActorSeat].setText(getString(R.string.btn_all_in));
                            addBet(nextActorSeat, users[nextActorSeat].getBalance());
                        }
                    } else {
                        userNames[nextActorSeat].setText(getString(R.string.btn_all_in));
                        addBet(nextActorSeat, users[nextActorSeat].getBalance());
                    }
                } else {
                    userNames[nextActorSeat].setText(getString(R.string.btn_all_in));
                    addBet(nextActorSeat, users[nextActorSeat].getBalance());
                }
                // The raiser becomes the closing seat, so every other seat gets a turn before the
                // street can end.
                raisedIndex = nextActorSeat;
                canCheck = false;
                raisesThisRound++;
                break;
            default:
                break;
        }
        // Only a call or a raise has just placed a bet that showSeatBet shows.
        if (state == PokerState.CALL || state == PokerState.RAISE) {
            showSeatBet(nextActorSeat);
        }
        users[nextActorSeat].getListStates().add(state);
        pokerHandler.postDelayed(stepTask, 1000);
    }

    /**
     * Clears the seat's cards and marks it skipped, which moveToNextSeat and findActiveSeat pass
     * over. It leaves activePlayers and sortedHands, so it cannot be paid in settlePots. Its
     * street bet stays in money, so it still counts toward the highest bet.
     */
    private void foldSeat(int index) {
        cardGroups[index].clearAllCard();
        users[index].setIsSkip(true);
        userNames[index].setText(getString(R.string.btn_fold));
        activePlayers.remove(users[index]);
        removeHandPower(users[index].getId());
    }

    /**
     * Calls by betting what the seat lacks of the current highest bet. A balance equal to or below
     * that amount goes all in with the whole balance.
     */
    private void callSeat(int index) {
        userNames[index].setText(getString(R.string.btn_call));
        long callAmount = getHighestBet() - money[index];
        if (users[index].getBalance() > callAmount) {
            addBet(index, callAmount);
        } else {
            addBet(index, users[index].getBalance());
            userNames[index].setText(getString(R.string.btn_all_in));
        }
        textMoney[index].setText(Utils.formatMoneyNormal(money[index]));
    }

    /**
     * Counts seats that have folded or have no balance left; true when exactly one seat is outside
     * that count. Example with 4 seats: 2 folded and 1 all in gives 3 + 1 == 4.
     */
    private boolean hasSingleContender() {
        int foldedCount = 0;
        for (int i = 0; i < numberPlayers; i++) {
            if (users[i].isSkip() || users[i].getBalance() <= 0) {
                foldedCount++;
            }
        }
        return foldedCount + 1 == numberPlayers;
    }

    /**
     * Highest street total among all seats, including folded ones; callSeat, the raise sizing and
     * the button labels all work out the amount to call from it.
     */
    private long getHighestBet() {
        long max = money[0];
        for (int i = 1; i < numberPlayers; i++) {
            if (max < money[i]) {
                max = money[i];
            }
        }
        return max;
    }

    /**
     * Adds this action's amount to money[index], the seat's total for the street, and takes it from
     * the seat's balance, while totalBet and the user's stake in playerTotalBets accumulate over the
     * hand.
     */
    private void addBet(int index, long value) {
        money[index] += value;
        users[index].setBalance(users[index].getBalance() - value);
        totalBet += value;
        // The first bet of the hand creates the entry; later bets replace it with the running sum.
        Long existing = playerTotalBets.get(users[index]);
        if (existing == null) {
            playerTotalBets.put(users[index], value);
        } else {
            playerTotalBets.remove(users[index]);
            playerTotalBets.put(users[index], existing + value);
        }
    }

    /**
     * Clears the street bets, then shows the next board cards for the current stepNumber and opens
     * a new street: raises reset, currentStep cleared and checking allowed. The first seat from
     * findActiveSeat both acts first and becomes raisedIndex. Because moveToNextSeat runs right
     * after its turn starts, the street closes when the pointer walks all the way back to that
     * seat. Only the third reveal checks isRoundClosed before play; at stepNumber 4 the hand ends.
     */
    private void advanceBettingRound() {
        for (int i = 0; i < numberPlayers; i++) {
            money[i] = 0;
            layoutMoney[i].setVisibility(View.GONE);
        }
        if (stepNumber == 1) {
            communityCards.add(fCard1);
            communityCards.add(fCard2);
            communityCards.add(fCard3);
            boardCard1.setVisibility(View.VISIBLE);
            boardCard1.setImageResource(R.drawable.cardback);
            animateCardDeal(boardCard1, fCard1);
            boardCard2.setVisibility(View.VISIBLE);
            boardCard2.setImageResource(R.drawable.cardback);
            animateCardDeal(boardCard2, fCard2);
            boardCard3.setVisibility(View.VISIBLE);
            boardCard3.setImageResource(R.drawable.cardback);
            animateCardDeal(boardCard3, fCard3);
            stepNumber++;
            roundPhase = BettingRoundName.POST_FLOP;
            raisesThisRound = 0;
            currentStep.clearRound();
            canCheck = true;
            nextActorSeat = findActiveSeat();
            DebugTool.loge("POS NEW BET = " + nextActorSeat);
            raisedIndex = nextActorSeat;
            if (nextActorSeat != NO_ACTIVE_SEAT) {
                startTurn();
                moveToNextSeat();
            } else {
                finishHand();
            }
        } else if (stepNumber == 2) {
            communityCards.add(tCard);
            boardCard4.setVisibility(View.VISIBLE);
            boardCard4.setImageResource(R.drawable.cardback);
            animateCardDeal(boardCard4, tCard);
            stepNumber++;
            roundPhase = BettingRoundName.POST_TURN;
            raisesThisRound = 0;
            currentStep.clearRound();
            canCheck = true;
            nextActorSeat = findActiveSeat();
            DebugTool.loge("POS NEW BET = " + nextActorSeat);
            raisedIndex = nextActorSeat;
            if (nextActorSeat != NO_ACTIVE_SEAT) {
                startTurn();
                moveToNextSeat();
            } else {
                finishHand();
            }
        } else if (stepNumber == 3) {
            communityCards.add(rCard);
            boardCard5.setVisibility(View.VISIBLE);
            boardCard5.setImageResource(R.drawable.cardback);
            animateCardDeal(boardCard5, rCard);
            stepNumber++;
            roundPhase = BettingRoundName.POST_RIVER;
            raisesThisRound = 0;
            currentStep.clearRound();
            canCheck = true;
            nextActorSeat = findActiveSeat();
            DebugTool.loge("POS NEW BET = " + nextActorSeat);
            raisedIndex = nextActorSeat;
            if (isRoundClosed()) {
                finishHand();
            } else {
                if (nextActorSeat != NO_ACTIVE_SEAT) {
                    startTurn();
                    moveToNextSeat();
                } else {
                    finishHand();
                }
            }
        } else if (stepNumber == 4) {
            finishHand();
        }
    }

    /**
     * Shows whichever board cards are still hidden for the current stepNumber: all five at 1, the
     * last two at 2, the last one at 3 and none at 4. finishHand calls it so the board is complete
     * at showdown, even when the hand ends early.
     */
    private void revealBoard() {
        if (stepNumber == 1) {
            communityCards.add(fCard1);
            communityCards.add(fCard2);
            communityCards.add(fCard3);
            boardCard1.setVisibility(View.VISIBLE);
            boardCard1.setImageResource(R.drawable.cardback);
            animateCardDeal(boardCard1, fCard1);
            boardCard2.setVisibility(View.VISIBLE);
            boardCard2.setImageResource(R.drawable.cardback);
            animateCardDeal(boardCard2, fCard2);
            boardCard3.setVisibility(View.VISIBLE);
            boardCard3.setImageResource(R.drawable.cardback);
            animateCardDeal(boardCard3, fCard3);
            communityCards.add(tCard);
            boardCard4.setVisibility(View.VISIBLE);
            boardCard4.setImageResource(R.drawable.cardback);
            animateCardDeal(boardCard4, tCard);
            communityCards.add(rCard);
            boardCard5.setVisibility(View.VISIBLE);
            boardCard5.setImageResource(R.drawable.cardback);
            animateCardDeal(boardCard5, rCard);
        } else if (stepNumber == 2) {
            communityCards.add(tCard);
            boardCard4.setVisibility(View.VISIBLE);
            boardCard4.setImageResource(R.drawable.cardback);
            animateCardDeal(boardCard4, tCard);
            communityCards.add(rCard);
            boardCard5.setVisibility(View.VISIBLE);
            boardCard5.setImageResource(R.drawable.cardback);
            animateCardDeal(boardCard5, rCard);
        } else if (stepNumber == 3) {
            communityCards.add(rCard);
            boardCard5.setVisibility(View.VISIBLE);
            boardCard5.setImageResource(R.drawable.cardback);
            animateCardDeal(boardCard5, rCard);
        }
    }

    /**
     * Works for every seat, folded or not, since all five board cards are already known after the
     * deal. The seat's two cards plus the board make seven cards, which PokerUtils.rank turns into
     * a level, and getHandCards picks the cards that form that level.
     */
    private void buildHandPowers() {
        sortedHands.clear();
        for (int i = 0; i < numberPlayers; i++) {
            Vector<Integer> allCards = new Vector<>();

            allCards.add(fCard1);
            allCards.add(fCard2);
            allCards.add(fCard3);
            allCards.add(tCard);
            allCards.add(rCard);
            allCards.addAll(users[i].getCards());

            int level = PokerUtils.rank(allCards);
            sortedHands.add(new HandPower(users[i].getId(), level, users[i].getCards(),
                    PokerUtils.getHandCards(level, allCards)));
        }
    }

    /**
     * Finds the entry by id first and removes it after the loop, because removing from an
     * ArrayList inside its for-each loop would throw ConcurrentModificationException. If ids
     * repeat, the last match is removed.
     */
    private void removeHandPower(long id) {
        HandPower result = null;

        for (HandPower hand : sortedHands) {
            if (id == hand.getId()) {
                result = hand;
            }
        }
        if (result != null) {
            sortedHands.remove(result);
        }
    }

    /**
     * Pays hands in the reverse of HandPowerComparator's order. Each hand takes, from every stake
     * including its own, no more than its own stake, which gives side pots. Example with stakes A
     * 100, B 300 and C 300 and A first: A takes 300 and B and C keep 200 each; B then takes 400; C
     * finds its stake at 0 and takes nothing. Folded seats have no hand here, so their stakes can
     * only be collected.
     */
    private void settlePots() {
        Collections.sort(sortedHands, new HandPowerComparator(this));
        Collections.reverse(sortedHands);
        for (HandPower result : sortedHands) {
            for (int i = 0; i < numberPlayers; i++) {
                if (users[i].getId() == result.getId()) {
                    long playerBet = playerTotalBets.get(users[i]);
                    long totalProfit = 0;
                    // put is only called on keys already in the map, which changes values without
                    // changing the map's structure, so doing it while iterating entrySet is
                    // allowed.
                    for (Map.Entry<User, Long> entry : playerTotalBets.entrySet()) {
                        if (playerBet >= playerTotalBets.get(entry.getKey())) {
                            totalProfit += playerTotalBets.get(entry.getKey());
                            playerTotalBets.put(entry.getKey(), 0L);
                        } else {
                            totalProfit += playerBet;
                            long remainingStake = playerTotalBets.get(entry.getKey()) - playerBet;
                            playerTotalBets.put(entry.getKey(), remainingStake);
                        }
                    }
                    long newBalance = totalProfit + users[i].getBalance();
                    users[i].setBalance(newBalance);
                    // Runs for every hand still in the list, even one that collected 0.
                    showScore(i, result.getLevel(), true);
                    DebugTool.loge("POS = " + i + " LEVEL = "
                            + Utils.getNameWin(getApplicationContext(), result.getLevel()));
                }
            }
        }
    }

    /**
     * Loads new animations on every call, so the two fields hold those of the latest card.
     * to_middle plays first; CardRevealAnimationListener receives the card id, and the from_middle
     * animation's end goes to PokerAnimationEndListener.
     */
    private void animateCardDeal(final ImageView view, final Integer cardId) {
        toMiddleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_middle);
        fromMiddleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_middle);
        view.clearAnimation();
        view.setAnimation(toMiddleAnimation);

        view.startAnimation(toMiddleAnimation);

        toMiddleAnimation.setAnimationListener(new CardRevealAnimationListener(this, view, cardId));
        fromMiddleAnimation.setAnimationListener(new PokerAnimationEndListener(this, view));
    }

    /**
     * Walks downward from the small blind, with the same wrap as moveToNextSeat, to the first
     * seat that has not folded and still has money. Returns NO_ACTIVE_SEAT when no seat qualifies,
     * and callers test for that value before acting.
     */
    private int findActiveSeat() {
        int index = smallBlindSeat;
        for (int i = 0; i < numberPlayers; i++) {
            if (!users[index].isSkip() && users[index].getBalance() > 0) {
                return index;
            } else {
                index = index - 1 < 0 ? numberPlayers - 1 : index - 1;
            }
        }
        return NO_ACTIVE_SEAT;
    }

    /**
     * Completes the board, turns face up the cards of every bot seat that has not folded (seat 0's
     * cards are shown during the deal by message 22), pays out, saves to the database and
     * schedules the next hand for five seconds later.
     */
    private void finishHand() {
        revealBoard();
        for (int i = 0; i < numberPlayers; i++) {
            if (!users[i].isSkip()) {
                if (i != 0) {
                    cardGroups[i].showCard();
                }
            }
        }

        settlePots();

        updateDatabasePoker();

        pokerHandler.postDelayed(nextHandTask, 5000);
    }

    /**
     * True when at most one seat has not folded, or when folded seats plus seats with no balance
     * number at least numberPlayers - 1; a seat that is both folded and broke is counted in both.
     * Example with 5 seats: 2 folded and 2 at zero gives 4, which is at least 4, so no more
     * betting is needed.
     */
    private boolean isRoundClosed() {
        int skipCount = 0, allInCount = 0;

        for (int i = 0; i < numberPlayers; i++) {
            if (users[i].isSkip()) {
                skipCount++;
            }
            if (users[i].getBalance() <= 0) {
                allInCount++;
            }
        }

        if (skipCount < numberPlayers - 1) {

            if (skipCount + allInCount >= numberPlayers - 1) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void onQuit() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending next-hand and step tasks, so neither runs after the activity is
        // gone.
        pokerHandler.removeCallbacks(nextHandTask);
        pokerHandler.removeCallbacks(stepTask);
    }

    /**
     * Delayed step between actions. It holds the activity only weakly, so a pending post does not
     * keep a destroyed activity in memory, and it sends message 21.
     */
    static class StepTask implements Runnable {
        private final WeakReference<ActivityPoker> activityRef;

        public StepTask(ActivityPoker activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            ActivityPoker activity = activityRef.get();
            if (activity != null) {
                ActivityPoker.getPokerHandler(activity).sendEmptyMessage(21);
            }
        }
    }

    /**
     * Static with a weak reference for the same reason as StepTask, and it does nothing once the
     * activity is collected. Message 21 plays the next turn while the pointer has not reached
     * raisedIndex; otherwise the street is over, and the handler opens the next one if betting can
     * go on and stepNumber is below 4, or else finishes the hand.
     */
    public static class PokerHandler extends Handler {
        private final WeakReference<ActivityPoker> activityRef;

        public PokerHandler(ActivityPoker activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ActivityPoker activity = activityRef.get();
            if (activity == null) return;

            switch (msg.what) {
                case 21:
                    if (activity.raisedIndex != activity.nextActorSeat) {
                        activity.startTurn();
                        activity.moveToNextSeat();
                    } else {
                        if (!activity.isRoundClosed()) {
                            if (activity.stepNumber < 4) {
                                activity.advanceBettingRound();
                            } else {
                                activity.finishHand();
                            }
                        } else {
                            activity.finishHand();
                        }
                    }
                    break;
                case 5:
                    activity.setDealer();
                    break;

                case 22:
                    // Runs right after the deal: shows the pot, turns seat 0's cards face up and
                    // posts both blinds.
                    activity.betAllLayout.setVisibility(View.VISIBLE);
                    activity.cardGroups[0].showCard();
                    activity.postBlinds();
                    break;
            }
        }
    }
}
