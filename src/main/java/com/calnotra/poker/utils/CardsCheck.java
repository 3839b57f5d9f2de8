package com.calnotra.poker.utils;

import java.util.Vector;

/**
 * Cards are ints with rank = value % 13 and suit = value / 13, so values 13 apart share a rank.
 * checkFlush treats 0..12, 13..25, 26..38 and 39..51 as the four suits. Example: 41 is rank 2 in
 * suit 3.
 */
public class CardsCheck {
    /**
     * The step between same-rank cards: c, c+13, c+26 and c+39.
     */
    public static final int maxSuit = 13;

    public static boolean checkFourKind(Vector<Integer> cards) {
        boolean check = false;
        for (int i = 0; i < cards.size(); i++) {
            // Only higher suits are searched, so a rank is found from its lowest-suit card. Every
            // card is tried, so input order does not matter.
            if (cards.indexOf(cards.get(i) + maxSuit) != -1 &&
                    cards.indexOf(cards.get(i) + maxSuit*2) != -1 &&
                    cards.indexOf(cards.get(i) + maxSuit*3) != -1) {
                check = true;
                break;
            }
        }
        return check;
    }

    /**
     * firstCardIndex must point at the lowest-suit card of its rank, since only higher suits are
     * searched. The result holds indexes into cards, not values, or null when any of the three
     * higher copies is missing. Example: 2 at index 0 with 15, 28 and 41 present.
     */
    public static int[] getFourKind(Vector<Integer> cards, int firstCardIndex) {
        if (cards.indexOf(cards.get(firstCardIndex) + maxSuit) != -1 &&
                cards.indexOf(cards.get(firstCardIndex) + maxSuit * 2) != -1 &&
                cards.indexOf(cards.get(firstCardIndex) + maxSuit * 3) != -1)
            return new int[]{firstCardIndex, cards.indexOf(cards.get(firstCardIndex) + maxSuit),
                cards.indexOf(cards.get(firstCardIndex) + maxSuit * 2), cards.indexOf(cards.get(firstCardIndex) + maxSuit * 3)};
        else {
            return null;
        }
    }

    /**
     * Collects four of a kind, four cards per rank, so the size is a multiple of 4. The candidate
     * may sit in any of its rank's four suits, hence the four branches. cards must not be empty,
     * since get(0) runs before any check.
     */
    public static Vector<Integer> getFourKind(Vector<Integer> cards) {
        Vector<Integer> temp = new Vector<>();
        temp.addAll(cards);
        Vector<Integer> result = new Vector<>();
        Vector<Integer> temp1 = new Vector<>();
        Integer cardTemp = temp.get(0);
        boolean check = true;
        // cardTemp does not change inside the for loop, so each pass tests one candidate. That
        // candidate ends up in result or temp1, and both are removed from temp below, so temp
        // shrinks on every pass and the while ends.
        while (check) {
            for (int i = 0; i < temp.size(); i++) {
                // Lookups go to cards, not temp, so a same-rank card already moved to temp1 still
                // counts as present.
                if (cards.indexOf(cardTemp + maxSuit) != -1 &&
                        cards.indexOf(cardTemp + maxSuit * 2) != -1 &&
                        cards.indexOf(cardTemp + maxSuit * 3) != -1) {
                    result.add(cardTemp);
                    result.add(cards.get(cards.indexOf(cardTemp + maxSuit)));
                    result.add(cards.get(cards.indexOf(cardTemp + maxSuit * 2)));
                    result.add(cards.get(cards.indexOf(cardTemp + maxSuit * 3)));
                    break;
                } else if (cards.indexOf(cardTemp - maxSuit) != -1 &&
                        cards.indexOf(cardTemp + maxSuit) != -1 &&
                        cards.indexOf(cardTemp + maxSuit * 2) != -1) {
                    result.add(cardTemp);
                    result.add(cards.get(cards.indexOf(cardTemp - maxSuit)));
                    result.add(cards.get(cards.indexOf(cardTemp + maxSuit)));
                    result.add(cards.get(cards.indexOf(cardTemp + maxSuit * 2)));
                    break;
                } else if (cards.indexOf(cardTemp - maxSuit * 2) != -1 &&
                        cards.indexOf(cardTemp - maxSuit) != -1 &&
                        cards.indexOf(cardTemp + maxSuit) != -1) {
                    result.add(cardTemp);
                    result.add(cards.get(cards.indexOf(cardTemp - maxSuit * 2)));
                    result.add(cards.get(cards.indexOf(cardTemp - maxSuit)));
                    result.add(cards.get(cards.indexOf(cardTemp + maxSuit)));
                    break;
                } else if (cards.indexOf(cardTemp - maxSuit * 3) != -1 &&
                        cards.indexOf(cardTemp - maxSuit * 2) != -1 &&
                        cards.indexOf(cardTemp - maxSuit) != -1) {
                    result.add(cardTemp);
                    result.add(cards.get(cards.indexOf(cardTemp - maxSuit * 3)));
                    result.add(cards.get(cards.indexOf(cardTemp - maxSuit * 2)));
                    result.add(cards.get(cards.indexOf(cardTemp - maxSuit)));
                    break;
                } else {
                    temp1.add(cardTemp);
                }
            }

            temp.removeAll(result);
            temp.removeAll(temp1);
            if (!temp.isEmpty())
                cardTemp = temp.get(0);
            else
                check = false;
        }
        return result;
    }

    public static boolean checkThreeKind(Vector<Integer> cards) {
        boolean check = false;
        for (int i = 0; i < cards.size(); i++) {
            // True when any card has two same-rank cards in higher suits.
            if (cards.indexOf(cards.get(i) + maxSuit) != -1 &&
                    cards.indexOf(cards.get(i) + maxSuit * 2) != -1) {
                check = true;
                break;
            } else if (cards.indexOf(cards.get(i) + maxSuit) != -1 &&
                    cards.indexOf(cards.get(i) + maxSuit * 3) != -1) {
                check = true;
                break;
            } else if (cards.indexOf(cards.get(i) + maxSuit * 2) != -1 &&
                    cards.indexOf(cards.get(i) + maxSuit * 3) != -1) {
                check = true;
                break;
            }
        }
        return check;
    }

