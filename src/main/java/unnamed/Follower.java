/*
 * A sprite that trails its owner character. Each update queues a waypoint beside the owner once
 * the owner is more than 40 units from the last queued point. update alternates between idle
 * phases, counted down by waitTime, and moves along a heading from (startX, startY). stopMoving
 * ends a move and, while waypoints remain, starts the next move at once. Targets come from the
 * waypoint queue first, otherwise from a small random step kept near the player, and drawing picks
 * a part of the owner's animation through frameTable.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

public final class Follower extends WanderingSprite {
  public Character owner;
  
  /**
   * Queue of TilePos targets, appended by update and consumed from the front by nextTarget.
   */
  private Vector waypoints = new Vector();
  
  /**
   * Coordinates of the last queued waypoint; update compares the owner's position against them.
   */
  private int lastTargetX;
  
  private int lastTargetY;
  
  /**
   * Copied from the owner's animation; it sets the frame rate, the idle pose roll and the step
   * sizes.
   */
  private int speed;
  
  /**
   * Vertical bob added when drawing; for airborne followers it swings between -4 and 4.
   */
  private int bobOffset;
  
  private int bobDirection;
  
  /**
   * Set when the animation's first Y offset is below -20; it selects image 0 instead of 1 and
   * forces idle state 2.
   */
  private boolean airborne;
  
  /**
   * Index 0 is drawn under airborne followers and index 1 under the others.
   */
  public static Image[] images;
  
  // animation frame index per state and frame counter
  private static byte[][] frameTable;
  
  static {
    CalraRel.classLoaded("gl");
    images = new Image[2];
    // Row 0 holds frame 3 throughout, row 1 alternates frames 0 and 1, and row 2 alternates 2 and
    // 3, each in runs of three over 12 counter steps.
    frameTable = 
      new byte[][] { { 
          3, 
          3, 
          3, 
          3, 
          
          3, 
          3, 
          3, 
          3, 
          
          3, 
          3, 
          3, 
          3 }, 
          
          { 
          0, 
          0, 
          0, 
          1, 
          
          1, 
          1, 
          0, 
          0, 
          
          0, 
          1, 
          1, 
          1 }, 
          
          { 
          2, 
          2, 
          2, 
          3, 
          
          3, 
          3, 
          2, 
          2, 
          
          2, 
          3, 
          3, 
          3 } };
  }
  
  public Follower(Character ch) {
    this.kind = 4;
    this.owner = ch;
    this.position = new TilePos();
    // Spawns offset from the owner by randomBelow(80) - 40 across and randomBelow(40) - 20 down;
    // start and current position both take that spot.
    this.position.column = this.owner.posX - 40 + MathUtil2.randomBelow(80);
    this.position.row = this.owner.posY - 20 + MathUtil2.randomBelow(40);
    this.startX = this.posX = this.position.column;
    this.startY = this.posY = this.position.row;
    Animation animation = ItemTable.getAnimation(this.owner.spriteIndex);
    this.speed = animation.speed;
    // A strongly raised first frame marks the follower as airborne, and its bob starts upward.
    if (animation.offsetY[0] < -20) {
      this.airborne = true;
      this.bobDirection = 1;
    } 
  }
  
  /**
   * Sets position to the oldest queued waypoint, or else to a step of randomBelow(20) - 10 on the
   * current row. The step is dropped when it would leave the target 35 or more from the player
   * horizontally, e.g. column 100, player 130 and step -6 give 36, so the step becomes 0.
   */
  public final void nextTarget() {
    if (this.waypoints.size() > 0) {
      TilePos tilePos = (TilePos)this.waypoints.elementAt(0);
      this.position.column = tilePos.column;
      this.position.row = tilePos.row;
      this.waypoints.removeElementAt(0);
    } else {
      int i = MathUtil2.randomBelow(20) - 10;
      if (MathUtil2.absValue(this.position.column + i - GameMidlet.player.posX) >= 35)
        i = 0; 
      this.position.column += i;
      this.position.row = this.posY;
    } 
    // keep the target inside the map
    if (this.position.column < 0) {
      this.position.column = 5;
    } else if (this.position.column > Navigator.mapWidth * 24) {
      // Map bounds use 24 units per tile, so with mapWidth 10 a column past 240 becomes 235.
      this.position.column = Navigator.mapWidth * 24 - 5;
    } else if (this.position.row < 0) {
      this.position.row = 5;
    } else if (this.position.row > Navigator.mapHeight * 24 - 24) {
      // A row past mapHeight*24 - 24 is pulled to 6 units above that limit.
      this.position.row = Navigator.mapHeight * 24 - 30;
    } 
  }
  
  public final void retarget() {
    nextTarget();
  }
  
  public final void update() {
    // The frame counter advances every (3 - speed) ticks: every tick at speed 2, every third tick
    // at speed 0.
    if (Display.tick % (3 - this.speed) == 0)
      this.frameCounter++; 
    // Airborne followers bob only while moving and still on their starting row.
    if (this.state == 1 && this.posY == this.startY && this.airborne)
      if (this.bobDirection == 1) {
        this.bobOffset++;
        if (this.bobOffset > 3)
          this.bobDirection = -1; 
      } else {
        this.bobOffset--;
        if (this.bobOffset < -3)
          this.bobDirection = 1; 
      }  
    // Wraps at 12, the row length of frameTable.
    if (this.frameCounter >= (frameTable[0]).length)
      this.frameCounter = 0; 
    // queue a new waypoint next to the owner once it has moved far enough
    if ((this.lastTargetX != this.owner.posX || this.lastTargetY != this.owner.posY)
        && MathUtil2.distance(this.lastTargetX, this.lastTargetY, this.owner.posX, this.owner.posY) > 40) {
      // The offset is 10 plus randomBelow(20) to the right, mirrored to the left when the owner's
      // direction is 0. It is dropped to 0 unless the tile at the offset spot is 39.
      int j = 10 + MathUtil2.randomBelow(20);
      if (this.owner.direction == 0)
        j = -(10 + MathUtil2.randomBelow(20)); 
      if (Navigator.tileAt(this.owner.posX + j, this.owner.posY) != 39)
        j = 0; 
      this.waypoints.addElement(new TilePos(this.owner.posX + j, this.owner.posY));
      this.lastTargetX = this.owner.posX + j;
      this.lastTargetY = this.owner.posY;
    } 
    // State 1 is a move in progress; otherwise waitTime counts down an idle phase, and at zero a
    // new move starts.
    if (this.state == 1) {
      move();
    } else if (this.waitTime > 0) {
      if (this.frameCounter == 0) {
        // At each cycle start the idle pose is re-rolled with randomBelow(3 + 2*speed). A result
        // of 2 keeps state 2 with a random mirror mode, any other result becomes 0, and airborne
        // followers always take state 2.
        this.state = (byte)MathUtil2.randomBelow(3 + (this.speed << 1));
        if (this.state == 2) {
          this.mode = (byte)MathUtil2.randomPick(0, MovingSprite.activeMode);
        } else {
          this.state = 0;
        } 
        if (this.airborne)
          this.state = 2; 
      } 
      this.waitTime--;
      // Drifting more than 35 from the owner cuts the idle short and sets a step size of 4 for the
      // next move.
      if (MathUtil2.distance(this.posX, this.posY, this.owner.posX, this.owner.posY) > 35) {
        super.stopMoving();
        this.waitTime = 0;
        this.stepSize = 4;
      } 
    } else {
      nextTarget();
      // Mode 0 when the target lies to the right, otherwise the active mirror mode, which
      // drawRegion uses as its transform.
      if (this.position.column > this.posX) {
        this.mode = 0;
      } else {
        this.mode = MovingSprite.activeMode;
      } 
      faceTarget();
      this.state = 1;
    } 
  }
  
  /**
   * Ends a move with an idle of 50 plus randomBelow(100) ticks. With waypoints queued it instead
   * chains straight into the next move, with travelTicks back at 1 and a step of 2 + speed.
   */
  public final void stopMoving() {
    super.stopMoving();
    this.waitTime = 50 + MathUtil2.randomBelow(100);
    if (this.waypoints.size() > 0) {
      nextTarget();
      if (this.position.column > this.posX) {
        this.mode = 0;
      } else {
        this.mode = MovingSprite.activeMode;
      } 
      faceTarget();
      this.state = 1;
      this.waitTime = 0;
      this.travelTicks = 1;
      this.stepSize = 2 + this.speed;
    } else {
      // Idle wandering gets a step of 1 + randomBelow(speed).
      this.stepSize = 1 + MathUtil2.randomBelow(this.speed);
    } 
  }
  
  public final void paint(Graphics graphics) {
    // Skips drawing when the follower lies more than 15 units beyond either screen edge, measured
    // in scaled pixels, or when the owner is hidden.
    if ((this.posX + 15) * Sprite.scale < Viewport.getInstance().cameraX || (this.posX - 15) * Sprite.scale > Viewport.getInstance().cameraX + Display.screenWidth || this.owner.hidden)
      return; 
    Animation animation = ItemTable.getAnimation(this.owner.spriteIndex);
    // frameTable gives the frame for this state and counter, and the animation's frameParts maps
    // that frame to an ItemTable part.
    ItemInfo4 itemInfo4 = ItemTable.parts[animation.frameParts[frameTable[this.state][this.frameCounter]]];
    // Anchor 3 is HCENTER|VCENTER in MIDP, so the image is centred one unit above posY.
    graphics.drawImage(images[this.airborne ? 0 : 1], this.posX * Sprite.scale, (this.posY - 1) * Sprite.scale, 3);
    // The part is drawn with the mirror mode as transform, shifted by the frame's offsets and the
    // bob, all multiplied by Sprite.scale.
    graphics.drawRegion(ItemTable.getSheet((int)itemInfo4.sheetId).image, itemInfo4.x * Sprite.scale, itemInfo4.y * Sprite.scale, itemInfo4.width * Sprite.scale, itemInfo4.height * Sprite.scale, this.mode, this.posX * Sprite.scale + animation.offsetX[frameTable[this.state][this.frameCounter]] * Sprite.scale, (this.posY + this.bobOffset) * Sprite.scale + animation.offsetY[frameTable[this.state][this.frameCounter]] * Sprite.scale, 0);
  }
  
  public final void paintAt(Graphics graphics, int i, int j, int k) {
    Animation animation = ItemTable.getAnimation(this.owner.spriteIndex);
    ItemInfo4 itemInfo4 = ItemTable.parts[animation.frameParts[frameTable[this.state][this.frameCounter]]];
    // barY shifts j by the current frame's Y offset, without applying Sprite.scale; the bar sits
    // 10 above it.
    int barY = j + animation.offsetY[frameTable[this.state][this.frameCounter]];
    // health bar, k is a percentage
    MessageBox.fillRect(i - 10, barY - 10, 20, 3, 11381824, graphics);
    graphics.setColor(11072024);
    graphics.drawRect(i - 10, barY - 10, 20, 3);
    // Fill width is k * 20 / 100, so 50 gives 10 pixels and 7 truncates to 1.
    MessageBox.fillRect(i - 9, barY - 9, k * 20 / 100, 2, 16644608, graphics);
    graphics.drawImage(images[this.airborne ? 0 : 1], i, j - 1, 3);
    // Here the point is used as given, and the bob is added to barY without multiplying by
    // Sprite.scale.
    graphics.drawRegion(ItemTable.getSheet((int)itemInfo4.sheetId).image, itemInfo4.x * Sprite.scale, itemInfo4.y * Sprite.scale, itemInfo4.width * Sprite.scale, itemInfo4.height * Sprite.scale, this.mode, i + animation.offsetX[frameTable[this.state][this.frameCounter]] * Sprite.scale, barY + this.bobOffset, 0);
  }
  
  /** The pet with a health bar at (x, y), percent in 0..100 (other name of paintAt; twin paintWithHealthBar). */
  public final void drawHpBar(Graphics graphics, int x, int y, int percent) {
    paintAt(graphics, x, y, percent);
  }
  
  public final void move() {
    int j;
    // Owners slower than 70 scale the step by speed/100, e.g. step 4 at speed 50 gives 2, and the
    // result is raised to at least 1.
    if (this.owner.speed < 70) {
      j = this.stepSize * this.owner.speed / 100;
    } else {
      j = this.stepSize;
    } 
    if (j < 1)
      j = 1; 
    // Displacement from the start is step times travelTicks along the heading, with the >> 10
    // treating cos and sin as scaled by 1024. Y is negated, so for example step 2, 3 ticks and cos
    // 1024 give an X shift of 6.
    int i = j * (this.travelTicks * MathUtil2.cos(MathUtil2.normalizeAngle(this.heading)) >> 10);
    j = -j * (this.travelTicks * MathUtil2.sin(MathUtil2.normalizeAngle(this.heading))) >> 10;
    this.posX = this.startX + i;
    this.posY = this.startY + j;
    int k = MathUtil2.distance(this.startX, this.startY, this.posX, this.posY);
    this.travelTicks++;
    // The move ends once the straight-line distance from the start exceeds targetDistance.
    if (k > this.targetDistance)
      stopMoving(); 
  }
  
  /**
   * Repeats the static initializer, rebuilding images and frameTable.
   */
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("gl");
    images = new Image[2];
    frameTable = new byte[][] {
        { 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 },
        { 0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 1, 1 },
        { 2, 2, 2, 3, 3, 3, 2, 2, 2, 3, 3, 3 } };
  }
  
  /**
   * Drops only the image array; frameTable stays.
   */
  public static void staticSuperCleaningRoutine() {
    images = null;
  }
}
