/*
 * Sprite drawn through an animation looked up by its width value; regionIndex chooses which sheet
 * image is used for direct region draws.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ItemSprite extends SpriteObject {
	public short regionIndex;

	static {
		CalraRel.classLoaded("cj");
	}

	public final void drawAt(final Graphics g, final int x, final int y, final int flags, final int anchor) {
		final Animation seq = ItemTable.getAnimation(width);
		// When spriteId is the animation's first frame, that frame is cut straight from the sheet
		// image with the caller's flags, scaled by GameCanvas.scale; otherwise the whole animation
		// draws itself.
		if(spriteId == seq.frameIds[0])
		{
			final ItemInfo4 f = ItemTable.frameRegions[seq.frameIds[0]];
			g.drawRegion(ItemTable.getSheet((int)regionIndex).image, f.x * GameCanvas.scale, f.y * GameCanvas.scale,
					f.width * GameCanvas.scale, f.height * GameCanvas.scale, flags, x, y, anchor);
		}
		else
			seq.draw(g, x, y, anchor);
	}

	public final void paintExtra(final Graphics g, final int frameIndex, final int x, final int y, final int anchor) {
		final Animation seq = ItemTable.getAnimation(width);
		final ItemInfo4 f = ItemTable.frameRegions[seq.frameIds[frameIndex]];
		// In the mirror case the x offset is flipped: offset 4, scale 2 and width 10 give x + 8 -
		// (16 + 20) = x - 28.
		ItemTable.drawRegion(g, regionIndex, f.x, f.y, f.width, f.height, x + seq.offsetsX[frameIndex] * GameCanvas.scale - (anchor == SpriteTransform.mirror ? ((seq.offsetsX[frameIndex] * GameCanvas.scale) << 1) + f.width * GameCanvas.scale : 0), y + seq.offsetsY[frameIndex] * GameCanvas.scale, anchor, 0);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cj");
	}

	public static void staticSuperCleaningRoutine() {}
}
