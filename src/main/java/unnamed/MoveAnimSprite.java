/*
 * Animates an item sprite: moveTo and followEntity pick a state and start point, update advances
 * it each tick, and render draws a shadow at ground level with the item raised by height. States 0
 * and 1 fly toward target in an arc, and 1 removes itself on landing. State 3 rises and is removed
 * above 50, state 4 drops in place, and state 2 rests.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MoveAnimSprite extends Sprite
{
	private short height;
	private byte bob;
	private byte velocity;
	private byte state;
	public byte role;
	public short itemId;
	public int targetX;
	public int targetY;
	public int delay;


	public MoveAnimSprite()
	{
		kind = 5;
	}


	public MoveAnimSprite(byte role, short itemId, int delay)
	{
		this.delay = delay;
		kind = 5;
		this.role = role;
		this.itemId = itemId;
	}


	public final void update()
	{
		switch (state)
		{
			case 0:
			case 1:
			{
				// Eases a quarter of the remaining distance per update, e.g. 0 toward 100 steps to
				// 25, 43 and then 57.
				posX += (short)(targetX - posX >> 2);
				posY += (short)(targetY - posY >> 2);
				// With velocity starting at 6, height runs 6, 11, 15, 18, 20, 21, 21, 20, 18, 15,
				// 11, 6, 0, then velocity passes -6 and height stops changing.
				if (velocity >= -6)
				{
					height += velocity;
					--velocity;
				}
				// Lands when either axis is within 4 pixels and height is at most 1.
				if ((MathUtil2.absValue(posX - targetX) < 4 || MathUtil2.absValue(posY - targetY) < 4) && height <= 1)
				{
					posX = targetX;
					posY = targetY;
					height = 0;
					velocity = 0;
					if (state == 1)
					{
						Navigator.removeAnim(this);
					}
					state = 2;
				}
				break;
			}
			case 3:
			{
				height += 3;
				if (height > 50)
				{
					Navigator.removeAnim(this);
				}
				break;
			}
			case 4:
			{
				if (height > 0)
				{
					// Falls faster each tick from height 100: 100, 99, 97, 94 and so on, then
					// clamps to 0 and rests.
					height -= velocity;
					++velocity;
				}
				else
				{
					height = 0;
					state = 2;
				}
				break;
			}
		}
	}


	public final void render(Graphics graphics)
	{
		graphics.drawImage(Navigator.animImage, posX, posY + 1, 33);
		if (role == 0)
		{
			SpriteObject itemSprite = ItemTable.getSprite(itemId);
			// bob/20 is -1 only when bob is -20, so the item lifts one pixel once every eleven
			// frames.
			itemSprite.drawAt(graphics, posX, posY + bob / 20 - height, 0, 33);
		}
		else
		{
			ItemTable.drawItem(graphics, itemId, posX, posY + bob / 20 - height, 33);
		}
		bob -= 2;
		if (bob < -20)
		{
			bob = 0;
		}
	}


	public final void followEntity(int entityId)
	{
		Sprite target = Navigator.findSprite(entityId);
		if (target != null)
		{
			targetX = target.posX;
			targetY = target.posY;
			state = 1;
			height = 0;
		}
		else
		{
			height = 0;
			state = 3;
		}
		velocity = 6;
	}


	public final void moveTo(int entityId, short x, short y)
	{
		if (entityId == -2)
		{
			this.posX = x;
			this.posY = y;
			state = 2;
		}
		else
		{
			Sprite target = Navigator.findSprite(entityId);
			if (target != null)
			{
				this.posX = target.posX;
				this.posY = target.posY;
				state = 0;
				velocity = 6;
				height = 0;
			}
			else
			{
				state = 4;
				this.posX = x;
				this.posY = y;
				height = 100;
				velocity = 0;
			}
		}
		this.targetX = x;
		this.targetY = y;
	}


	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("lp");
	}


	public static void staticSuperCleaningRoutine()
	{
	}


	static
	{
		calrarel.CalraRel.classLoaded("lp");
	}
}
