package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;

import main.GameHarness;
import main.Peer;
import stubs.Account;

/** Friends and player interactions: requests and the answer box, the friend list, the player menu. */
public class FriendsTest {

    private static void until(GameHarness.Check check) throws InterruptedException {
        GameHarness.waitFor(check, 8000);
    }

    /** The message centre's tab that is selected when it opens (the newest). */
    private static ScrollableTextBox newestTab() {
        new ResetBetAction(GameController.getInstance()).run(); // "Sự kiện"
        ChatScreen2 centre = ChatScreen2.getInstance();
        return centre.getChat(centre.selectedIndex);
    }

    @Test
    public void friendRequestAnswerBoxAndFriendList() throws Exception {
        Peer peer = new Peer("friendpeer");
        try {
            final int peerId = ChatTest.bothInPark(peer, "friendpeer");
            final Account me = GameHarness.server.world.account("tester");
            final Account other = GameHarness.server.world.account("friendpeer");
            me.friends.remove(peerId);
            other.friends.remove(me.id);
            // an incoming request lands as a "Kết bạn" box in the message centre: "Từ chối" sends -19 false
            peer.send(-21, Peer.body().i(me.id));
            until(new GameHarness.Check() {
                public boolean ok() {
                    return BaseScreen.alertCount > 0;
                }
            });
            assertEquals("Kết bạn", newestTab().title);
            GameHarness.key(Scale.KEY_RIGHT_SOFT);
            assertNotNull(peer.await(CharacterService.ALERT, "không đồng ý", 5000));
            // asked again, "Đồng ý": both are friends
            main.CanvasState.goBack();
            GameController.getInstance().showScreen();
            peer.send(-21, Peer.body().i(me.id));
            until(new GameHarness.Check() {
                public boolean ok() {
                    return BaseScreen.alertCount > 0;
                }
            });
            assertEquals("Kết bạn", newestTab().title);
            GameHarness.key(Scale.KEY_FIRE);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return me.friends.contains(peerId) && other.friends.contains(me.id);
                }
            });
            Thread.sleep(300);
            assertTrue("no list pops up unasked", GameHarness.screen() == ChatScreen2.getInstance());
            main.CanvasState.goBack();
            GameController.getInstance().showScreen();
            // "Bạn bè": the list comes from the server (-18) and opens with the friend
            new FriendsCommand(GameController.getInstance()).run();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() == FriendListScreen.instance && SoundController.entries != null
                            && SoundController.entries.size() == 1;
                }
            });
            assertEquals(peerId, ((Character) SoundController.entries.elementAt(0)).id);
            // "Chọn" on the friend: its farm
            assertEquals("Chọn", FriendListScreen.instance.centerCommand.label);
            GameHarness.key(Scale.KEY_FIRE);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof FarmScreen2 && FarmScreen2.farmId == peerId;
                }
            });
            // back in the park; "Menu" -> "Cập nhật": "Nhắn tin", the private tab of the friend in the message centre
            ChatTest.bothInPark(peer, "friendpeer");
            new FriendsCommand(GameController.getInstance()).run();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() == FriendListScreen.instance && SoundController.entries != null
                            && SoundController.entries.size() == 1;
                }
            });
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return "Nhắn tin".equals(FriendListScreen.instance.centerCommand.label);
                }
            });
            GameHarness.key(Scale.KEY_FIRE);
            ChatScreen2 centre = ChatScreen2.getInstance();
            assertTrue(GameHarness.screen() == centre);
            assertEquals(peerId, centre.getChat(centre.selectedIndex).anchorX);
            GameHarness.key(Scale.KEY_LEFT_SOFT); // "Menu": "Đóng tab", "Đóng"
            GameHarness.key(-2);
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            assertTrue(GameHarness.screen() instanceof GameController);
            // opened again: "Menu": "Cập nhật", then the server's "Xóa bạn", "Vào nông trại"
            new FriendsCommand(GameController.getInstance()).run();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() == FriendListScreen.instance && SoundController.entries != null;
                }
            });
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            GameHarness.key(-2);
            GameHarness.key(Scale.KEY_LEFT_SOFT); // "Xóa bạn": the server answers with the new list
            until(new GameHarness.Check() {
                public boolean ok() {
                    return !me.friends.contains(peerId) && SoundController.entries != null
                            && SoundController.entries.size() == 0;
                }
            });
            main.CanvasState.goBack(); // the notice "Đã xóa ..."
            GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Đóng"
            assertTrue(GameHarness.screen() instanceof GameController);
            // no longer friends: "Kết bạn" in the player menu asks the other player
            ChatTest.tapPlayer(peerId);
            ChatTest.playerMenu(2); // "Kết bạn"
            DataInputStream ask = peer.await(CharacterService.ASK_FRIEND, null, 5000);
            assertNotNull(ask);
            assertEquals(me.id, ask.readInt());
            main.CanvasState.goBack();
            // the other accepts: "Bạn bè" on the asking side lists the friend (not the empty list it showed before)
            peer.send(-19, Peer.body().i(me.id).z(true));
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.alertText().indexOf("đồng ý kết bạn") >= 0;
                }
            });
            main.CanvasState.goBack();
            new FriendsCommand(GameController.getInstance()).run();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() == FriendListScreen.instance && SoundController.entries != null
                            && SoundController.entries.size() == 1;
                }
            });
            GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Đóng"
            me.friends.remove(peerId); // the stand-in as the test found it
            other.friends.remove(me.id);
        } finally {
            peer.close();
            GameHarness.inGame();
        }
    }

    private int moneyBefore = -1;

    @Test
    public void playerMenuKissPresentInfoAndHomeInvitation() throws Exception {
        Peer peer = new Peer("menupeer");
        try {
            final int peerId = ChatTest.bothInPark(peer, "menupeer");
            final Account me = GameHarness.server.world.account("tester");
            moneyBefore = me.money;
            GameController gc = GameController.getInstance();
            ChatTest.tapPlayer(peerId);
            ChatTest.playerMenu(0); // "\u0110\u00e1nh": both stand still a moment, then "Hôn" goes out again
            Thread.sleep(1500);
            // "Hôn": 59 (id, 101), seen by the area
            ChatTest.playerMenu(4); // "H\u00f4n"
            DataInputStream kiss = peer.await(59, null, 5000);
            assertNotNull(kiss);
            assertEquals(me.id, kiss.readInt());
            assertEquals(peerId, kiss.readInt());
            assertEquals(101, kiss.readShort());
            // "Tặng quà" -> "Chọn" on the 2.000 present: refused on the phone without money, paid with it
            int money = main.GlobalData.player.getMoney();
            main.GlobalData.player.setMoney(0);
            gc.buildShop();
            new ItemUseAction3(gc, 1, new byte[] {0, 102}).run();
            assertEquals("Bạn không đủ tiền", GameHarness.alertText());
            assertNull(peer.await(59, null, 500));
            main.CanvasState.goBack();
            main.GlobalData.player.setMoney(money);
            me.money = 2500;
            GameController.getInstance().showScreen();
            gc.buildShop();
            new ItemUseAction3(gc, 1, new byte[] {0, 102}).run();
            assertNotNull(peer.await(59, null, 5000));
            assertEquals(500, me.money);
            until(new GameHarness.Check() {
                public boolean ok() { // the sender's money on screen; both free again after "Hôn" and the present
                    return main.GlobalData.player.getMoney() == 500 && main.GlobalData.player.state == 0 && GameUtil.findPlayer(peerId).state == 0;
                }
            });
            gc.buildShop();
            new ItemUseAction3(gc, 1, new byte[] {0, 102}).run(); // 500 xu left: the server refuses
            until(new GameHarness.Check() {
                public boolean ok() {
                    return "Bạn không đủ tiền".equals(GameHarness.alertText());
                }
            });
            main.CanvasState.goBack();
            GameController.getInstance().showScreen();
            // "Xem thông tin": the server's profile of the player opens in the item grid ("Chỉ số")
            ChatTest.playerMenu(5); // "Xem th\u00f4ng tin"
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof ItemGridScreen;
                }
            });
            main.CanvasState.goBack();
            GameController.getInstance().showScreen();
            // "Mời đến nhà": the other player is asked (-68 0)
            ChatTest.playerMenu(6); // "M\u1eddi \u0111\u1ebfn nh\u00e0"
            DataInputStream invite = peer.await(-68, null, 5000);
            assertNotNull(invite);
            assertEquals(0, invite.readByte());
            assertEquals(me.id, invite.readInt());
            // invited by the other player: "Bạn được X mời về nhà..." -> "Có": into that player's house
            peer.send(-68, Peer.body().b(0).i(me.id));
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.alertText().indexOf("mời về nhà") >= 0;
                }
            });
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            assertNotNull(peer.await(-68, null, 5000));
            until(new GameHarness.Check() {
                public boolean ok() {
                    return me.area == 1000 + peerId;
                }
            });
        } finally {
            peer.close();
            if (moneyBefore >= 0) {
                GameHarness.server.world.account("tester").money = moneyBefore;
            }
            GameHarness.inGame();
        }
    }
}
