package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One fishing session (BS: EffectLookup, GameController.fishingSessions): the angler, the state of the catch and
 * the fishing line, a chain of points from the rod tip to the float. BC uses the name for the theme colour table,
 * which it inherits from Effect.
 */
public class Palette extends Effect {

    public TargetInfo character;
    /** Another player's session, only drawn. */
    public boolean passive;
    public boolean hooked;
    public boolean finished;
    public int caughtItemId;
    /** 0 idle, 1 line cast. */
    public int stage;
    /** Side the line goes to: 1 right, -1 left. */
    public int heading = 1;
    /** 0 open, 1 caught, 2 missed/ended by the server. */
    public int result;
    public int pointCount = 6;
    public Hit[] linePoints;
    /** The same points (EffectLookup reads the float position from here). */
    public Hit[] hookPoints;
    private int tick;
    private int pull;

    /** Starts the session of an angler: builds the line at the water in front of him. */
    public void update(TargetInfo angler) {
        character = angler;
        heading = angler.direction == 0 ? 1 : -1;
        buildLine();
        stage = 1;
    }

    /** Line event: 1 the fish pulls (the float dips), 0 the pull is released. */
    public void update(int event) {
        if (linePoints == null) {
            return;
        }
        pull = event == 1 ? 6 : 0;
    }

    /** Per-frame animation: the float bobs, the line sags between rod tip and float, a finished line is reeled in. */
    public void update() {
        if (character == null || linePoints == null) {
            return;
        }
        tick++;
        Hit tip = linePoints[0];
        tip.x = character.x + heading * 14;
        tip.y = character.y - 38;
        Hit end = linePoints[pointCount - 1];
        if (finished) {
            end.x += (tip.x - end.x) / 4;
            end.y += (tip.y - end.y) / 4;
            if (Math.abs(end.x - tip.x) < 4 && Math.abs(end.y - tip.y) < 4) {
                stage = 0;
            }
        } else if (pull > 0) {
            pull--;
        }
        int bob = finished ? 0 : ((tick >> 2) & 1) + pull;
        for (int i = 1; i < pointCount - 1; ++i) {
            int sag = i * (pointCount - 1 - i) * 2;
            linePoints[i].x = tip.x + (end.x - tip.x) * i / (pointCount - 1);
            linePoints[i].y = tip.y + (end.y + bob - tip.y) * i / (pointCount - 1) + sag;
        }
    }

    /** Creates the line points from the rod tip to the float (70 px in front of the angler). */
    public void buildLine() {
        linePoints = new Hit[pointCount];
        int tipX = character.x + heading * 14;
        int tipY = character.y - 38;
        for (int i = 0; i < pointCount; ++i) {
            linePoints[i] = new Hit(tipX + heading * 70 * i / (pointCount - 1), tipY + 38 * i / (pointCount - 1));
        }
        hookPoints = linePoints;
    }

    /** Draws the line and the float (world coordinates; the caller has translated to the camera). */
    public void paint(Graphics g) {
        if (stage == 0 || linePoints == null) {
            return;
        }
        g.setColor(0x303030);
        for (int i = 0; i < pointCount - 1; ++i) {
            g.drawLine(linePoints[i].x, linePoints[i].y, linePoints[i + 1].x, linePoints[i + 1].y);
        }
        Hit end = linePoints[pointCount - 1];
        int dip = finished ? 0 : pull;
        g.setColor(0xFF2020);
        g.fillArc(end.x - 3, end.y - 3 + dip, 6, 6, 0, 360);
        g.setColor(0xFFFFFF);
        g.fillArc(end.x - 3, end.y + dip, 6, 3, 180, 180);
    }
}