    /**
     * Collects three of a kind in groups of three. Only higher-suit partners are searched, so a
     * group is found from its lowest-valued member. Partners are looked up in a copy of cards that
     * drops each group once found, so four of a kind gives one group. A null or empty vector gives
     * an empty result.
     */
    public static Vector<Integer> getThreeKind(Vector<Integer> cards) {
        Vector<Integer> result;
        if (cards == null || cards.isEmpty())
            result = new Vector<>();
        else {
            Vector<Integer> temp = new Vector<>();
            temp.addAll(cards);
            result = new Vector<>();
            Vector<Integer> temp1 = new Vector<>();
            cards = new Vector<>(cards);
            Integer cardTemp = temp.get(0);
            boolean check = true;
            while (check) {
                for (int i = 0; i < temp.size(); i++) {
                    if (cards.indexOf(cardTemp + maxSuit) != -1 &&
                            cards.indexOf(cardTemp + maxSuit * 2) != -1) {
                        result.add(cardTemp);
                        result.add(cards.get(cards.indexOf(cardTemp + maxSuit)));
                        result.add(cards.get(cards.indexOf(cardTemp + maxSuit * 2)));
                        break;
                    } else if (cards.indexOf(cardTemp + maxSuit) != -1 &&
                            cards.indexOf(cardTemp + maxSuit * 3) != -1) {
                        result.add(cardTemp);
                        result.add(cards.get(cards.indexOf(cardTemp + maxSuit)));
                        result.add(cards.get(cards.indexOf(cardTemp + maxSuit * 3)));
                        break;
                    } else if (cards.indexOf(cardTemp + maxSuit * 2) != -1 &&
                            cards.indexOf(cardTemp + maxSuit * 3) != -1) {
                        result.add(cardTemp);
                        result.add(cards.get(cards.indexOf(cardTemp + maxSuit * 2)));
                        result.add(cards.get(cards.indexOf(cardTemp + maxSuit * 3)));
                        break;
                    } else {
                        temp1.add(cardTemp);
                    }
                }

                temp.removeAll(result);
                temp.removeAll(temp1);
                cards.removeAll(result);
                if (!temp.isEmpty())
                    cardTemp = temp.get(0);
                else
                    check = false;
            }
        }
        return result;
    }

    public static boolean checkPair(Vector<Integer> cards) {
        boolean check = false;
        for (int i = 0; i < cards.size(); i++) {
            // True when any card has a same-rank card in a higher suit; order does not matter.
            if (cards.indexOf(cards.get(i) + maxSuit) != -1) {
                check = true;
                break;
            } else if (cards.indexOf(cards.get(i) + maxSuit * 2) != -1) {
                check = true;
                break;
            } else if (cards.indexOf(cards.get(i) + maxSuit * 3) != -1) {
                check = true;
                break;
            }
        }
        return check;
    }

    /**
     * Pairs cards of equal rank, two per pair, in candidate order. Matches are searched in temp,
     * so each card joins at most one pair: four of a rank gives two pairs and three gives one. An
     * empty vector gives an empty result.
     */
    public static Vector<Integer> getPair(Vector<Integer> cards) {
        Vector<Integer> temp = new Vector<>();
        temp.addAll(cards);
        Vector<Integer> result = new Vector<>();
        Vector<Integer> temp1 = new Vector<>();
        if (!cards.isEmpty()) {
            Integer cardTemp = temp.get(0);
            boolean check = true;
            while (check) {
                out:
                for (int i = 0; i < temp.size(); i++) {
                    Integer cardInList = temp.get(i);
                    // cardInList is an Integer, but each right side is an int expression, so ==
                    // unboxes and compares values. The test amounts to a difference of 13, 26 or
                    // 39 either way.
                    if (cardInList == cardTemp + maxSuit || cardInList == cardTemp + maxSuit * 2 || cardInList == cardTemp + maxSuit * 3 ||
                            cardInList == cardTemp - maxSuit || cardInList == cardTemp + maxSuit ||
                            cardInList == cardTemp + maxSuit * 2 || cardInList == cardTemp - maxSuit ||
                            cardInList == cardTemp - maxSuit * 2 || cardInList == cardTemp + maxSuit ||
                            cardInList == cardTemp - maxSuit || cardInList == cardTemp - maxSuit * 2 ||
                            cardInList == cardTemp - maxSuit * 3) {
                        result.add(cardTemp);
                        result.add(cardInList);
                        // break out leaves only the for loop. The while then removes the pair and
                        // picks the next candidate.
                        break out;
                    } else
                        temp1.add(cardTemp);

                }
                temp.removeAll(result);
                temp.removeAll(temp1);
                if (!temp.isEmpty())
                    cardTemp = temp.get(0);
                else
                    check = false;
            }
        }
        return result;
    }

    public static Vector<Integer> getHeo(Vector<Integer> cards) {
        Vector<Integer> result = new Vector<>();
        for (int i = 0; i < cards.size(); i++) {
            // Keeps input order and any repeats.
            if (cards.get(i).equals(Cards.HEO_BICH) || cards.get(i).equals(Cards.HEO_TEP) ||
                    cards.get(i).equals(Cards.HEO_RO) || cards.get(i).equals(Cards.HEO_CO)) {
                result.add(cards.get(i));
            }
        }
        return result;
    }

