/*
 * Animated item sprite that travels between points with a simulated hop: update advances the
 * current state once per tick, and render draws the item raised by its current height above a
 * ground shadow. moveTo, reached through configure, places the sprite and picks how it arrives:
 * placed directly, arcing from an entity, or dropping from above. setTarget, reached through
 * setState, sends the sprite either arcing onto an entity, which removes it on landing, or rising
 * in place until it is removed. State 2 is the resting state, and update leaves it unchanged.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class BouncingSprite extends BaseEntity {

    public short spriteId;
    
    public int id;
    
    public int targetX;
    
    public int targetY;
    
    /**
     * Height above the ground in pixels. render subtracts it from y, and the active state changes
     * it each tick.
     */
    private short velocity;
    
    /**
     * Per-tick change to velocity. In states 0 and 1 it runs from 6 down to -6; in state 4 it
     * grows upward from 0.
     */
    private byte accel;
    
    /**
     * Idle wobble counter that render steps down from 0 to -20 and then resets.
     */
    private byte bob;
    
    /**
     * When this is 0, spriteId is drawn as a scaled drawable; any other value draws it through
     * ItemRegistry.drawSprite.
     */
    public byte mode;
    
    /**
     * 0 arcs to the target and rests, 1 arcs and is removed, 2 rests, 3 rises and is removed, 4
     * falls to the ground.
     */
    private byte state;

    public BouncingSprite() {
        super.flags = 5;
    }
	   /**
	    * ownerId is stored in id.
	    */
	   public BouncingSprite(final byte mode, final short spriteId, final int ownerId) {
	        super();
	        this.id = ownerId;
	        super.flags = 5;
	        this.mode = mode;
	        this.spriteId = spriteId;
	    }
	   
	   public final void update() {
	        switch (this.state) {
	            case 0:
	            case 1: {
	                // Each tick closes a quarter of the remaining gap. The shift rounds toward
	                // negative infinity, so a gap of 10 moves 2 and a gap of -10 moves -3.
	                super.x += (short)(this.targetX - super.x >> 2);
	                super.y += (short)(this.targetY - super.y >> 2);
	                // accel is added as 6, 5 … -6 and then freezes at -7. velocity therefore peaks
	                // at 21 after six ticks and is back to 0 after thirteen, which makes one hop.
	                if (this.accel >= -6) {
	                    this.velocity += this.accel;
	                    --this.accel;
	                }
	                // Being near on either axis is enough, but the hop must have nearly landed. On
	                // arrival the sprite snaps exactly onto the target.
	                if ((MathUtil.abs(super.x - this.targetX) < 4 || MathUtil.abs(super.y - this.targetY) < 4) && this.velocity <= 1) {
	                    super.x = this.targetX;
	                    super.y = this.targetY;
	                    this.velocity = 0;
	                    this.accel = 0;
	                    if (this.state == 1) {
	                        GameState.removeSprite(this);
	                    }
	                    this.state = 2;
	                    return;
	                }
	                return;
	            }
	            case 3: {
	                // Climbs 3, 6 … 51, so the seventeenth tick exceeds 50 and removes the sprite.
	                this.velocity += 3;
	                if (this.velocity > 50) {
	                    GameState.removeSprite(this);
	                    return;
	                }
	                return;
	            }
	            case 4: {
	                // Falls from 100 by 0, 1, 2 … per tick, so after k ticks the height is 100 -
	                // k(k-1)/2. The fifteenth tick reaches -5, and the next tick clamps it to 0
	                // and rests.
	                if (this.velocity > 0) {
	                    this.velocity -= this.accel;
	                    ++this.accel;
	                    return;
	                }
	                this.velocity = 0;
	                this.state = 2;
	            }
	            default: {}
	        }
	    }
	   
	   public final void render(final Graphics graphics) {
	        // Anchor 33 is Graphics.HCENTER | Graphics.BOTTOM. The shadow stays one pixel below y
	        // while the item is drawn raised by velocity.
	        graphics.drawImage(GameState.shadowImage, super.x, super.y + 1, 33);
	        if (this.mode == 0) {
	        	  DrawableBase drawable;
                  (drawable = ItemRegistry.getDrawable(this.spriteId)).drawScaled(graphics, super.x, super.y + this.bob / 20 - this.velocity, 0, 33);
	        }
	        else {
	            ItemRegistry.drawSprite(graphics, this.spriteId, super.x, super.y + this.bob / 20 - this.velocity, 33);
	        }
	        // bob is drawn at 0, -2 … -20, and -20/20 is the only value giving a nonzero offset,
	        // so the item lifts one pixel every eleventh frame.
	        this.bob = (byte)(this.bob - 2);
	        if (this.bob < -20) {
	            this.bob = 0;
	        }
	    }
	   
	   public final void setTarget(final int entityId) {
	        final BaseEntity baseEntity;
	        // With no entity to fly to, the sprite rises in place (state 3) instead of arcing.
	        if ((baseEntity = GameState.findEntity(entityId)) != null) {
	            this.targetX = baseEntity.x;
	            this.targetY = baseEntity.y;
	            this.state = 1;
	            this.velocity = 0;
	        }
	        else {
	            this.velocity = 0;
	            this.state = 3;
	        }
	        // Restarts the hop curve; state 3 never reads accel.
	        this.accel = 6;
	    }
	   
	   public final void moveTo(final int entityId, final short posX, final short posY) {
	        // -2 means no source, so the sprite is placed at the destination and rests.
	        if (entityId == -2) {
	            super.x = posX;
	            super.y = posY;
	            this.state = 2;
	        }
	        else {
	            final BaseEntity baseEntity;
	            if ((baseEntity = GameState.findEntity(entityId)) != null) {
	                super.x = baseEntity.x;
	                super.y = baseEntity.y;
	                this.state = 0;
	                this.accel = 6;
	                this.velocity = 0;
	            }
	            else {
	                // Unknown source: start at the destination 100 pixels up and fall.
	                this.state = 4;
	                super.x = posX;
	                super.y = posY;
	                this.velocity = 100;
	                this.accel = 0;
	            }
	        }
	        // All three branches end with (posX, posY) as the target.
	        this.targetX = posX;
	        this.targetY = posY;
	    }
	   
	   /** Drops the item: from the thrower's position (ownerId; -2 none) to (x, y) (GameController.createFight). */
	   public final void configure(final int ownerId, final short x, final short y) {
	        moveTo(ownerId, x, y);
	    }

	   /** Sends the item flying to the entity that picked it up, then removes it (GameController.findFight). */
	   public final void setState(final int entityId) {
	        setTarget(entityId);
	    }

	   static {
	        // Reports the class load to CalraRel under its tag; staticClinitSuperClone repeats
	        // that report.
	        CalraRel.classLoaded("bdh");
	    }

	   public static void staticClinitSuperClone() {
	        CalraRel.classLoaded("bdh");
	    }

	   public static void staticSuperCleaningRoutine() {
	    }
}
