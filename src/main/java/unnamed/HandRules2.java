/*
 * Rules for a card game in which each card is a byte: value / 4 is its rank (0 to 12) and value %
 * 4 separates cards of equal rank. sort puts a hand in ascending order in place, and classify
 * relies on that order to name the combination. beats then compares a classified play against the
 * previous one by each type's highest card, comparing full byte values so the suit breaks ties.
 * Rank 12 is special: it cannot end a straight, and certain longer combinations beat singles or
 * pairs of it.
 */
package unnamed;

import calrarel.CalraRel;

public final class HandRules2
{
  /**
   * An exchange sort done in place in O(n²). Equal bytes are never swapped, and arrays of zero or
   * one card are left unchanged.
   */
  public static void sort(byte[] cards)
  {
    for (int i = 0; i < cards.length - 1; i++) {
      for (int j = i + 1; j < cards.length; j++) {
        if (cards[i] > cards[j])
        {
          byte tmp = cards[i];
          cards[i] = cards[j];cards[j] = tmp;
        }
      }
    }
  }
  
  // Combination of a sorted hand: 0 single, 1 straight, 2 pair, 3 triple,
  // 4 three consecutive pairs, 5 four consecutive pairs, 6 four of a kind, -1 none.
  public static byte classify(byte[] cards)
  {
    int i;
    int j;
    if (cards.length == 1) {
      return 0;
    }
    // Ranks are compared by dividing by 4, so 8 and 11 both count as rank 2 and form a pair.
    if ((cards.length == 2) && (cards[0] / 4 == cards[1] / 4)) {
      return 2;
    }
    if ((cards.length == 3) && (cards[0] / 4 == cards[1] / 4) && (cards[1] / 4 == cards[2] / 4)) {
      return 3;
    }
    if (cards.length == 6)
    {
      // Odd positions must match the rank of the card before them, and even positions must be
      // exactly one rank higher. For example, {0,1,4,5,8,9} has ranks 0,0,1,1,2,2 and gives 4.
      i = 1;
      for (j = 1; j < cards.length; j++) {
        if ((j % 2 == 1) && (cards[(j - 1)] / 4 != cards[j] / 4)) {
          i = 0;
        } else if ((j % 2 == 0) && (cards[(j - 1)] / 4 != cards[j] / 4 - 1)) {
          i = 0;
        }
      }
      if (i != 0) {
        return 4;
      }
    }
    if (cards.length == 8)
    {
      // Uses the same alternating pair test as the six-card case, applied to four pairs.
      i = 1;
      for (j = 1; j < cards.length; j++) {
        if ((j % 2 == 1) && (cards[(j - 1)] / 4 != cards[j] / 4)) {
          i = 0;
        } else if ((j % 2 == 0) && (cards[(j - 1)] / 4 != cards[j] / 4 - 1)) {
          i = 0;
        }
      }
      if (i != 0) {
        return 5;
      }
    }
    if ((cards.length == 4) && (cards[0] / 4 == cards[1] / 4) && (cards[1] / 4 == cards[2] / 4) && (cards[2] / 4 == cards[3] / 4)) {
      return 6;
    }
    // Six- or eight-card hands that fail the pair test also reach this check. Every neighbour must
    // rise by exactly one rank, so ranks 9,10,11 form a straight while 10,11,12 give -1.
    if (cards.length >= 3)
    {
      i = 1;
      for (j = 1; j < cards.length; j++) {
        if (cards[(j - 1)] / 4 != cards[j] / 4 - 1) {
          i = 0;
        }
      }
      if ((i != 0) && 
        (cards[(cards.length - 1)] / 4 != 12)) {
        return 1;
      }
    }
    return -1;
  }
  
  // Whether cards of the given type beat the previous cards of their type.
  public static boolean beats(byte[] cards, byte type, byte[] otherCards, byte otherType)
  {
    switch (otherType)
    {
    // When type is also -1, execution falls through into the single-card case.
    case -1: 
      if (type != -1) {
        return true;
      }
    case 0: 
      if ((type == 0) && (cards[0] > otherCards[0])) {
        return true;
      }
      // A single of rank 12 can also be beaten by types 4, 5 or 6, whatever their ranks.
      if ((otherCards[0] / 4 == 12) && ((type == 4) || (type == 5) || (type == 6))) {
        return true;
      }
      break;
    case 2: 
      // The higher card of each sorted pair is compared, so suit decides between equal ranks. For
      // example, the pair 20,23 beats 21,22.
      if ((type == 2) && (cards[1] > otherCards[1])) {
        return true;
      }
      if ((otherCards[0] / 4 == 12) && ((type == 6) || (type == 5))) {
        return true;
      }
      break;
    case 3: 
      if ((type == 3) && (cards[2] > otherCards[2])) {
        return true;
      }
      break;
    case 4: 
      // Three consecutive pairs can be beaten by a higher one of the same type, or by any four of
      // a kind or four consecutive pairs.
      if (((type == 4) && (cards[5] > otherCards[5])) || (type == 6) || (type == 5)) {
        return true;
      }
      break;
    case 5: 
      if ((type == 5) && (cards[7] > otherCards[7])) {
        return true;
      }
      break;
    case 6: 
      if (((type == 6) && (cards[3] > otherCards[3])) || (type == 5)) {
        return true;
      }
      break;
    case 1: 
      // Straights only compare when they are the same length, and then by their top card.
      if ((type == 1) && (cards.length == otherCards.length) && (cards[(cards.length - 1)] > otherCards[(otherCards.length - 1)])) {
        return true;
      }
      break;
    }
    return false;
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("lf");
    String[] rankNames = { "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "Heo" };
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static
  {
    CalraRel.classLoaded("lf");
    String[] rankNames = { "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "Heo" };
  }
}
