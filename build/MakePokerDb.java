// Writes, as SQL on standard output, the prebuilt poker database src/main/assets/poker_db.sqlite:
// the Equivalences table with each of the 169 starting hands' share of the pot at a showdown
// against players - 1 random hands, for 2 to 9 players, found by simulation with the app's own
// hand ranking (PokerUtils.rank, HandPower); and the Opponents table, empty. See the README.
import com.calnotra.poker.poker.HandPower;
import com.calnotra.poker.poker.PokerUtils;
import com.calnotra.poker.utils.Encode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class MakePokerDb {
    /**
     * Each row averages this many deals, set with -Dtrials. A share lies between 0 and 1, so a
     * row's mean is off by about 0.5 / √1000 ≈ 0.016 at most at the default. With trials 0 the
     * mean is 0.0 / 0 and prints as NaN.
     */
    static final int TRIALS = Integer.getInteger("trials", 1000);
    /**
     * One generator with a fixed seed serves every row in turn. A run with the same trials count
     * prints the same SQL, but each row's numbers depend on all the rows generated before it.
     */
    static final Random random = new Random(7);

    public static void main(String[] args) {
        System.out.println("PRAGMA user_version = 1;");
        System.out.println("CREATE TABLE Equivalences (id INTEGER PRIMARY KEY  NOT NULL , players INTEGER, "
                + "number1 TEXT, number2 TEXT, type TEXT, wins DOUBLE);");
        System.out.println("CREATE TABLE Opponents (id INTEGER PRIMARY KEY  NOT NULL , player INTEGER, decision TEXT, "
                + "roundname TEXT, raises TEXT, playercount TEXT, potodds TEXT, occurences INTEGER, "
                + "handstrength DOUBLE, deviation DOUBLE);");
        System.out.println("BEGIN;");
        int id = 1;
        // Rows go by player count, then from the highest rank down. That gives 13 pairs, 78 suited
        // and 78 offsuit hands: 169 per player count and 1352 rows in all, with ids 1 to 1352.
        for (int players = 2; players <= 9; players++) {
            for (int high = 12; high >= 0; high--) {
                for (int low = high; low >= 0; low--) {
                    // Card n is rank n % 13 and suit n / 13: same suit for suited hands.
                    id = write(id, players, high, low + 13);
                    if (low != high) {
                        // Both cards have suit 0 here, so this is the suited row; a pair cannot be
                        // suited, hence the check.
                        id = write(id, players, high, low);
                    }
                }
            }
        }
        System.out.println("COMMIT;");
    }

    static int write(int id, int players, int first, int second) {
        // Ranks 0 to 12 reach convertCard as 2 to 14, and the share is printed to four places.
        System.out.printf("INSERT INTO Equivalences VALUES (%d, %d, '%s', '%s', '%s', %.4f);%n", id, players,
                Encode.encodeString(PokerUtils.convertCard(first % 13 + 2)),
                Encode.encodeString(PokerUtils.convertCard(second % 13 + 2)),
                Encode.encodeString(PokerUtils.checkType(first, second)),
                share(players, first, second));
        return id + 1;
    }

    /** The mean share of the pot that the hand takes; a tie splits it. */
    static double share(int players, int first, int second) {
        double won = 0;
        List<Integer> deck = new ArrayList<>();
        for (int trial = 0; trial < TRIALS; trial++) {
            // The deck is rebuilt from the 50 cards outside the hand on each trial, so every
            // shuffle starts from the same order.
            deck.clear();
            for (int card = 0; card < 52; card++) {
                if (card != first && card != second) {
                    deck.add(card);
                }
            }
            Collections.shuffle(deck, random);
            // The board is deck[0..4], and opponent p holds deck[5 + 2p] and deck[6 + 2p].
            // Opponent 1 gets indexes 7 and 8, and opponent 8 of nine players gets 21 and 22, well
            // inside the 50.
            List<Integer> board = deck.subList(0, 5);
            HandPower mine = power(board, first, second);
            int tied = 1;
            boolean beaten = false;
            // The hand itself counts in tied, and each opponent that compares equal adds one. The
            // first opponent who ranks higher ends the loop, and that trial wins nothing. E.g.
            // with four players, equal to two opponents and above the third, 1/3 is added.
            for (int p = 1; p < players && !beaten; p++) {
                int diff = mine.compareTo(power(board, deck.get(5 + 2 * p), deck.get(6 + 2 * p)));
                beaten = diff < 0;
                if (diff == 0) {
                    tied++;
                }
            }
            if (!beaten) {
                won += 1.0 / tied;
            }
        }
        return won / TRIALS;
    }

    static HandPower power(List<Integer> board, int first, int second) {
        // The seven cards are the five board cards followed by the two hole cards.
        Vector<Integer> hole = new Vector<>(List.of(first, second));
        Vector<Integer> all = new Vector<>(board);
        all.addAll(hole);
        int level = PokerUtils.rank(all);
        return new HandPower(0, level, hole, PokerUtils.getCardRank(level, all));
    }
}
