/*
 * Plays a one-shot frame animation found by animId, drawing each frame as several source regions
 * cut from one shared image. update advances frameIndex once per call and removes the sprite from
 * the effect vector chosen by layer when the animation is missing or its frame sequence is used
 * up. render draws the current frame and, for layer 0 only, first moves the sprite to its owner
 * entity's position plus the offset. render indexes data.data with frameIndex, so it relies on
 * update having kept that index inside the sequence.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class AnimatedSprite2 extends MovingSprite2 {
    static {
        CalraRel.classLoaded("sa");
    }

    /**
     * Key passed to ItemRegistry.getAnimation on every update and render call.
     */
    public short animId;

    public short offsetX;

    public short offsetY = 0;

    /**
     * Entity id looked up through GameState.findEntity, and only while layer is 0.
     */
    public int ownerId;

    /**
     * Picks the GameState vector removeFromList edits: 0 entity, 1 ground, 2 sky, 3 overlay; layer
     * 0 also follows its owner.
     */
    public byte layer;

    private byte frameIndex;

    public AnimatedSprite2() {
        offsetX = 0;
        flags = 6;
        frameIndex = 0;
    }

    public final void update() {
        SpriteData3 data;
        if ((data = ItemRegistry.getAnimation(animId)) != null) {
            // Example: with a 3-step data.data the sprite shows steps 0, 1, 2; the third update
            // makes frameIndex 3, fails the check and drops the sprite.
            frameIndex++;
            if (frameIndex < data.data.length)
                return;
        }
        removeFromList();
    }

    public final void render(Graphics g) {
        SpriteData3 data;
        if ((data = ItemRegistry.getAnimation(animId)) != null) {
            if (layer == 0) {
                BaseEntity e;
                // A vanished owner removes the effect at once rather than drawing it at a stale
                // spot.
                if ((e = GameState.findEntity(ownerId)) == null) {
                    removeFromList();
                    return;
                }
                x = e.x + offsetX;
                y = e.y + offsetY;
            }
            int baseX = x, baseY = y;
            // data.data maps the step to an index into data.points; each part p of that ImageData
            // has its region id in bytes, x offset in indices and y offset in offsets.
            ImageData entry = data.points[data.data[frameIndex]];
            for (int p = 0; p < entry.indices.length; p++) {
                byte id = entry.bytes[p];
                // look up the source region with this id
                FrameRegion region = null;
                // Regions are matched by id, not by array position, so the order of data.frames
                // does not matter.
                for (int r = 0; r < data.frames.length; r++)
                    if (data.frames[r].id == id) {
                        region = data.frames[r];
                        break;
                    }
                // Source rectangle and destination are both multiplied by Scale.factor, so stored
                // values are unscaled; transform 0 draws unrotated and anchor 0 means top-left.
                g.drawRegion(data.image, region.srcX * Scale.factor, region.srcY * Scale.factor, region.width * Scale.factor, region.height * Scale.factor, 0, baseX * Scale.factor + entry.indices[p] * Scale.factor, baseY * Scale.factor + entry.offsets[p] * Scale.factor, 0);
            }
        }
    }

    private void removeFromList() {
        // A layer outside 0 to 3 matches no case, so no vector is changed.
        switch (layer) {
            case 0:
                GameState.entityEffects.removeElement(this);
                break;
            case 1:
                GameState.groundEffects.removeElement(this);
                break;
            case 2:
                GameState.skyEffects.removeElement(this);
                break;
            case 3:
                GameState.overlayEffects.removeElement(this);
                break;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sa");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
