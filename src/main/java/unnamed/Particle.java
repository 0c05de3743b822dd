package unnamed;

/**
 * BC name of the small moving particle/pickup record, joined to its BS twin {@link FramedView}. Callers
 * keep their own fields per file (snow/rain flakes of ParticleEffect2, wheel sparks of LuckyWheelScreen,
 * rectangles of AnimatedRectEffect, farm pickups of MonsterSprite/PathFollower); the constructor sets the
 * position under both names (x, y and posX, posY).
 */
public class Particle extends FramedView {

    public int size;
    public int speed;
    public int dir;
    public int range;
    public int age;
    public int vx;
    public int vy;
    public int life;
    public int velX;
    public int velY;
    public int limitY;
    public byte status;
    public short itemType;

    public Particle() {
    }

    public Particle(int x, int y) {
        super(x, y);
    }
}
