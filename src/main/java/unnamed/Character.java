package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The BC name of the avatar, joined to the BS avatar {@link Player} (it shadows java.lang.Character in this
 * package). Adds the BC member names: posX/posY (copies of x/y for the BC Follower), spriteIndex (the pet,
 * ≡ followerId), speed (pet energy), currency (≡ balances), badgeId, bonus, experience/levelExp (≡ level/maxLevel).
 */
public class Character extends PlayerSprite {

    public int posX, posY;
    public short spriteIndex = -1;
    public short badgeId = -1;
    public int bonus, bonusPercent;
    public int[] currency = balances;
    public int experience;
    public int levelExp = 100;
    public int typeId;

    public Character() {
    }

    private void sync() {
        posX = x;
        posY = y;
        typeId = id;
        spriteIndex = followerId;
        speed = followerEnergy;
        currency = balances;
    }

    public void update() {
        super.update();
        sync();
    }

    public void step() {
        super.step();
        sync();
    }

    public void setLevel(int points) {
        super.setLevel(points);
        experience = level;
        levelExp = maxLevel;
    }

    public void setExperience(int points) {
        setLevel(points);
    }

    public void setFollower(short itemId) {
        super.setFollower(itemId);
        sync();
    }

    /** Rebuilds the look from the worn items (BC name of refreshLook). */
    public void applyItems() {
        refreshLook();
    }

    /** BC name of refreshSprite. */
    public void buildSprite() {
        refreshSprite();
    }

    public void addItem(ItemTemplate item) {
        super.addItem(item);
    }

    public void paint(Graphics g) {
        render(g);
    }
}
