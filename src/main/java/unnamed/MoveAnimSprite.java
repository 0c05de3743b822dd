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
		type = 5;
	}


	public MoveAnimSprite(byte role, short itemId, int delay)
	{
		this.delay = delay;
		type = 5;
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
				x += (short)(targetX - x >> 2);
				y += (short)(targetY - y >> 2);
				if (velocity >= -6)
				{
					height += velocity;
					--velocity;
				}
				if ((MathUtil2.absValue(x - targetX) < 4 || MathUtil2.absValue(y - targetY) < 4) && height <= 1)
				{
					x = targetX;
					y = targetY;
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
		graphics.drawImage(Navigator.animImage, x, y + 1, 33);
		if (role == 0)
		{
			SpriteObject itemSprite = ItemTable.getSprite(itemId);
			itemSprite.drawAt(graphics, x, y + bob / 20 - height, 0, 33);
		}
		else
		{
			ItemTable.drawItem(graphics, itemId, x, y + bob / 20 - height, 33);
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
			targetX = target.x;
			targetY = target.y;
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
			this.x = x;
			this.y = y;
			state = 2;
		}
		else
		{
			Sprite target = Navigator.findSprite(entityId);
			if (target != null)
			{
				this.x = target.x;
				this.y = target.y;
				state = 0;
				velocity = 6;
				height = 0;
			}
			else
			{
				state = 4;
				this.x = x;
				this.y = y;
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
