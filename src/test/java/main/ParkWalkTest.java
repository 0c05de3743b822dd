package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import stubs.Account;

/** Park: an arrow key walks the avatar and the server hears the new position (C2S 54). */
public class ParkWalkTest {

    @Test
    public void walkingIsSentToTheServer() throws Exception {
        GameHarness.inGame();
        final Account a = GameHarness.server.world.account("tester");
        try {
            GameHarness.key(unnamed.Scale.KEY_RIGHT_SOFT); // "Chọn": the default node, map 9
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof unnamed.GameController && a.area == 9 && !CanvasState.waiting;
                }
            }, 5000);
            Thread.sleep(300);
            final int x0 = GlobalData.player.x;
            final boolean right = x0 < CanvasState.width / 2; // towards the wider side
            int arrow = right ? -4 : -3;
            CanvasState.canvas.keyPressed(arrow); // hold the arrow: the display repeats it, here faster than the frames
            for (int i = 0; i < 35; i++) {
                Thread.sleep(20);
                CanvasState.canvas.keyRepeated(arrow);
            }
            CanvasState.canvas.keyReleased(arrow);
            Thread.sleep(200);
            final int x1 = GlobalData.player.x;
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return (right ? a.x > x0 : a.x < x0) && a.x == GlobalData.player.x;
                }
            }, 5000);
            assertTrue(Math.abs(GlobalData.player.x - x0) >= 12);
            assertEquals("the avatar stops on the release", x1, GlobalData.player.x);
        } finally {
            GameHarness.inGame();
        }
    }

    @Test
    public void othersAppearWalkAndLeaveAsTheServerSays() throws Exception {
        GameHarness.inGame();
        final Account a = GameHarness.server.world.account("tester");
        Peer peer = null;
        try {
            GameHarness.key(unnamed.Scale.KEY_RIGHT_SOFT); // "Chọn": map 9
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof unnamed.GameController && a.area == 9 && !CanvasState.waiting;
                }
            }, 5000);
            peer = new Peer("walker");
            peer.send(50, Peer.body().b(9).b(a.zone).s(0).s(0)); // into the same map and zone
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    Account w = GameHarness.server.world.account("walker");
                    return w != null && unnamed.GameUtil.findPlayer(w.id) != null;
                }
            }, 5000);
            final int id = GameHarness.server.world.account("walker").id;
            peer.send(54, Peer.body().s(40).s(150).b(0)); // walks: the client's copy follows
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    unnamed.TargetInfo p = unnamed.GameUtil.findPlayer(id);
                    return p != null && p.x == 40 && p.y == 150;
                }
            }, 5000);
            peer.close(); // leaves: S2C 53, the avatar goes
            peer = null;
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return unnamed.GameUtil.findPlayer(id) == null;
                }
            }, 5000);
        } finally {
            if (peer != null) {
                peer.close();
            }
            GameHarness.inGame();
        }
    }
}
