/*
 * Holds one playing card whose suit, rank and colour all come from a byte id, along with its
 * screen position and the point it is moving toward. Drawing is handed off to the shared card
 * renderer in DisplaySystem. Animation works like this: a caller sets targetX and targetY, then
 * calls moveStep once per frame until it returns 0 or -1.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.DisplaySystem;

import calrarel.CalraRel;

public final class Card2
{
  public boolean selected;
  public boolean faceUp;
  public int x;
  public int y;
  public int targetX;
  public int targetY;
  public int speed;
  /**
   * Maps a rank index (0 to 12) to an ordering value. It is the identity table unless the shifted
   * constructor replaces it.
   */
  public int[] rankValues;
  public byte id;
  public int suit;
  public int rank;
  public int color;
  public byte state;
  
  public Card2(byte id, boolean shiftedRanks)
  {
    // Runs the plain constructor first, so suit, rank and colour are set before this table is
    // swapped in.
    this(id);
    if (shiftedRanks) {
      // Ranks 0 and 1 become 11 and 12, and every other rank moves down by two. For example, rank
      // 2 maps to 0 and rank 12 maps to 10.
      this.rankValues = new int[] { 11, 12, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    }
  }
  
  public Card2(byte id)
  {
    this.id = id;
    this.state = 0;
    // The id packs four suits per rank. For example, id 13 gives suit 1, rank 3 and colour 0; id
    // 14 gives suit 2 and colour 1.
    this.suit = (this.id % 4);
    this.rank = (this.id / 4);
    this.color = (this.suit < 2 ? 0 : 1);
    this.rankValues = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
  }
  
  public final void draw(Graphics graphics)
  {
    DisplaySystem.cardRenderer.drawCard(graphics, this);
  }
  
  public final void drawBack(Graphics graphics)
  {
    DisplaySystem.cardRenderer.drawCardBack(graphics, this);
  }
  
  public final void drawFront(Graphics graphics)
  {
    DisplaySystem.cardRenderer.drawCardFront(graphics, this);
  }
  
  public final void drawWithFace(Graphics graphics, boolean showFace)
  {
    DisplaySystem.cardRenderer.drawCardFace(graphics, this, showFace);
  }
  
  // Moves half way to the target: -1 already there, 0 arrived, 2 close to it, 1 still moving.
  public final int moveStep()
  {
    if ((this.x == this.targetX) && (this.y == this.targetY)) {
      return -1;
    }
    // Snaps to the target once half of each remaining gap is at most 1. For example, going from x
    // 0 to 10 gives 5, then 7, and then a gap of 3 halves to 1, so x snaps to 10 and 0 is
    // returned.
    if ((Math.abs((this.targetX - this.x) / 2) <= 1) && 
      (Math.abs((this.targetY - this.y) / 2) <= 1))
    {
      this.x = this.targetX;
      this.y = this.targetY;
      return 0;
    }
    if (this.x != this.targetX) {
      // Integer division truncates toward zero, so halving moves correctly in both directions and
      // never passes the target.
      this.x += (this.targetX - this.x) / 2;
    }
    if (this.y != this.targetY) {
      this.y += (this.targetY - this.y) / 2;
    }
    // The "close" threshold grows with speed. For example, speed 20 reports 2 whenever the card is
    // within 4 units of its target.
    if (MathUtil2.distance(this.x, this.y, this.targetX, this.targetY) <= this.speed / 5) {
      return 2;
    }
    return 1;
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("lc");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static
  {
    CalraRel.classLoaded("lc");
  }
}
