/*
 * A map object with a type, a world position and a bounding radius. Its render method picks how to
 * draw the object from itemType. Negative types draw special overlays using FarmScreen2 sprites or
 * marker lists. Type 0 draws one registry item. Other non-negative types draw an image from
 * GameUtil.itemImages after a horizontal visibility test. Camera position and screen width from
 * CameraController and main.display decide what is skipped.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class MapItem extends BaseEntity {

    /** Type id of the map object, also the index into {@code GameUtil.itemImages}. */
    public int itemType;

    /** Bounding radius used to decide when the object leaves the visible screen. */
    public short radius;

    /**
     * Every constructor sets flags to 1.
     */
    public MapItem() { this.flags = (byte) 1;
    }

    public MapItem(int itemType, int x, int y, int radius) {
        this.flags = (byte) 1;
        this.itemType = itemType;
        this.x = x; this.y = y; this.radius = (short) radius;
    }

    /** Places the item at (10000,10000). */
    public MapItem(int unusedType, int unusedId) {
        // Both arguments are ignored; only flags and the far-off position are set.
        this.flags = (byte) 1;
        x = 10000; y = 10000;
    }

    public void render(Graphics g) {
        // For negative types the span is centred on the scaled x. For example, x=100, scale=2 and
        // radius=40 give 180..220, and the item is skipped if that span lies wholly left of viewX
        // or right of viewX plus screen width.
        if (itemType < 0) {
            if (x * scale + radius / 2 < CameraController.getInstance().viewX
                    || x * scale - radius / 2 > CameraController.getInstance().viewX + main.display.width) {
                // out of view;
                return;
            }
        }
        // These are scaled world positions; no camera offset is subtracted before drawing.
        final int viewportX = x * scale;
        final int viewportY = y * scale;
        switch (itemType) {
            // Type 0 returns here, so it never reaches the culling test at the end.
            case 0: {
                ItemRegistry.drawItem(g, 243, viewportX, viewportY, Graphics.BOTTOM | Graphics.HCENTER);
                return;
            }
            case -2: {
                // Drawn only while FarmScreen2.actionType is not -1. The transform argument is 2
                // in MovingSprite2.defaultMode, otherwise 0.
                if (FarmScreen2.actionType != -1) FarmScreen2.cutSprite.draw(FarmScreen2.frame, viewportX, viewportY, main.midlet.game.mode == MovingSprite2.defaultMode ? 2 : 0, Graphics.HCENTER | Graphics.VCENTER, g);
                return;
            }
            case -3: {
                g.drawImage(FarmScreen2.buyLandImage, viewportX, viewportY, Graphics.BOTTOM | Graphics.RIGHT);
                return;
            }
            case -5: {
                FarmScreen2.manureSprite.draw(0, viewportX, viewportY, 0, Graphics.HCENTER | Graphics.VCENTER, g);
                // Frame 0 is always drawn; frame 2 is layered on top while a manure selection
                // exists.
                if (ManureState.selection != -1) FarmScreen2.manureSprite.draw(2, viewportX, viewportY, 0, Graphics.HCENTER | Graphics.VCENTER, g);
                return;
            }
            case -6: {
                FarmScreen2.toolSprite.draw(0, viewportX, viewportY, 0, Graphics.HCENTER | Graphics.VCENTER, g);
                // Frame 1 is layered on top only while Guard.lastMapId is not -1.
                if (Guard.lastMapId != -1) FarmScreen2.toolSprite.draw(1, viewportX, viewportY, 0, Graphics.HCENTER | Graphics.VCENTER, g);
                return;
            }
            case -7: {
                drawMarkers(g, viewportX, viewportY, FarmScreen2.animalSlots);
                return;
            }
            case -8: {
                drawMarkers(g, viewportX, viewportY, FarmScreen2.barnItems);
                return;
            }
        }
        // The default path treats x*scale as the left edge, so the item draws when [x*scale,
        // x*scale+radius] overlaps viewX..viewX+width.
        if ((x * scale + radius >= CameraController.getInstance().viewX)
                && (x * scale <= CameraController.getInstance().viewX + main.display.width)) {
            // The image is anchored bottom-left and shifted 2 pixels down.
            g.drawImage(GameUtil.itemImages[itemType], viewportX, viewportY + 2, Graphics.BOTTOM | Graphics.LEFT);
            // Type 12 labels the image with FarmScreen.areaSlot, offset by (10, -30) scaled. Type
            // 2 gets the marker image only when GameUtil.showMarkers is 1.
            if (itemType == 12) {
                main.display.font.drawString(g, new StringBuffer().append(FarmScreen.areaSlot).toString(), viewportX + 10 * scale, viewportY - 30 * scale, 2);
            } else if (GameUtil.showMarkers == 1 && itemType == 2) {
                g.drawImage(GameUtil.markerImage, viewportX + 11 * scale, viewportY - 30 * scale, Graphics.HCENTER | Graphics.VCENTER);
            }
        }
    }

    /**
     * Finds markers whose scaled position equals this item's. For each match it draws the kind's
     * targetY item if that is not -1. If a plant of the same kind still has waitTicks above 0, it
     * also draws the targetX item and returns at once.
     */
    private static void drawMarkers(Graphics g, int viewportX, int viewportY, Vector markers) {
        for (int i = 0; i < markers.size(); i++) {
            Hit h = (Hit) markers.elementAt(i);
            // The match must be exact, so a marker shows only on the item at the same spot.
            if (h.x * scale == viewportX && h.y * scale == viewportY) {
                PlayerData2 data = GameData.getPlayerData(h.kind); // the building's animal type (FarmScreen2.placeBuildings)
                if (data.targetY != -1) ItemRegistry.drawItem(g, data.targetY, viewportX, viewportY, Graphics.HCENTER | Graphics.VCENTER);
                for (int j = 0; j < FarmScreen2.plants.size(); j++) {
                    final AiPlayer plant = (AiPlayer) FarmScreen2.plants.elementAt(j);
                    if (plant.type == h.kind && plant.waitTicks > 0) {
                        ItemRegistry.drawItem(g, data.targetX, viewportX, viewportY, Graphics.HCENTER | Graphics.VCENTER);
                        return;
                    }
                }
            }
        }
    }

    static {
        calrarel.CalraRel.classLoaded("bgy");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bgy");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
