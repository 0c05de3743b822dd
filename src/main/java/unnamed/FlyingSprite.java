/*
 * A team-1 TargetingUnit that is placed and retargeted at random on a 24-pixel grid anchored at
 * FarmScreen2.origin. tryMove turns a step into velocity unless GameState reports the square as
 * occupied. update sets the animation row and an idle bob before TargetingUnit.update runs, and a
 * Hit doubles as a growing ring that is drawn while phase is 2.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class FlyingSprite extends TargetingUnit {
	
	/**
	 * Ring marker: an x of -10 means it has not been placed yet, and frame is its size, looping
	 * from 6 to 17.
	 */
	private Hit marker;
	private byte flashTimer;
	/** 2 shows the water ring (twin MonsterSprite.phase); nothing in the tree sets it, so the ring stays off. */
	private byte phase;
	public static int baseSpeed;
	
	static {
		CalraRel.classLoaded("beg");
		baseSpeed = 5;
	}
	
	public FlyingSprite(int id, byte type, byte speed) {
		super(0, 0, id, type);
		this.targetId = 0;
		this.team = 1;
		this.flags = 7;
		this.flashTimer = 0;
		this.marker = new Hit(-10, 0, MathUtil.randomInt(8));
	}
	
	public final void update() {
		if (this.phase == 2) {
			// Moves the ring beside the unit when it has never been placed or has just looped back
			// to frame 6.
			if (this.marker.frame == 6 || this.marker.x == -10) {
				this.marker.x = this.x + (this.mode == 0 ? 3 : -3);
				this.marker.y = this.y + 2;
			}
			this.marker.frame++;
			if (this.marker.frame > 17) {
				this.marker.frame = 6;
			}
		}
		
		this.regionY = GameData.getUnit(this.type).animFrames[this.state][this.speed];
		int roll = MathUtil.randomInt(100);
		
		// occasional short flash while idle
		if (roll == 2 && this.flashTimer <= 0 && this.state == 0) {
			// Only a roll of exactly 2, while the unit is idle and not already flashing, starts a
			// flash, and the flash lasts 8 updates.
			this.flashTimer = 8;
		}
		
		if (this.flashTimer > 0) {
			// The row is 4 - timer/3: a timer of 8 to 6 gives row 2, 5 to 3 gives row 3, and 2 or
			// 1 gives row 4.
			this.regionY = (byte)(2 - this.flashTimer / 3 + 2);
			--this.flashTimer;
			// The lift is taken after the decrement: timer 7,6,5,4,3,2,1,0 gives offsetY
			// -6,-7,-8,-9,-8,-7,-6,-5, a rise and then a fall.
			this.offsetY = this.flashTimer;
			if (this.offsetY >= 4) {
				this.offsetY = (byte)(4 - this.flashTimer % 4);
			}
			
			this.offsetY += 5;
			this.offsetY = (byte)(-this.offsetY);
		} else {
			this.offsetY = 0;
		}
		
		super.update();
	}
	
	public final void render(Graphics g) {
		super.render(g);
		
		// Frames 16 and 17 draw nothing. Frame 10 gives a 10 by 5 oval centred on the marker,
		// scaled by BaseEntity.scale.
		if (this.phase == 2 && this.marker.frame < 16) {
			g.setColor(Effect.colors[GameState.colorIndex]);
			g.drawRoundRect((this.marker.x - this.marker.frame / 2) * BaseEntity.scale, (this.marker.y - this.marker.frame / 4) * BaseEntity.scale, this.marker.frame * BaseEntity.scale, this.marker.frame / 2 * BaseEntity.scale, this.marker.frame * BaseEntity.scale, this.marker.frame * BaseEntity.scale);
		}
	}
	
	public final void onInit() {
		this.target = new Hit();
		Hit target = this.target;
		// The target, last and current positions all start equal, on one of three rows 24 pixels
		// apart.
		int startX = FarmScreen2.origin.x + MathUtil.randomInt(FarmScreen2.offsetY - 1) * 24;
		target.x = startX;
		this.lastX = startX;
		this.x = startX;
		target = this.target;
		int startY = FarmScreen2.origin.y + 12 + MathUtil.randomInt(3) * 24;
		target.y = startY;
		this.lastY = startY;
		this.y = startY;
	}
	
	public final void chooseTarget() {
		Hit target = new Hit(FarmScreen2.origin.x + 30 + MathUtil.randomInt(FarmScreen2.offsetY - 2) * 24, FarmScreen2.origin.y + 12 + MathUtil.randomInt(3) * 24);
		FlyingSprite self = this;
		self.target = target;
	}
	
	public final void onTargetChosen(Hit around) {
		Hit target = new Hit(around.x - 10 + MathUtil.randomInt(20), around.y - 10 + MathUtil.randomInt(20));
		FlyingSprite self = this;
		self.target = target;
	}
	
	// returns true when the unit stops moving
	public final boolean tryMove(int deltaX, int deltaY) {
		if (this.state == -1) {
			this.velocityX = 0;
			this.velocityY = 0;
		} else if (this.state != 0 && this.state != 1) {
			this.velocityX = 0;
			this.velocityY = 0;
		} else {
			this.state = 1;
			// Occupancy is checked from lastX/lastY plus the step, and an axis with a zero delta
			// keeps its old velocity.
			if (!GameState.isOccupied(this.lastX + deltaX, this.lastY + deltaY)) {
				if (deltaX != 0) {
					if (deltaX > 0) {
						this.velocityX = this.moveStep;
					} else {
						this.velocityX = -this.moveStep;
					}
				}
				
				if (deltaY != 0) {
					if (deltaY > 0) {
						this.velocityY = this.moveStep;
					} else {
						this.velocityY = -this.moveStep;
					}
				}
				
				return false;
			}
			
			this.velocityX = 0;
			this.velocityY = 0;
		}
		
		return true;
	}
	
	public final FramedView pickRandomUnit() {
		FramedView unit;
		// Takes one random feedSlots entry of this team and returns it only if its square is free
		// and its x2 is 0; otherwise it returns null.
		return !GameState.isOccupied((unit = (FramedView)FarmScreen2.feedSlots[this.team].elementAt(MathUtil.randomInt(FarmScreen2.feedSlots[this.team].size()))).x, unit.y) && unit.x2 == 0 ? unit : null;
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("beg");
		baseSpeed = 5;
	}
	
	public static void staticSuperCleaningRoutine() {
		baseSpeed = 0;
	}
}
