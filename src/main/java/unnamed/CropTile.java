/*
 * Holds one planted crop's state in public fields that other code fills in, and paints it. It
 * draws the crop frame at its map position and small fertilizer and pest markers. When the cursor
 * is on its tile it also draws a popup with a progress bar, countdown or status text, a growth bar
 * and icons. tileX and tileY decide the popup, while the inherited posX and posY place the sprite.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class CropTile extends MapSprite
{
    static {
        CalraRel.classLoaded("ie");
    }

    public int tileX;
    public int tileY;
    public int cropId;
    public short plantTime;
    public boolean wateredFlag;
    public boolean pestedFlag;
    public boolean fertilizedFlag;
    public byte thiefCount;
    public byte progressPercent;
    public byte quality;
    public long startTime;
    public int offsetX;

    public final void paint(final Graphics graphics) {
        // A cropId of -1 draws nothing at all.
        if (this.cropId == -1) {
            return;
        }
        // skip tiles outside the visible horizontal range
        if (this.posX * MapView.tileSize < Camera.getInstance().scrollX - 10 || this.tileX * MapView.tileSize > Camera.getInstance().scrollX + main.instance.screenWidth + 10) {
            return;
        }
        final TileSprite value;
        (value = SpriteCache.get(this.cropId)).drawFrame(graphics, this.offsetX, this.posX * MapView.tileSize, this.posY * MapView.tileSize, 33);
        final int n;
        // Markers and popup need plantTime between 0 and (width + height) * 60 of the crop's
        // sprite, and a thiefCount other than 100; width 3 and height 2 give a limit of 300.
        if (this.plantTime <= (n = value.width * 60 + value.height * 60) && this.thiefCount != 100 && this.plantTime >= 0) {
            if (this.fertilizedFlag) {
                graphics.drawImage(GameUi.images[1], (this.posX + 5) * MapView.tileSize, (this.posY - 2) * MapView.tileSize, 3);
            }
            if (this.pestedFlag) {
                graphics.drawImage(GameUi.images[0], (this.posX - 7) * MapView.tileSize, this.posY * MapView.tileSize, 3);
            }
            final int x = GameUi.cursor.x;
            final int y;
            if (this.tileX == x && this.tileY == (y = GameUi.cursor.y)) {
                // The popup is anchored to the cursor cell on a 24-pixel grid, scaled by tileSize.
                final int n2 = x * 24 * MapView.tileSize;
                final int n3 = y * 24 * MapView.tileSize;
                value.drawFrame(graphics, 7, n2 - 3, n3 - 40 * MapView.tileSize, 33);
                graphics.setColor(1);
                graphics.fillRect(n2 - 4 * MapView.tileSize, n3 - 38 * MapView.tileSize, 31 * MapView.tileSize, 5 * MapView.tileSize);
                graphics.setColor(65280);
                // Integer math maps 0..100 percent onto a 30-unit bar, so 50 gives 15 units.
                graphics.fillRect(n2 - 3 * MapView.tileSize, n3 - 37 * MapView.tileSize, this.progressPercent * 30 / 100 * MapView.tileSize, 3 * MapView.tileSize);
                graphics.setColor(2512938);
                graphics.drawRect(n2 - 4 * MapView.tileSize, n3 - 38 * MapView.tileSize, 31 * MapView.tileSize, 4 * MapView.tileSize);
                // The remaining seconds are width * 3600 minus startTime, floored at 0 and shown
                // as hours:minutes without padding, so 3660 reads 1:1.
                long n4 = value.width * 60 * 60 - this.startTime;
                final long n5 = value.width * 60 - this.plantTime;
                String string = "";
                if (n4 < 0L) {
                    n4 = 0L;
                }
                final long n6 = n4 / 60L / 60L;
                final long n7 = n4 / 60L % 60L;
                string = new StringBuffer(String.valueOf(string)).append(n6).append(":").append(n7).toString();
                // Once plantTime reaches width * 60, a status string replaces the countdown, and a
                // second string replaces that when thiefCount is positive.
                if (n5 <= 0L) {
                    string = "co the thu hoach";
                    if (this.thiefCount > 0) {
                        string = "da bi an trom";
                    }
                }
                main.instance.labelFont.drawString(graphics, string, n2 + 5 * MapView.tileSize, n3 - 49 * MapView.tileSize, 0);
                // The growth bar is plantTime * 100 / (width * 60) percent scaled to 30 units. It
                // is kept in 1..29 and becomes 30 once plantTime passes width * 60; width 5 and
                // plantTime 150 give 50 percent and 15 units.
                final int n8 = this.plantTime * 100 / (value.width * 60);
                int n9 = n8 * 30 / 100;
                if (n9 == 0) {
                    n9 = 1;
                }
                if (n9 >= 30) {
                    n9 = 29;
                }
                if (value.width * 60 - this.plantTime < 0) {
                    n9 = 30;
                }
                graphics.setColor(1);
                graphics.fillRect(n2 - 4 * MapView.tileSize, n3 - 32 * MapView.tileSize, 31 * MapView.tileSize, 5 * MapView.tileSize);
                graphics.setColor(255, 255, 0);
                graphics.fillRect(n2 - 3 * MapView.tileSize, n3 - 31 * MapView.tileSize, n9 * MapView.tileSize, 3 * MapView.tileSize);
                graphics.setColor(2512938);
                graphics.drawRect(n2 - 4 * MapView.tileSize, n3 - 32 * MapView.tileSize, 31 * MapView.tileSize, 4 * MapView.tileSize);
                int n10;
                // n10 records that the fertilizer icon was drawn, so the pest icon moves 6 units
                // left, while the fertilizer icon moves 6 right when pested.
                if (this.fertilizedFlag) {
                    n10 = 1;
                    GameUi.waterSprite.drawIcon(1, n2 + (5 + (this.pestedFlag ? 6 : 0)) * MapView.tileSize, n3 - 22 * MapView.tileSize, 0, graphics);
                }
                else {
                    n10 = 0;
                }
                if (this.pestedFlag) {
                    GameUi.waterSprite.drawIcon(0, n2 + (4 - n10 * 6) * MapView.tileSize, n3 - 22 * MapView.tileSize, 0, graphics);
                }
            }
        }
    }
    
    public static void initStatics() {
        CalraRel.classLoaded("ie");
    }
    public static void clearStatics() {
    }
}