    /**
     * kiểm tra 1 lá bài có phải là heo không
     * @param card kiểm tra lá bài nào
     * @return true nếu có false nếu không
     */
    public static boolean checkHeo(int card) {
        return (card == Cards.HEO_BICH.intValue() || card == Cards.HEO_TEP.intValue() ||
                card == Cards.HEO_RO.intValue() || card == Cards.HEO_CO.intValue());
    }

    public static boolean checkThoiHeo(Vector<Integer> cards, Integer cardThoi) {
        for (Integer cardValue : cards) {
            if (cardValue.equals(cardThoi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * hàm kiểm tra lớn bé giữa chân card và other
     */
    private static boolean isHigherRank(int card, int other) {
        // Compares rank only; suit is ignored.
        return cardRank(card) > cardRank(other);
    }

    /**
     * hàm kiểm tra sảnh tlmn
     * @param cards hệ sảnh tlmn trong vector cards
     * @return true nếu là sảnh tlmn false nếu không
     */
    public static boolean checkStraightTLMN(Vector<Integer> cards) {
        boolean check = false;
        // Needs at least 3 cards and none of the four HEO constants.
        if (cards.size() < 3)
            check = false;
        else
            //không chứa heo
            if (cards.indexOf(Cards.HEO_BICH) == -1 &&
                    cards.indexOf(Cards.HEO_TEP) == -1 &&
                    cards.indexOf(Cards.HEO_RO) == -1 &&
                    cards.indexOf(Cards.HEO_CO) == -1) {

                Vector<Integer> nCards = CardsSort.sortCardSuit(cards);
                int value = cardRank(nCards.get(0));
                // value advances only on a match, and the first mismatch ends the loop with false.
                for (int i = 1; i < nCards.size(); i++) {
                    if (value == cardRank(nCards.get(i)) - 1) {
                        value = cardRank(nCards.get(i));
                        check = true;
                    } else {
                        check = false;
                        break;
                    }
                }
            }
        return check;
    }

    /**
     * lấy 1 sảnh tlmn, nếu không có sảnh thì trả về 1 vector rỗng
     * @param cards chứa nhiều sảnh tlmn trong vector cards
     * @return 1 vector chứa sảnh tlmn
     */
    public static Vector<Integer> getStraightTLMN(Vector<Integer> cards) {
        // Greedy from the lowest sorted card: a card joins only if its rank is one above the last
        // card kept, so repeated ranks are skipped. A gap starts the run again at the card while
        // fewer than 3 are kept, and ends it after that. Runs under 3 cards give an empty vector.
        // cards must not be empty.
        Vector<Integer> result = new Vector<>();
        Vector<Integer> nCards = CardsSort.sortCardSuit(cards);
        int value = cardRank(nCards.get(0));
        result.add(nCards.get(0));
        for (int i = 1; i < nCards.size(); i++) {
            if (value == cardRank(nCards.get(i)) - 1) {
                value = cardRank(nCards.get(i));
                result.add(nCards.get(i));
            } else if (value < cardRank(nCards.get(i)) - 1 && result.size() < 3) {
                value = cardRank(nCards.get(i));
                result.clear();
                result.add(nCards.get(i));
            }
        }
        if (result.size() < 3)
            result.clear();
        return result;
    }

    /**
     * kiểm tra xem có đôi thông tlmn hay không
     * @param cards chứa đôi thông ở trong cards
     * @return true nếu là đôi thông và false nếu không
     */
    public static boolean checkPairStraight(Vector<Integer> cards) {
        boolean check = false;
        // Needs at least 6 cards, an even count and none of the four HEO constants.
        if (cards.size() < 6) {
            check = false;
        } else if (cards.size() % 2 == 1)
            check = false;
        else if (cards.indexOf(Cards.HEO_BICH) == -1 &&
                cards.indexOf(Cards.HEO_TEP) == -1 &&
                cards.indexOf(Cards.HEO_RO) == -1 &&
                cards.indexOf(Cards.HEO_CO) == -1) {

            Vector<Integer> nCards = CardsSort.sortCardSuit(cards);
            int value = -1;
            // Each even position must share its rank with the next card, and the pairs' ranks
            // must rise by one: ranks 3,3,4,4,5,5 pass, 3,3,4,5,5,6 do not.
            for (int i = 0; i < nCards.size(); i += 2) {
                int rank = cardRank(nCards.get(i));
                if (rank != cardRank(nCards.get(i + 1))) {
                    check = false;
                    break;
                }
                if (i != 0)
                    if (value == rank - 1)
                        check = true;
                    else {
                        check = false;
                        break;
                    }
                value = cardRank(nCards.get(i));
            }
        }
        return check;
    }

    public static Vector<Integer> getPairStraight(Vector<Integer> cards) {
        Vector<Integer> nCards = CardsSort.sortCardSuit(cards);
        Vector<Integer> result = new Vector<>();
        Vector<Integer> pair = getPair(nCards);
        if (pair.size() >= 6) {
            int value = -1;
            // Pairs from getPair sit at i and i+1. A gap in ranks restarts the run while fewer
            // than 6 cards are held; once 6 are held, a gap ends the run.
            for (int i = 0; i < pair.size(); i += 2) {
                int rank = cardRank(pair.get(i));
                if (value == -1) {
                    result.add(pair.get(i));
                    result.add(pair.get(i + 1));
                } else if (value == rank - 1) {
                    result.add(pair.get(i));
                    result.add(pair.get(i + 1));
                } else {
                    if (result.size() < 6) {
                        result.clear();
                        result.add(pair.get(i));
                        result.add(pair.get(i + 1));
                    } else
                        break;
                }
                value = cardRank(pair.get(i));
            }
        } else
            pair.clear();
        // Fewer than three pairs in a row gives an empty vector.
        if (result.size() < 6)
            result.clear();
        return result;
    }

    /**
     * Higher rank wins, and equal ranks go to the higher suit. 14 (rank 1, suit 1) beats 1 (rank
     * 1, suit 0). A card against itself gives false.
     */
    public static boolean checkCardMaxTLMN(int card, int other) {
        //lớn hơn về giá trị, hoặc bằng giá trị thì so chất
        return ((isHigherRank(card, other)) || (isSameRank(card, other) && isHigherSuit(card, other)));
    }

    /**
     * hàm kiểm tra 2 lá bài khi so bài
     */

    private static int cardRank(int cardValue) {
        return cardValue % 13;
    }

    private static boolean isSameRank(int card, int other) {
        return cardRank(card) == cardRank(other);
    }

    private static boolean isHigherSuit(int card, int other) {
        return cardSuit(card) > cardSuit(other);
    }

    private static int cardSuit(int cardValue) {
        return cardValue / 13;
    }

    //end

    public static boolean checkStraightMax(Vector<Integer> cards, Vector<Integer> otherCards) {
        boolean check = false;
        // Only the last card of each sorted hand is compared, by rank and then suit.
        cards = CardsSort.sortCardSuit(cards);
        otherCards = CardsSort.sortCardSuit(otherCards);
        if (checkCardMaxTLMN(cards.get(cards.size() - 1), otherCards.get(otherCards.size() - 1)))
            check = true;
        return check;
    }

    public static boolean containsRank(Vector<Integer> cards, int card) {
        for (Integer cardValue : cards) {
            // Matches on rank alone: 5 and 18 both have rank 5.
            if (cardValue % maxSuit == (card % maxSuit)) {
                return true;
            }
        }
        return false;
    }

    /**đầm sâm****************************************************************/

    public static boolean checkCardMaxSam(int card, int other) {
        //chỉ so giá trị, không so chất
        return (isHigherRank(card, other));
    }

    /**
     * kiểm tra sảnh sâm có heo hay không
     *
     * @param cards tính sảnh sâm có heo hy ko
     * @return true nếu có và false nếu không
     */
    public static boolean checkHeoInStraight(Vector<Integer> cards) {
        for (Integer cardValue : cards) {
            if (checkHeo(cardValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * hàm kiểm tra ba sảnh trong sâm
     *
     * @param cardInt lá bài nào
     * @return true nếu là ba đầm sâm và false nếu không
     */
    private static boolean isBaCard(int cardInt) {
        return (cardInt == Cards.BA_BICH.intValue() || cardInt == Cards.BA_TEP.intValue() ||
                cardInt == Cards.BA_RO.intValue() || cardInt == Cards.BA_CO.intValue());
    }

    public static boolean checkCardAce(int cardValue) {
        return (cardValue == Cards.ACE_BICH.intValue() || cardValue == Cards.ACE_TEP.intValue() ||
                cardValue == Cards.ACE_RO.intValue() || cardValue == Cards.ACE_CO.intValue());
    }

    /**
     * kiểm tra sảnh sâm
     * @param cards chứa sảnh sâm
     * @return true nếu là sâm và false nếu không
     */
    public static boolean checkStraightSam(Vector<Integer> cards) {
        boolean check = false;
        if (cards.size() < 3)
            check = false;
        else {
            boolean containA = false;
            Vector<Integer> nCards = CardsSort.sortCardSuit(cards);
            int value = cardRank(nCards.get(0));
            int firstRank = value;
            for (int i = 1; i < nCards.size(); i++) {
                // When isBaCard holds for the first card's rank, the first HEO card is accepted
                // without moving value, and later ones must fit the rank step. Otherwise any HEO
                // card fails the check. The first gap in ranks ends the loop.
                if(isBaCard(firstRank)){
                    if(checkHeo(nCards.get(i)) && !containA){
                        containA = true;
                        check = true;
                    }
                    else {
                        if (value == cardRank(nCards.get(i)) - 1) {
                            value = cardRank(nCards.get(i));
                            check = true;
                        } else {
                            check = false;
                            break;
                        }
                    }
                }
                else {
                    if (checkHeo(nCards.get(i)) ){
                        check = false;
                        break;
                    }
                    else if (value == cardRank(nCards.get(i)) - 1) {
                        value = cardRank(nCards.get(i));
                        check = true;
                    }
                    else {
                        check = false;
                        break;
                    }
                }

            }
        }
        return check;
    }

    /**
     * lấy sảnh sâm, nếu không có sảnh thì trả về 1 vector rỗng
     * @param cards chứa sảnh sâm
     * @return 1 vector chứa sảnh sâm
     */
    public static Vector<Integer> getStraightSam(Vector<Integer> cards) {
        // Same run as getStraightTLMN, with no HEO handling.
        Vector<Integer> result = new Vector<>();
        Vector<Integer> nCards = CardsSort.sortCardSuit(cards);
        int value = cardRank(nCards.get(0));
        result.add(nCards.get(0));
        for (int i = 1; i < nCards.size(); i++) {
            if (value == cardRank(nCards.get(i)) - 1) {
                value = cardRank(nCards.get(i));
                result.add(nCards.get(i));
            } else if (value < cardRank(nCards.get(i)) - 1 && result.size() < 3) {
                value = cardRank(nCards.get(i));
                result.clear();
                result.add(nCards.get(i));
            }
        }
        if (result.size() < 3)
            result.clear();
        return result;
    }


    /**
     * hàm kiểm tra hai sảnh trong sám
     *
     * @param cardInt lá bài nào
     * @return true nếu là hai đầm sâm và false nếu không
     */
    private static boolean isHaiCard(int cardInt) {
        return (cardInt == Cards.HAI_BICH.intValue() || cardInt == Cards.HAI_TEP.intValue() ||
                cardInt == Cards.HAI_RO.intValue() || cardInt == Cards.HAI_CO.intValue());
    }

    /**
     * hàm kiểm tra lá A mậu binh
     */
    private static boolean isAceMauBinhCard(int value) {
        return (value == Cards.ACE_BICH_MB.intValue() || value == Cards.ACE_TEP_MB.intValue()
                || value == Cards.ACE_RO_MB.intValue() || value == Cards.ACE_CO_MB.intValue());
    }

    /**đầm sâm****************************************************************/

    /**
     * kiểm tra sảnh trong mậu binh
     * @param cards chứa các sảnh trong mậu binh
     * @return true nếu là sảnh mậu binh và false nếu không
     */
    public static boolean checkStraightMauBinh(Vector<Integer> cards) {
        boolean check = false;
        if (cards.size() < 3)
            check = false;
        else {
            boolean containA = false;
            Vector<Integer> nCards = CardsSort.sortCardSuit(cards);
            int value = cardRank(nCards.get(0));
            int firstRank = value;
            for (int i = 1; i < nCards.size(); i++) {
                // Same scheme as checkStraightSam, with isHaiCard on the first rank and
                // isAceMauBinhCard as the card accepted once.
                if(isHaiCard(firstRank)){
                    if(isAceMauBinhCard(nCards.get(i)) && !containA){
                        containA = true;
                        check = true;
                    }
                    else {
                        if (value == cardRank(nCards.get(i)) - 1) {
                            value = cardRank(nCards.get(i));
                            check = true;
                        } else {
                            check = false;
                            break;
                        }
                    }
                }
                else {
                    if (isAceMauBinhCard(nCards.get(i)) ){
                        check = false;
                        break;
                    }
                    else if (value == cardRank(nCards.get(i)) - 1) {
                        value = cardRank(nCards.get(i));
                        check = true;
                    }
                    else {
                        check = false;
                        break;
                    }
                }

            }
        }
        return check;
    }

    /**
     * kiểm tra sảnh trong mậu binh
     * @param cards chứa các sảnh trong mậu binh
     * @return sảnh nếu có
     */

    private static Vector<Integer> getDescendingStraight(Vector<Integer> cards) {

        Vector<Integer> result = new Vector<>();
        Vector<Integer> nCards = CardsSort.sortCardSuit(cards);
        int value = cardRank(nCards.get(nCards.size() - 1));
        result.add(nCards.get(nCards.size() - 1));
        // Walks down from the highest sorted card. The start index repeats that card, which never
        // matches because its rank is not one above itself. As in getStraightTLMN, a gap starts
        // the run again while fewer than 3 cards are kept. The result is in descending rank, and
        // under 3 cards it is emptied.
        for (int i = nCards.size() - 1; i >= 0; i--) {
            if (value == cardRank(nCards.get(i)) + 1) {
                value = cardRank(nCards.get(i));
                result.add(nCards.get(i));
            } else if (value > cardRank(nCards.get(i)) + 1 && result.size() < 3) {
                value = cardRank(nCards.get(i));
                result.clear();
                result.add(nCards.get(i));
            }
        }
        if (result.size() < 3)
            result.clear();
        return result;
    }

    /**Chi****************************************************************/

    /**
     * kiểm tra sảnh tự nhiên (liên tiếp nhau)
     * @param cards chứa sảnh trong cards
     * @return true là có sảnh và false là không có
     */
    public static boolean checkStraightNormal(Vector<Integer> cards) {
        boolean check = false;
        Vector<Integer> nCards = CardsSort.sortCardSuit(cards);
        int value = cardRank(nCards.get(0));
        // There is no minimum size, and one card gives false because the loop never runs. As in
        // checkStraightTLMN, the first mismatch ends the loop with false.
        for (int i = 1; i < nCards.size(); i++) {
            if (value == cardRank(nCards.get(i)) - 1) {
                value = cardRank(nCards.get(i));
                check = true;
            } else {
                check = false;
                break;
            }
        }
        return check;
    }

    /**
     * kiểm tra mù
     * @param cards chứa mù
     * @return true nếu có mù và false nếu không
     */
    public static boolean checkTwoPairs(Vector<Integer> cards) {
        boolean check = false;
        // Only exactly 4 cards qualify. Positions 0–1 and 2–3 must each share a rank, so order
        // matters: ranks 3,5,3,5 give false.
        if (cards.size() == 4) {
            Vector<Integer> pairOne = new Vector<>();
            pairOne.add(cards.get(0));
            pairOne.add(cards.get(1));
            Vector<Integer> pairTwo = new Vector<>();
            pairTwo.add(cards.get(2));
            pairTwo.add(cards.get(3));
            if (checkPair(pairOne) && checkPair(pairTwo))
                check = true;
        }
        return check;
    }

    /**
     * kiểm tra các quân cùng chất
     * @param cards các quân cần kiểm tra
     * @return true nếu cùng chất và false nếu không
     */
    public static boolean checkFlush(Vector<Integer> cards) {
        boolean check = false;
        int spade = 0;
        int heart = 0;
        int diamond = 0;
        int club = 0;
        for (Integer cardValue : cards) {
            // Values outside 0..51 count toward no suit, so any such card makes the result false.
            // An empty vector gives true, because every count equals size 0.
            if (cardValue >= 0 && cardValue < 13)
                club++;
            else if (cardValue >= 13 && cardValue < 26)
                diamond++;
            else if (cardValue >= 26 && cardValue < 39)
                heart++;
            else if (cardValue >= 39 && cardValue < 52)
                spade++;
        }
        if (club == cards.size() || diamond == cards.size()
                || heart == cards.size() || spade == cards.size())
            check = true;
        return check;
    }


    /**baba cây************************************************************/

    /**
     * kiểm tra cú
     * @param cards chứa cú
     * @return true nếu có cú và false nếu không
     */
    public static boolean checkFullHouse(Vector<Integer> cards) {
        Vector<Integer> temp = new Vector<>();
        temp.addAll(cards);
        // The triple's cards are taken out first, so the pair must come from the other cards, or
        // from a second triple as getFullHouseChi takes it. A lone four of a kind leaves one card
        // and no pair.
        Vector<Integer> three = getThreeKind(temp);
        if (!three.isEmpty())
            temp.removeAll(three);
        Vector<Integer> pair = getPair(temp);
        return (!pair.isEmpty() || three.size() > 3) && !three.isEmpty();
    }


    public static boolean checkFourKindChi(Vector<Integer> cards) {
        return !getFourKind(cards).isEmpty();
    }

    public static boolean checkThreeKindChi(Vector<Integer> cards) {
        return !getThreeKind(cards).isEmpty();
    }

    public static boolean checkStraightFlush(Vector<Integer> cards) {
        return checkStraightMauBinh(cards) && checkFlush(cards);
    }

    public static boolean checkTwoPairsChi(Vector<Integer> cards) {
        // Exactly two pairs; four of one rank also counts.
        return getPair(cards).size() == 4;
    }

    public static boolean checkPairChi(Vector<Integer> cards) {
        // Exactly one pair.
        return getPair(cards).size() == 2;
    }

    /**
     * hàm kiểm tra có lá A mậu binh hay không
     */
    public static boolean checkAceInStraightMB(Vector<Integer> cards) {
        for (Integer cardValue : cards) {
            if (isAceMauBinhCard(cardValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * lấy ra tù quý sảnh
     *
     * @param cards  chứa quý sảnh
     * @param length số quý sảnh mình muốn lấy . ví dụ lấy quý sảnh 5
     * @return quý sảnh 5
     */
    public static Vector<Integer> getStraightFlush(Vector<Integer> cards, int length) {
        Vector<Integer> des = getDescendingStraight(cards);
        Vector<Integer> result = new Vector<>();
        if (des.size() >= length) {
            int size = des.size();
            int savedIndex = 0;
            // Each pass builds a window of exactly length cards, walking des from index size-1-i
            // down to size-length-i. Because des is in descending rank, the window comes out
            // lowest rank first. For size 7 and length 5, pass 0 takes indexes 6..2, pass 1 takes
            // 5..1 and pass 2 takes 4..0.
            for (int i = 0; i <= size - length; i++) {
                result.clear();
                for (int j = size - savedIndex - 1; j >= size - length - i; j--) {
                    result.add(des.get(j));
                }
                if (checkFlush(result)) {
                    if (result.size() == length)
                        return result;
                }
                ++savedIndex;
            }

            if (size == length) {
                if (checkFlush(result)) {
                    if (result.size() == length)
                        return result;
                }
            }
        }
        result.clear();
        return result;
    }

    public static Vector<Integer> getFourKindChi(Vector<Integer> cards) {
        Vector<Integer> temp = new Vector<>();
        temp.addAll(cards);
        Vector<Integer> four = getFourKind(cards);

        // Every branch leaves 5 cards: 12 minus 7, 8 minus 3, or 4 plus the first non-quad card in
        // input order. With 4, cards must hold a fifth card.
        if (!four.isEmpty()) {
            if (four.size() == 12) {
                four = CardsSort.sortCardSuit(four);
                four.remove(0);
                four.remove(0);
                four.remove(0);
                four.remove(0);
                four.remove(0);
                four.remove(0);
                four.remove(0);
            } else if (four.size() == 8) {
                four = CardsSort.sortCardSuit(four);
                four.remove(0);
                four.remove(0);
                four.remove(0);
            } else if (four.size() == 4) {
                temp.removeAll(four);
                four.add(temp.get(0));
            }
        }
        return four;
    }

    public static Vector<Integer> getFullHouseChi(Vector<Integer> cards) {
        Vector<Integer> temp = new Vector<>();
        temp.addAll(cards);
        Vector<Integer> three = getThreeKind(temp);
        if (!three.isEmpty()) {
            // One triple gets the first pair found among the rest, giving 5 cards. With no pair,
            // only the 3 cards are returned. Sizes 6, 9 and 12 are trimmed from the front of the
            // sorted triples down to 5.
            if (three.size() == 3) {
                temp.removeAll(three);
                Vector<Integer> pair = getPair(temp);
                if (!pair.isEmpty()) {
                    Integer pair1 = pair.get(0);
                    Integer pair2 = pair.get(1);
                    three.add(pair1);
                    three.add(pair2);
                    pair.remove(pair1);
                    pair.remove(pair2);
                }
            } else if (three.size() == 6) {
                three = CardsSort.sortCardSuit(three);
                three.remove(0);
            } else if (three.size() == 9) {
                three = CardsSort.sortCardSuit(three);
                three.remove(0);
                three.remove(0);
                three.remove(0);
                three.remove(0);
            } else if (three.size() == 12) {
                three = CardsSort.sortCardSuit(three);
                three.remove(0);
                three.remove(0);
                three.remove(0);
                three.remove(0);
                three.remove(0);
                three.remove(0);
                three.remove(0);
            }
        }
        return three;
    }

    public static Vector<Integer> getFlushChi(Vector<Integer> cards, int length) {
        Vector<Integer> clubSuit = new Vector<>();
        Vector<Integer> diamondSuit = new Vector<>();
        Vector<Integer> heartSuit = new Vector<>();
        Vector<Integer> spadeSuit = new Vector<>();
        Vector<Integer> result = new Vector<>();

        for (Integer cardValue : cards) {
            if (cardValue >= 0 && cardValue < 13)
                clubSuit.add(cardValue);
            else if (cardValue >= 13 && cardValue < 26)
                diamondSuit.add(cardValue);
            else if (cardValue >= 26 && cardValue < 39)
                heartSuit.add(cardValue);
            else if (cardValue >= 39 && cardValue < 52)
                spadeSuit.add(cardValue);
        }
        // length cards are wanted. Suits are tried club, diamond, heart, spade, and the
        // first with enough cards gives its first length cards in input order. If no suit has
        // enough, the result is empty.
        if (clubSuit.size() >= length) {
            for (int i = 0; i < length; i++) {
                result.add(clubSuit.get(i));
            }
        } else if (diamondSuit.size() >= length) {
            for (int i = 0; i < length; i++) {
                result.add(diamondSuit.get(i));
            }
        } else if (heartSuit.size() >= length) {
            for (int i = 0; i < length; i++) {
                result.add(heartSuit.get(i));
            }
        } else if (spadeSuit.size() >= length) {
            for (int i = 0; i < length; i++) {
                result.add(spadeSuit.get(i));
            }
        }
        return result;
    }

    public static Vector<Integer> getStraightChi(Vector<Integer> cards, int length) {
        Vector<Integer> des = getDescendingStraight(cards);
        if (!des.isEmpty() && des.size() >= length) {
            //lấy 1 sảnh bất kì
            if (!des.isEmpty() && des.size() >= length) {
                // des is descending, so dropping from the back removes the lowest ranks and keeps
                // the highest length cards. Ranks 9..4 with length 5 keep 9..5.
                int removedCount = des.size() - length;
                for (int i = 0; i < removedCount; i++)
                    des.remove(des.size() - 1);
            }
        } else
            des.clear();
        return des;
    }


    /**lấy cú trong 1 tây 13 là**************************************************************************************/
    public static Vector<Integer> getThreeKindChi(Vector<Integer> cards, int length) {
        Vector<Integer> temp = new Vector<>();
        temp.addAll(cards);
        Vector<Integer> three = getThreeKind(temp);
        if (!three.isEmpty()) {
            // length 3 returns the triple alone. Otherwise a single triple gets the first two
            // other cards, in input order, as kickers. Two or more triples are returned unchanged.
            if (three.size() == 3 && length != 3) {
                temp.removeAll(three);
                three.add(temp.get(0));
                three.add(temp.get(1));
            }
        }
        return three;
    }


    public static Vector<Integer> getTwoPairsChi(Vector<Integer> cards) {
        Vector<Integer> temp = new Vector<>();
        temp.addAll(cards);
        Vector<Integer> pair = getPair(temp);
        if (!pair.isEmpty()) {
            // A size of 4 gets one kicker. Sizes 6, 8 and 10 drop 1, 3 and 5 cards from the front,
            // in getPair order, to keep 5. A size of 2 or more than 10 gives an empty vector.
            if (pair.size() == 4) {
                temp.removeAll(pair);
                pair.add(temp.get(0));
            } else if (pair.size() == 6) {
                pair.remove(0);
            } else if (pair.size() == 8) {
                pair.remove(0);
                pair.remove(0);
                pair.remove(0);
            } else if (pair.size() == 10) {
                pair.remove(0);
                pair.remove(0);
                pair.remove(0);
                pair.remove(0);
                pair.remove(0);
            } else
                pair.clear();
        }
        return pair;
    }

    public static Vector<Integer> getPairChi(Vector<Integer> cards) {
        Vector<Integer> temp = new Vector<>();
        temp.addAll(cards);
        Vector<Integer> pair = getPair(temp);
        if (!pair.isEmpty()) {
            // Only a single pair gets three kickers, the first three other cards in input order.
            // More pairs give an empty vector. cards needs at least 5.
            if (pair.size() == 2) {
                temp.removeAll(pair);
                pair.add(temp.get(0));
                pair.add(temp.get(1));
                pair.add(temp.get(2));
            } else
                pair.clear();
        }
        return pair;
    }

    /**
     * lấy quân bài cao nhất kèm các lá nhỏ nhất
     * @param cards các lá bài
     * @param length số lá cần lấy (5 hoặc 3)
     * @return quân bài cao nhất và các lá nhỏ nhất
     */
    public static Vector<Integer> getHighCard(Vector<Integer> cards, int length) {
        Vector<Integer> result = new Vector<>();
        Vector<Integer> temp = CardsSort.sortCardSuit(cards);

        // The highest sorted card comes first, then the lowest four (length 5) or the lowest
        // two otherwise.
        result.add(temp.get(temp.size() - 1));
        if (length == 5) {
            result.add(temp.get(0));
            result.add(temp.get(1));
            result.add(temp.get(2));
            result.add(temp.get(3));
        } else {
            result.add(temp.get(0));
            result.add(temp.get(1));
        }
        return result;
    }

    /**lấy cú trong 1 tây 13 là**************************************************************************************/
    /**baba cây************************************************************/

    /**
     * poker: lấy 5 lá đầu tiên
     */
    public static Vector<Integer> getHighCardPoker(Vector<Integer> cards) {
        Vector<Integer> result = new Vector<>();

        // The first five in input order; cards needs at least five.
        result.add(cards.get(0));
        result.add(cards.get(1));
        result.add(cards.get(2));
        result.add(cards.get(3));
        result.add(cards.get(4));
        return result;
    }

    public static int getMaxCardBC(Vector<Integer> cards) {
        int card1 = cards.get(0);
        int card2 = cards.get(1);
        int card3 = cards.get(2);

        // Only the first three cards are read. When compareTwoCardBC is false, the later card is
        // kept.
        int maxCard = compareTwoCardBC(card1, card2) ? card1 : card2;
        maxCard = compareTwoCardBC(maxCard, card3) ? maxCard : card3;
        return maxCard;
    }

    public static boolean compareTwoCardBC(int card, int other) {
        boolean check = true;
        // The quotient by 9 is compared first. With equal quotients the Cards.ACE_RO_BC card wins,
        // and otherwise the higher value % 9. Example: 20 beats 19 (both quotient 2, remainders 2
        // and 1) and loses to 27 (quotient 3).
        if (card / 9 > other / 9)
            check = true;
        else if (card / 9 < other / 9)
            check = false;
        else {
            if (isAceRoBc(card))
                check = true;
            else if (isAceRoBc(other))
                check = false;
            else
                check = (card % 9) > (other % 9);
        }
        return check;
    }

    public static boolean compareTwoSapBC(Vector<Integer> sapA, Vector<Integer> sapB) {
        // Any isAceBc card in sapA wins at once, even if sapB holds one too; sapB is checked only
        // after that. Without such cards, only the first cards' value % 9 are compared, and equal
        // values give false.
        for (Integer cardA : sapA) {
            if (isAceBc(cardA)) {
                return true;
            }
        }
        for (Integer cardB : sapB) {
            if (isAceBc(cardB)) {
                return false;
            }
        }
        return (sapA.get(0) % 9) > (sapB.get(0) % 9);
    }

    private static boolean isAceRoBc(int cardValue) {
        return cardValue == Cards.ACE_RO_BC.intValue();
    }

    private static boolean isAceBc(int cardValue) {
        return (cardValue == Cards.ACE_BICH_BC.intValue() || cardValue == Cards.ACE_TEP_BC.intValue() ||
                cardValue == Cards.ACE_CO_BC.intValue() || cardValue == Cards.ACE_RO_BC.intValue());
    }

    public static boolean checkThreeKindBC(Vector<Integer> cards) {
        boolean check = false;
        for (int i = 0; i < cards.size(); i++) {
            // Same test as checkThreeKind with a step of 9 instead of 13: some card needs two of
            // value+9, +18 and +27.
            if (cards.indexOf(cards.get(i) + 9) != -1 &&
                    cards.indexOf(cards.get(i) + 18) != -1) {
                check = true;
                break;
            } else if (cards.indexOf(cards.get(i) + 9) != -1 &&
                    cards.indexOf(cards.get(i) + 27) != -1) {
                check = true;
                break;
            } else if (cards.indexOf(cards.get(i) + 18) != -1 &&
                    cards.indexOf(cards.get(i) + 27) != -1) {
                check = true;
                break;
            }
        }
        return check;
    }

    public static boolean checkPokerHighCard(Vector<Integer> cards) {
        // Only the first two cards are read. The result is true when either has value % 13 of 10,
        // 11 or 12.
        return ((cards.get(0) % maxSuit) > 9) || (cards.get(1) % maxSuit) > 9;
    }

    /**
     * kiểm tra xem có sảnh đủ số lá hay không
     *
     * @param cards  chứa cả nhóm bài
     * @param number số lá cần tìm maximun là 5
     * @return true nếu có và false nếu không
     */
    public static boolean haveStraightFlush(Vector<Integer> cards, int number) {
        boolean check = true;

        Vector<Integer> temp = CardsSort.sortCardSuit(cards);
        Integer cardBefore = temp.get(0);
        int count;
        // count starts at 2 when the highest sorted card passes isAceMauBinhCard and the lowest
        // passes isHaiCard with the ace of its own suit present, so that pairing adds one link to
        // the chain from the lowest card.
        if(isAceMauBinhCard(temp.get(temp.size() - 1)))
            if(isHaiCard(temp.get(0)) && temp.indexOf(temp.get(0) + 12) != -1)
                count = 2;
            else
                count = 1;
        else count = 1;
        // A chain starts at each card in turn until one is long enough. Its first pass compares
        // the start with itself, so it never counts. On a mismatch the loop variable is set back
        // to cardBefore, so the chain keeps its last matched card and passes over the cards of
        // other suits or ranks in between. count is the total of +1 links along one chain.
        for (int start = 0; start < temp.size() && count < number; start++) {
            cardBefore = temp.get(start);
            if (start > 0)
                count = 1;
            for (Integer card :
                    temp.subList(start, temp.size())) {
                // Raw values are compared, so a link means the very next value, e.g. 17 after 16.
                if (card == cardBefore + 1)
                    ++count;
                else
                    card = cardBefore;
                cardBefore = card;
            }
        }
        if (count < number) {
            check = false;
        }
        return check;
    }

    public static boolean checkFlushPoker(Vector<Integer> cards, int number) {
        boolean check = false;
        int spade = 0;
        int heart = 0;
        int diamond = 0;
        int club = 0;
        for (Integer cardValue : cards) {
            if (cardValue >= 0 && cardValue < 13)
                club++;
            else if (cardValue >= 13 && cardValue < 26)
                diamond++;
            else if (cardValue >= 26 && cardValue < 39)
                heart++;
            else if (cardValue >= 39 && cardValue < 52)
                spade++;
        }
        // At least number cards must fall in one suit range, whereas checkFlush needs all of them.
        if (club >= number || diamond >= number
                || heart >= number || spade >= number)
            check = true;
        return check;
    }

    public static boolean haveStraight(Vector<Integer> cards, int number) {
        boolean check = true;

        Vector<Integer> temp = CardsSort.sortCardSuit(cards);
        Integer cardBefore = temp.get(0);
        int count;
        if(isAceMauBinhCard(temp.get(temp.size() - 1)))
            if(isHaiCard(temp.get(0)))
                count = 2;
            else
                count = 1;
        else count = 1;
        for (int start = 0; start < temp.size() && count < number; start++) {
            cardBefore = temp.get(start);
            if (start > 0)
                count = 1;
            for (Integer card :
                    temp.subList(start, temp.size())) {
                // Same chains as in haveStraightFlush, but links are by rank (value % 13), so
                // suits may mix. 16 (rank 3) links after 2 (rank 2).
                if (card % maxSuit == cardBefore % maxSuit + 1)
                    ++count;
                else
                    card = cardBefore;
                cardBefore = card;
            }
        }
        if (count < number) {
            check = false;
        }
        return check;
    }



    public static boolean checkTwoPairsPoker(Vector<Integer> cards){
        Vector<Integer> result = getPair(cards);
        // Two or more pairs.
        return result.size() >= 4;
    }
}
