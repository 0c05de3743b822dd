/*
 * A map sprite that alternates between idling and walking in a straight line toward a target
 * point. update runs once per tick. It advances a 12-step animation counter and sometimes picks a
 * random pose. Then, once waitTime runs out, it calls onStart and advance to aim, and sets state
 * to 1. While state is 1, moveStep walks along the heading until it is blocked or passes
 * targetDistance, and reset puts it back in state 0. position must be set, for example by
 * pickTarget, before update reaches the aiming step.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.DisplaySystem;

import calrarel.CalraRel;

public class WanderingSprite
  extends MovingSprite
{
  /**
   * Counts the steps taken in the current walk. The offset from the start point is this count
   * times the heading vector.
   */
  public int travelTicks;
  /** Height of one animation row of the animal image, computed on the first paint (twin AiPlayer). */
  public short frameHeight;
  public int heading;
  public int targetDistance;
  public int frame = 0;
  public int waitTime;
  public boolean carrying = false;
  public int timeLeft;
  public int progress;
  public boolean collecting;
  public boolean[] showArrow = new boolean[2];
  public byte typeIndex;
  public byte offsetY;
  public byte frameRow;
  public TilePos position;
  public int extra = 0;
  public boolean frozen = false;
  /**
   * Wall-clock second at which freezing began. update does nothing until more than 10 seconds have
   * passed since then.
   */
  public int frozenAt = 0;
  
  public WanderingSprite()
  {
    this.kind = 2;
  }
  
  public void onCreate() {}
  
  public WanderingSprite(int posX, int posY, int typeId, byte typeIndex)
  {
    this.label = ModelRegistry.get(typeIndex).label;
    this.kind = 2;
    setPosition(posX, posY);
    this.state = (this.mode = 0);
    this.typeId = typeId;
    this.frame = 0;
    this.baseSpeed = 4;
    this.dirY = this.baseSpeed;
    this.stepSize = 1;
    this.typeIndex = typeIndex;
    // A random starting counter from the registry helper staggers the animation between sprites of
    // the same type.
    this.frameCounter = MathUtil2.randomBelow(12);
  }
  
  public void render(Graphics graphics)
  {
    // Skips drawing when the sprite is more than 30 pixels outside the view horizontally.
    if ((this.posX * Sprite.scale + 30 < Viewport.getInstance().viewX) || (this.posX * Sprite.scale - 30 > Viewport.getInstance().viewX + DisplaySystem.screenWidth)) {
      return;
    }
    ModelData model;
    Image image;
    if ((image = ItemTable.getImage((model = ModelRegistry.get(this.typeIndex)).timings[this.frame])) == null) {
      return;
    }
    // Computed lazily from the first loaded image. For example, a 120-pixel image with flags 4
    // gives 30-pixel rows.
    if (this.frameHeight == 0) {
      this.frameHeight = ((short)(image.getHeight() / model.flags));
    }
    image.getWidth();
    // For kind 7, frameRow is not taken from the pattern table, so it keeps its current value.
    if (this.kind != 7) {
      this.frameRow = model.patterns[this.state][this.frameCounter];
    }
    // The MIDP anchors are 33 (HCENTER|BOTTOM) and 17 (HCENTER|TOP), which hangs subtype 4 from
    // its position instead of standing it on it.
    graphics.drawRegion(image, 0, this.frameRow * this.frameHeight, image.getWidth(), this.frameHeight, this.mode, this.posX * Sprite.scale, this.posY * Sprite.scale + this.offsetY, model.subtype != 4 ? 33 : 17);
    
    super.render(graphics);
    // The gap above the sprite base where the overlay starts. It is frame height plus 2, or 10 for
    // kind 7.
    int i = this.frameHeight + 2;
    Graphics canvas = graphics;
    WanderingSprite self = this;
    // The focused sprite also shows its arrows, progress bar and remaining time.
    if (Navigator.focus == self)
    {
      if (self.kind == 7) {
        i = 10;
      }
      // The bar widens by 5 units per frame index. For example, frame 2 gives a 32-unit outline
      // and a fill of progress × 30 / 100, which is 15 at 50 percent.
      int j = self.frame * 5;
      if (self.showArrow[0]) {
        GameUi.itemSprite.draw(0, (self.posX - 10) * Sprite.scale, (self.posY - i - 22 + self.offsetY) * Sprite.scale, 0, 3, canvas);
      }
      if (self.showArrow[1]) {
        GameUi.itemSprite.draw(1, (self.posX + 10) * Sprite.scale, (self.posY - i - 22 + self.offsetY) * Sprite.scale, 0, 3, canvas);
      }
      MessageBox.fillArea((self.posX - 10 - j / 2) * Sprite.scale, (self.posY - i - 18 + self.offsetY) * Sprite.scale, (j + 22) * Sprite.scale, 4 * Sprite.scale, 1, canvas);
      MessageBox.fillArea((self.posX - 9 - j / 2) * Sprite.scale, (self.posY - i - 17 + self.offsetY) * Sprite.scale, self.progress * (j + 20) / 100 * Sprite.scale, 2 * Sprite.scale, 65280, canvas);
      

      // Elapsed time out of a budget of count × 60. For example, count 2 with timeLeft 45 shows
      // "1:15". Seconds are not zero-padded, so 65 shows "1:5".
      int k = ModelRegistry.get(self.typeIndex).count * 60 - self.timeLeft;
      if (self.timeLeft <= ModelRegistry.get(self.typeIndex).count * 60) {
        DisplaySystem.smallFont.drawString(canvas, new StringBuffer(String.valueOf(k / 60)).append(":").append(k - k / 60 * 60).toString(), self.posX * Sprite.scale, (self.posY - i - 13 + self.offsetY) * Sprite.scale, 2);
      }
    }
  }
  
  public void update()
  {
    // While frozen, the early return also skips animation and super.update.
    if (this.frozen)
    {
      if (System.currentTimeMillis() / 1000L - this.frozenAt > 10L) {
        this.frozen = false;
      }
      return;
    }
    this.frameCounter += 1;
    if (this.frameCounter >= 12) {
      this.frameCounter = 0;
    }
    onIdle();
    if (this.state != 1)
    {
      if (this.frameCounter == 0)
      {
        // State 2 picks a random facing; any other draw, including 1, becomes 0. For example,
        // typeIndex 50 draws from below 5.
        this.state = ((byte)MathUtil2.randomBelow(5 + (this.typeIndex - 50) * 5));
        if (this.state == 2) {
          this.mode = ((byte)MathUtil2.randomPick(0, MovingSprite.activeMode));
        } else {
          this.state = 0;
        }
      }
      // Counting down waitTime returns before super.update, so the sprite stays completely still
      // while it waits.
      if (this.waitTime > 0)
      {
        this.waitTime -= 1;
        return;
      }
      onStart();
      // Mode 0 when the target lies to the right, otherwise the class-wide mirrored mode.
      if (this.position.column > this.posX) {
        this.mode = 0;
      } else {
        this.mode = MovingSprite.activeMode;
      }
      advance();
      // Set after aiming, so the next tick walks with a fresh heading and distance.
      this.state = 1;
    }
    else
    {
      moveStep();
    }
    super.update();
  }
  
  public void onStart() {}
  
  public void onIdle() {}
  
  public void moveStep()
  {
    // The >> 10 divides by 1024. y is negated to match updateAim, which passes the row difference
    // to atan2 negated.
    int i = this.stepSize * (this.travelTicks * MathUtil2.cos(MathUtil2.normalizeAngle(this.heading)) >> 10);
    int j = -this.stepSize * (this.travelTicks * MathUtil2.sin(MathUtil2.normalizeAngle(this.heading))) >> 10;
    // A true result from tryMove ends the walk. tryBounce may first apply dirX and dirY, and reset
    // then returns the sprite to state 0.
    if (tryMove(i, j))
    {
      if (tryBounce(i, j))
      {
        this.posX += this.dirX;
        this.posY += this.dirY;
      }
      reset();
      return;
    }
    // The position is recomputed from the start point rather than accumulated, so rounding errors
    // do not build up over a walk.
    this.posX = (this.startX + i);this.posY = (this.startY + j);
    int k = MathUtil2.distance(this.startX, this.startY, this.posX, this.posY);this.travelTicks += 1;
    // The walk ends only after the distance exceeds the target, so it can overshoot by up to one
    // step.
    if (k > this.targetDistance) {
      reset();
    }
  }
  
  public void updateAim()
  {
    this.targetDistance = MathUtil2.distance(this.posX, this.posY, this.position.column, this.position.row);
    // The row difference is negated before atan2, pairing with the negated y step in moveStep.
    this.heading = MathUtil2.atan2(this.position.column - this.posX, -(this.position.row - this.posY));
  }
  
  /** Aims at the target (BC name of updateAim that PathFollower overrides; twin AiPlayer.computeTarget). */
  public void advance()
  {
    updateAim();
  }
  
  /** Follower's name of advance. */
  public void faceTarget()
  {
    advance();
  }
  
  /** Ends the current walk (BC name of reset that Follower overrides; twin AiPlayer.resetMove). */
  public void stopMoving()
  {
    reset();
  }
  
  public void pickTarget()
  {
    // The random point is scaled from six times the navigator tile counts, and the shift by 2
    // makes each coordinate a multiple of 4.
    TilePos tilePos = new TilePos(MathUtil2.randomBelow(Navigator.tileX * 6) << 2, MathUtil2.randomBelow(Navigator.tileY * 6) << 2);
    WanderingSprite self = this;
    this.position = tilePos;
  }
  
  public void reset()
  {
    this.state = 0;
    // Rebases the start point, so the next walk measures its offset and distance from here.
    this.startX = this.posX;this.startY = this.posY;
    this.dirX = (this.dirY = 0);
    this.travelTicks = 0;
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("lg");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static
  {
    CalraRel.classLoaded("lg");
  }
}
