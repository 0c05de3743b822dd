/*
 * Classifies card bytes into a combination type and decides whether one play beats another. Rank
 * is value/4 and suit is value%4, so raw byte order sorts by rank and then suit, and rank 12 is
 * the top rank. classifyHand and beats read cards by position, so both arrays are expected to be
 * sorted ascending with sortCards. Type codes: 0 single, 1 straight, 2 pair, 3 triple, 4 three
 * consecutive pairs, 5 four consecutive pairs, 6 four of a kind, -1 none.
 */
package unnamed;

import calrarel.CalraRel;

public final class HandRules {

    static {
        CalraRel.classLoaded("bcx");
        String[] rankNames = new String[]{"3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "Heo"};
    }

    public static void sortCards(byte[] cards) {
        // In-place exchange sort, ascending by byte value, quadratic in the number of cards.
        for (int i = 0; i < cards.length - 1; ++i) {
            for (int j = i + 1; j < cards.length; ++j) {
                if (cards[i] > cards[j]) {
                    byte b = cards[i];
                    cards[i] = cards[j];
                    cards[j] = b;
                }
            }
        }

    }

    public static byte classifyHand(byte[] cards) {
        if (cards.length == 1) {
            return 0;
        }
        if (cards.length == 2 && cards[0] / 4 == cards[1] / 4) {
            return 2;
        }
        if (cards.length == 3 && cards[0] / 4 == cards[1] / 4 && cards[1] / 4 == cards[2] / 4) {
            return 3;
        }

        // three consecutive pairs
        boolean pairRun = cards.length == 6;
        int index;
        if (pairRun) {
            // Odd indexes must share the previous card's rank; even indexes must be exactly one
            // rank above it. Example: 8,9,12,13,16,17 has ranks 2,2,3,3,4,4 and yields 4.
            for (index = 1; index < cards.length; ++index) {
                if (index % 2 == 1 && cards[index - 1] / 4 != cards[index] / 4) {
                    pairRun = false;
                    break;
                }

                if (index % 2 == 0 && cards[index - 1] / 4 != cards[index] / 4 - 1) {
                    pairRun = false;
                    break;
                }
            }
        }

        if (pairRun) {
            return 4;
        }

        // four consecutive pairs
        pairRun = cards.length == 8;
        if (pairRun) {
            for (index = 1; index < cards.length; ++index) {
                if (index % 2 == 1 && cards[index - 1] / 4 != cards[index] / 4) {
                    pairRun = false;
                    break;
                }

                if (index % 2 == 0 && cards[index - 1] / 4 != cards[index] / 4 - 1) {
                    pairRun = false;
                    break;
                }
            }
        }

        if (pairRun) {
            return 5;
        }
        // Four cards of one rank give 6; otherwise a straight gives 1, and anything left is -1.
        return (byte) (cards.length == 4 && cards[0] / 4 == cards[1] / 4 && cards[1] / 4 == cards[2] / 4 && cards[2] / 4 == cards[3] / 4 ? 6 : (isStraight(cards) ? 1 : -1));
    }

    public static boolean beats(byte[] cards, byte type, byte[] otherCards, byte otherType) {
        switch (otherType) {
            case -1:
                // Any valid play answers a play of type -1.
                if (type != -1) {
                    return true;
                }
                // falls through to the single-card rules
            case 0:
                // Singles compare raw bytes, so equal ranks are settled by suit; a single of rank
                // 12 also falls to either pair run or to four of a kind.
                if (type == 0 && cards[0] > otherCards[0]) {
                    return true;
                }

                return otherCards[0] / 4 == 12 && (type == 4 || type == 5 || type == 6);
            case 1:
                // Straights need equal length and a higher top card.
                return type == 1 && cards.length == otherCards.length && cards[cards.length - 1] > otherCards[otherCards.length - 1];
            case 2:
                if (type == 2 && cards[1] > otherCards[1]) {
                    return true;
                }

                // Pairs compare their higher card; a pair of rank 12 also falls to four of a kind
                // or a four-pair run.
                return otherCards[0] / 4 == 12 && (type == 6 || type == 5);
            case 3:
                return type == 3 && cards[2] > otherCards[2];
            case 4:
                if (type == 4 && cards[5] > otherCards[5]) {
                    return true;
                }

                // Any four of a kind or four-pair run beats a three-pair run.
                return type == 6 || type == 5;
            case 5:
                return type == 5 && cards[7] > otherCards[7];
            case 6:
                if (type == 6 && cards[3] > otherCards[3]) {
                    return true;
                }

                // Four of a kind falls only to a higher four of a kind or to a four-pair run.
                return type == 5;
            default:
                return false;
        }
    }

    /**
     * Needs at least three cards rising by exactly one rank, with the top card below rank 12.
     * Example: 0,4,8 (ranks 0,1,2) passes, while 40,44,48 ends at rank 12 and fails.
     */
    private static boolean isStraight(byte[] cards) {
        if (cards.length < 3) {
            return false;
        } else {
            for (int index = 1; index < cards.length; ++index) {
                if (cards[index - 1] / 4 != cards[index] / 4 - 1) {
                    return false;
                }
            }

            if (cards[cards.length - 1] / 4 == 12) {
                return false;
            } else {
                return true;
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcx");
        String[] rankNames = new String[]{"3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "Heo"};
    }

    public static void staticSuperCleaningRoutine() {
    }
}
