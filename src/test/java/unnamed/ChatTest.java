package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;

import main.GameHarness;
import main.Peer;

/** Chat: the park's chat line, and the message centre with its private tabs. */
public class ChatTest {

    /** Logs a second player in and puts both players in the park (map 9, zone 0); returns its id. */
    static int bothInPark(Peer peer, final String name) throws Exception {
        GameHarness.inGame();
        GameHarness.waitFor(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.server.world.account(name) != null;
            }
        }, 5000);
        final int id = GameHarness.server.world.account(name).id;
        CharacterService.getInstance().enterArea(9);
        GameHarness.waitFor(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.server.world.account("tester").area >= 0;
            }
        }, 8000);
        peer.send(50, Peer.body().b(GameHarness.server.world.account("tester").area)
                .b(GameHarness.server.world.account("tester").zone).s(0).s(0)); // the same map and zone

        GameHarness.waitFor(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() instanceof GameController && GameUtil.findPlayer(id) != null;
            }
        }, 8000);
        return id;
    }

    /** Selects a player as a user does: a tap on its avatar; its name then shows on the right soft key. */
    static void tapPlayer(final int id) throws Exception {
        TargetInfo p = GameUtil.findPlayer(id);
        int scale = Math.max(1, BaseEntity.scale);
        GameHarness.tap(p.x * scale - CameraController.getInstance().viewX, (p.y - 20) * scale - CameraController.getInstance().viewY);
        GameHarness.waitFor(new GameHarness.Check() {
            public boolean ok() {
                GameController park = GameController.getInstance();
                return GameController.selectedPlayer != null && GameController.selectedPlayer.id == id
                        && park.rightCommand != null && park.rightCommand.label.length() > 0;
            }
        }, 5000);
    }

    /** The right soft key (the selected player's name) opens the player menu; arrows to entry `index`, "Chọn". */
    static void playerMenu(int index) throws Exception {
        GameHarness.key(Scale.KEY_RIGHT_SOFT);
        GameHarness.waitFor(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() == MenuBuilder.instance;
            }
        }, 5000);
        while (MenuBuilder.instance.selectedIndex != index) {
            GameHarness.key(MenuBuilder.instance.selectedIndex < index ? -4 : -3);
        }
        GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Chọn"
    }

    static String bubble(int playerId) {
        TargetInfo p = GameUtil.findPlayer(playerId);
        if (p == null || p.sprite == null) {
            return "";
        }
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < p.sprite.lines.length; i++) {
            s.append(i > 0 ? " " : "").append(p.sprite.lines[i]);
        }
        return s.toString();
    }

    @Test
    public void publicChatLineShowsOverTheSpeakerForEveryone() throws Exception {
        Peer peer = new Peer("chatpeer");
        try {
            final int peerId = bothInPark(peer, "chatpeer");
            final int me = main.GlobalData.player.id;
            // typing in the park opens the line; "Xóa" deletes, "Chat" sends 55
            GameHarness.type("hii");
            assertTrue(ChatScreen.inputActive);
            GameHarness.key(Scale.KEY_RIGHT_SOFT);
            assertEquals("hi", ChatScreen.getInstance().inputBox.getText());
            GameHarness.type(" all");
            GameHarness.key(Scale.KEY_FIRE);
            assertFalse(ChatScreen.inputActive);
            DataInputStream in = peer.await(55, "hi all", 5000);
            assertNotNull("the others in the area get the line", in);
            assertEquals(me, in.readInt());
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return bubble(me).indexOf("hi all") >= 0;
                }
            }, 5000);
            // another player's line shows over that player
            peer.send(55, Peer.body().utf("chao ban"));
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return bubble(peerId).indexOf("chao ban") >= 0;
                }
            }, 5000);
            // an empty line is not sent: blanks only, or deleted down to nothing
            peer.received.removeAllElements();
            GameHarness.type("  ");
            GameHarness.key(Scale.KEY_FIRE);
            GameHarness.type("a");
            GameHarness.key(Scale.KEY_RIGHT_SOFT);
            assertFalse(ChatScreen.inputActive);
            assertNull(peer.await(55, null, 800));
        } finally {
            peer.close();
            GameHarness.inGame();
        }
    }

    @Test
    public void messageCentrePrivateTabsAndCloseTab() throws Exception {
        Peer peer = new Peer("msgpeer");
        try {
            final int peerId = bothInPark(peer, "msgpeer");
            final int me = main.GlobalData.player.id;
            // player menu "Nhắn tin riêng": the message centre opens on a tab for that player
            tapPlayer(peerId);
            playerMenu(1);
            final ChatScreen2 centre = ChatScreen2.getInstance();
            assertTrue(GameHarness.screen() == centre);
            assertEquals(peerId, centre.getChat(centre.selectedIndex).anchorX);
            GameHarness.type("xin chao");
            GameHarness.key(Scale.KEY_FIRE);
            DataInputStream in = peer.await(CharacterService.PRIVATE_CHAT, "xin chao", 5000);
            assertNotNull("private line reaches the player", in);
            assertEquals(me, in.readInt());
            // the answer lands in the same tab
            final ScrollableTextBox tab = centre.getChat(centre.selectedIndex);
            tab.needsRedraw = false;
            peer.send(CharacterService.PRIVATE_CHAT, Peer.body().i(me).utf("chao lai"));
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return tab.needsRedraw;
                }
            }, 5000);
            // tab "Tin đến" (the first) sends to the whole area (55)
            while (centre.selectedIndex != 0) {
                GameHarness.key(-3);
            }
            GameHarness.type("moi nguoi");
            GameHarness.key(Scale.KEY_FIRE);
            assertNotNull(peer.await(55, "moi nguoi", 5000));
            // back on the private tab: "Menu" -> "Đóng tab" removes it; "Menu" -> "Đóng" returns to the park
            while (centre.getChat(centre.selectedIndex) != tab) {
                GameHarness.key(-4);
            }
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            assertTrue(centre.selectedIndex == 0 || centre.getChat(centre.selectedIndex) != tab);
            for (int i = 0; i < 20; i++) {
                try {
                    assertTrue(centre.getChat(i) != tab);
                } catch (ArrayIndexOutOfBoundsException end) {
                    break;
                }
            }
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            GameHarness.key(-2);
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            assertTrue(GameHarness.screen() instanceof GameController);
            // a private line with the centre closed raises the envelope
            assertEquals(0, BaseScreen.alertCount);
            peer.send(CharacterService.PRIVATE_CHAT, Peer.body().i(me).utf("con do khong"));
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return BaseScreen.alertCount > 0;
                }
            }, 5000);
            GameHarness.key(Scale.KEY_LEFT_SOFT); // "Menu" -> "Thoát": the city map opens the centre with the line
            GameHarness.choose("Thoát");
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() == centre;
                }
            }, 5000);
            // the city map behind it, not the last place's grass (SceneView's ground)
            javax.microedition.lcdui.Image shot = javax.microedition.lcdui.Image.createImage(main.CanvasState.width, Scale.canvasHeight);
            centre.paint(shot.getGraphics());
            int[] pixel = new int[1];
            shot.getRGB(pixel, 0, 1, 1, Scale.canvasHeight - Scale.barHeight - 2, 1, 1);
            assertTrue(Integer.toHexString(pixel[0]), (pixel[0] & 0xFFFFFF) != 0x6CBF3C);
            GameHarness.key(Scale.KEY_LEFT_SOFT); // "Menu" -> "Đóng": back on the city map
            GameHarness.key(-2);
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            assertTrue(GameHarness.screen() instanceof CityMap);
        } finally {
            peer.close();
            GameHarness.inGame();
        }
    }
}
