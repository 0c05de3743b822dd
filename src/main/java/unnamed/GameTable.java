/*
 * Runs the screen for a game table of maxSeats seats, kept in the static Vector seats where an id
 * of -1 marks an empty seat. load installs the seats, the owner id and the local player's index,
 * and updateSeatOrder maps each seat index to one of four screen anchors. While no round runs,
 * layoutSeats puts seats on the map's lobby slots and update keeps owner and ready seats bouncing;
 * once finished or inProgress is set, placePlayers moves every occupied seat to its anchor. All
 * table state is static, so static helpers act on whichever table showScreen made current, and
 * staticSuperCleaningRoutine clears it all.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public abstract class GameTable extends BaseScreen implements GameCallback {
   /**
    * Set by showScreen; resetMenu, tryStart and registerTable act on this table and need it
    * non-null.
    */
   public static GameTable current;
   public static boolean finished;
   public static boolean inProgress;
   public static boolean surrendered;
   /**
    * One Player per seat, indexed 0..maxSeats-1; the loops read elements without bounds checks, so
    * the Vector must hold at least maxSeats entries.
    */
   public static Vector seats;
   public int seatIndex;
   public int roundIndex;
   /**
    * pot and bet are drawn by paintInfo and are the pair matchesPosition compares against.
    */
   public static byte pot;
   public static byte bet;
   /**
    * Holds a player id, not an index: it is compared with seat.id and set by setCurrent.
    */
   private static int ownerSeat;
   private static int stake;
   /**
    * Index of the local player's seat, found in load; updateSeatOrder starts its rotation here and
    * tryReady reads this seat's ready flag.
    */
   public static byte dealerIndex;
   /**
    * A deadline in milliseconds, not an elapsed start: paintPlayers shows (startTime -
    * currentTime) / 1000 seconds, and updateMenu zeroes it once the clock passes it.
    */
   public static long startTime;
   public static long currentTime;
   public static int tick;
   /**
    * Set to 100 when the local player turns ready and decremented each update; while non-zero the
    * ready key stays hidden, so un-readying is only offered 100 updates later.
    */
   public static int readyCountdown;
   /**
    * seatOrder[seatIndex] is an index into seatPositions: 0 top, 1 left, 2 bottom, 3 right.
    */
   public static int[] seatOrder;
   public int seatCapacity = 10;
   public static int menuWidth;
   public static int menuHeight;
   public int currentPlayerId = -1;
   public static MenuItem2 menuItemReady;
   private static MenuItem2 friendItem;
   private static MenuItem2 startItem;
   public static MenuItem2 continueItem;
   public static MenuItem2 playItem;
   private static MenuItem2 readyItem;

   private static MenuItem2 chatItem;
   private static MenuItem2 leaveItem;
   public static MenuItem2 waitItem;
   /**
    * [0] is the ready icon and [1] the owner icon, loaded once by load.
    */
   private static Image[] seatIcons;
   /**
    * Screen anchors, not map coordinates, built from the display size in initSeats.
    */
   public static Hit[] seatPositions;
   public static Vector playerList;
   public static Image starIcon;

   public static int maxSeats;
   /**
    * seatSlots feeds layoutSeats and seatSlotPositions feeds placeSeatPosition, both by seat
    * index; restart empties them before TableSeats.place runs.
    */
   public static Vector seatSlots;
   public static Vector seatSlotPositions;

   /**
    * Table-wide bubble used when showBubble gets seatId -1; update drops it once its time is up.
    */
   private static TipBox overlayBubble;

   static {
      CalraRel.classLoaded("bat");
      seatOrder = new int[4];
      playerList = new Vector();
      maxSeats = 4;
      seatSlots = new Vector();
      seatSlotPositions = new Vector();
   }

   /**
    * Rebuilds the anchors for the current display size, so it must run again after a resize before
    * placePlayers is trusted.
    */
   public void initSeats() {
      seatPositions = new Hit[]{
                  new Hit(main.display.centerX, 20 + 23 * Scale.factor, 2),
                  new Hit(13 * Scale.factor, main.display.anchorY - 20, 0),
                  new Hit(main.display.centerX, main.display.height - 28, 2),
                  new Hit(main.display.width - 13 * Scale.factor, main.display.anchorY - 20, 1)
      };
      centerView();
      // Seats already on anchors must be moved to the rebuilt ones; lobby seats keep their slot
      // positions.
      if (finished || inProgress) {
         placePlayers();
      }

      // The cached background belongs to the old size; it is rebuilt only when a table is current
      // and the grid tile exists.
      BaseScreen.cachedBackground = null;
      if (current != null && BaseScreen.gridTile != null) {
         BaseScreen.buildBackground();
      }

   }

   public final void showScreen() {
      // The display is reset first; this table becomes current before the base class shows it.
      main.display.reset();
      main.display.scroller.dirty = false; // the lobby lists' scroller leaves the arrow keys to the table
      current = this;
      super.showScreen();
   }

   /**
    * Menu items are static, so building a new table replaces the previous table's items.
    */
   public GameTable() {
      this.initSeats();
      menuItemReady = new MenuItem2("Menu", new ScreenActionA(this));
      new MenuItem2("OK", new CloseDialogAction2(this));
      chatItem = new MenuItem2("Tin nhắn", new RefreshScreenAction2(this));
      friendItem = new MenuItem2("Kết bạn", new ResetStateAction3(this));
      startItem = new MenuItem2("Bắt đầu", new ShopResetAction(this));
      continueItem = new MenuItem2("Tiếp tục", new ShopOpenAction(this));
      playItem = new MenuItem2("Đánh", new ShopRefreshAction(this));
      readyItem = new MenuItem2("Sẵn sàng", new ShopCloseAction(this));
      leaveItem = new MenuItem2("Rời bàn", new ScreenTickAction(this));
      waitItem = new MenuItem2("Xin chờ", new EmptyAction(this));
      // Example: a 176-pixel-wide display gets 26 by 32, a 240-pixel one 54 by 72, and a scale
      // factor of 2 forces 144 by 194 whatever the width.
      if (main.display.width < 200) {
         menuWidth = 26;
         menuHeight = 32;
      } else {
         menuWidth = 54;
         menuHeight = 72;
      }

      if (Scale.factor == 2) {
         menuWidth = 144;
         menuHeight = 194;
      }

   }

   /**
    * Empties the player list, returns every seat to its lobby slot, recentres the camera and shows
    * the message panel.
    */
   public final void returnToLobby() {
      playerList.removeAllElements();
      layoutSeats();
      centerView();
      MessagePanel panel;
      main.display.panel = panel = MessagePanel.getInstance();
   }

   public final void showMessage(String text) {
      // The left soft key is cleared while the alert is up.
      leftSoftKey = null;
      main.display.showAlert(text, new TableAlertAction(this));
   }

   /**
    * Does nothing while the local seat is in state 1; otherwise it asks for the opposite of the
    * local seat's ready flag.
    */
   protected final void tryReady() {
      Player own;
      if (!((own = seatOf(main.client.player.id)) != null && own.state == 1)) {
         if (inProgress) {
            main.display.showAlert("Không thể sẵn sàng do ván đang chơi");
         } else {
            boolean ready;
            // dealerIndex is the local player's index, so this negates the player's own flag;
            // turning ready starts the countdown.
            if (ready = !((Player)seats.elementAt(dealerIndex)).ready) {
               readyCountdown = 100;
            }

            // The wait key replaces the menu until updateMenu sets the ready key again.
            resetMenu();
            main.display.clearPanel();
            PacketSender.getInstance().sendFlag(ready);
         }
      }
   }

   /**
    * Shows only the wait key; the centre key is cleared.
    */
   public static void resetMenu() {
      current.rightSoftKey = waitItem;
      current.centerKey = null;
   }

   protected void onHide() {
   }

   /**
    * Counts only occupied seats other than the local player, and asks to start only if at least
    * one is ready and none is waiting.
    */
   protected static void tryStart() {
      if (!finished) {
         int started = 0;
         int waiting = 0;

         Player seat;
         for(int idx = 0; idx < maxSeats; ++idx) {
            if ((seat = (Player)seats.elementAt(idx)).id != main.client.player.id && seat.id != -1) {
               if (seat.ready) {
                  ++started;
               } else {
                  ++waiting;
               }
            }
         }

         // Example: seats of self, A ready, B not ready and one empty give started 1 and waiting
         // 1, so the alert shows; with B ready it is 2 and 0 and packet 20 goes out.
         if (started != 0 && waiting <= 0) {
            if (current instanceof RemoteTable) {
               current.rightSoftKey = waitItem;
               current.centerKey = null;
            } else {
               main.display.clearPanel();
            }

            PacketSender sender = PacketSender.getInstance();

            // An IOException from startPacket is dropped and send still runs.
            try {
               sender.startPacket((byte)20);
            } catch (IOException ex) {
            }
            sender.send();
         } else {
            main.display.showAlert("Đối thủ chưa sẵn sàng");
         }
      }
   }

   /**
    * count includes the local player, so count > 1 means at least one other seat is taken.
    */
   public final void showSeatMenu() {
      MenuItem2 settingsItem = new MenuItem2("Cài đặt", new SettingsMenu(this));
      MenuItem2 changeItem = new MenuItem2("Đuổi", new SwapAction(this));
      int count = 0;

      int idx;
      for(idx = 0; idx < maxSeats; ++idx) {
         if (((Player)seats.elementAt(idx)).id != -1) {
            ++count;
         }
      }

      Vector vector = new Vector();
      // Settings and kick are offered only to the owner before a round, and kick only with someone
      // else seated; chat and leave are always listed.
      if (ownerSeat == main.client.player.id && !finished) {
         vector.addElement(settingsItem);
         if (count > 1) {
            vector.addElement(changeItem);
         }
      }

      if (count > 1) {
         vector.addElement(friendItem);
      }

      vector.addElement(chatItem);
      vector.addElement(leaveItem);
      main.display.menu.show(vector, 0);
   }

   /**
    * Clears the deadline and all three round flags.
    */
   protected void resetState() {
      currentTime = 0L;
      startTime = 0L;
      finished = false;
      inProgress = false;
      surrendered = false;
   }

   /**
    * Centres the map on the screen, setting target and view together; example: 10 rows of 24-pixel
    * cells at factor 1 on a 200-pixel-high screen give viewY (240 - 200) / 2 = 20, and a map
    * smaller than the screen gives a negative offset.
    */
   public static void centerView() {
      CameraController.getInstance().viewY = CameraController.getInstance().targetY = (GameState.rows * GameState.cellSize * Scale.factor - main.display.height) / 2;
      CameraController.getInstance().viewX = CameraController.getInstance().targetX = (GameState.cols * GameState.cellSize * Scale.factor - main.display.width) / 2;
   }

   /**
    * Loads map level index + 1, refills the slots, lays out the seats and puts the local player on
    * its slot position.
    */
   public final void restart(int index) {
      seatSlots.removeAllElements();
      seatSlotPositions.removeAllElements();
      main.display.map.setLevel(index + 1);
      TableSeats.place();
      centerView();
      layoutSeats();
      placeSeatPosition(main.client.player.id);
   }

   public final void setSeat(int index, Player seat) {
      seats.setElementAt(seat, index);
      // The order is recomputed before placement because placePlayers reads seatOrder.
      updateSeatOrder();
      if (!finished && !inProgress) {
         layoutSeats();
         placeSeatPosition(seat.id);
      } else {
         placePlayers();
      }
   }

   /**
    * Does nothing if no seat has this id; the seat's index selects its entry in seatSlotPositions.
    */
   private static void placeSeatPosition(int id) {
      Player seat;
      if ((seat = seatOf(id)) != null) {
         int index = indexOfSeat(id);
         Hit slot = (Hit)seatSlotPositions.elementAt(index);
         seat.x = slot.x;
         seat.y = slot.y;
      }

   }

   public void refresh() {
      layoutSeats();
      centerView();
      BaseScreen.buildBackground();
   }

   /**
    * Every seat, empty ones included, is moved to its slot; an idle owner or ready seat starts
    * bouncing in state 2.
    */
   private static void layoutSeats() {
      for(int idx = 0; idx < maxSeats; ++idx) {
         Player seat = (Player)seats.elementAt(idx);
         Hit slot = (Hit)seatSlots.elementAt(idx);
         seat.setPosition(slot.x, slot.y);
         if ((seat.id == ownerSeat || seat.ready) && seat.state == 0) {
            seat.bounce = -8;
            seat.changeState((byte)2);
         }

         // Even seat indices use mode 0 and odd ones MovingSprite2.defaultMode.
         if (idx % 2 == 0) {
            seat.baseMode = 0;
            seat.mode = 0;
         } else {
            seat.mode = seat.baseMode = MovingSprite2.defaultMode;
         }
      }

   }

   /**
    * Per-frame step: counts readyCountdown down to 0, animates the camera unless finished, steps
    * occupied seats and expires bubbles.
    */
   public void update() {
      if (readyCountdown > 0) {
         --readyCountdown;
      }

      leftSoftKey = menuItemReady;
      if (!finished) {
         CameraController.getInstance().animate();
      }

      for(int idx = 0; idx < maxSeats; ++idx) {
         Player seat;
         if ((seat = (Player)seats.elementAt(idx)).id != -1) {
            seat.step();
            if (seat.sprite != null && seat.sprite.update()) { // a seat's bubble goes when its time is up
               seat.sprite = null;
            }
            // Before a round, owner and ready seats are held in state 2 with bounce -8; others
            // lose the bounce and fall back from state 2 to 0, while any other state is left
            // alone.
            if (!finished && !inProgress) {
               if ((seat.id == ownerSeat || seat.ready) && (seat.state == 0 || seat.state == 2)) {
                  seat.changeState((byte)2);
                  seat.bounce = -8;
               } else {
                  seat.bounce = 0;
                  if (seat.state == 2) {
                     seat.changeState((byte)0);
                  }
               }
            }
         }
      }

      if (overlayBubble != null && overlayBubble.update()) {
         overlayBubble = null;
      }

   }

   /**
    * Before a round the ready menu applies; once finished, the play key shows only while
    * currentPlayerId is the local player.
    */
   public final void updateMenu() {
      if (!finished) {
         this.updateReadyMenu();
      } else {
         if (this.currentPlayerId == main.client.player.id) {
            rightSoftKey = playItem;
         } else {
            rightSoftKey = null;
         }

         centerKey = null;
         leftSoftKey = menuItemReady;
         // currentTime is refreshed only while a deadline is set, and the deadline is dropped as
         // soon as it has passed, which also stops the timer in paintPlayers.
         if (startTime != 0L && (currentTime = System.currentTimeMillis()) > startTime) {
            startTime = 0L;
         }
      }

   }

   /**
    * The owner keeps the wait key after tryStart and otherwise gets the start key; all seats full
    * and every other seat ready makes its label blank.
    */
   public final void updateReadyMenu() {
      if (ownerSeat == main.client.player.id) {
         if (rightSoftKey != waitItem) {
            rightSoftKey = startItem;
            startItem.label = "Bắt đầu";
         }

         boolean all = true;

         Player seat;
         for(int idx = 0; idx < maxSeats; ++idx) {
            if ((seat = (Player)seats.elementAt(idx)).id == -1) {
               all = false;
            } else if (seat.id != main.client.player.id && !seat.ready) {
               all = false;
            }
         }

         if (all) {
            // frame % 10 is 8 or 9 on two frames in ten, so the label blinks.
            if (main.display.frame % 10 > 7) {
               startItem.label = "";
            }
         }

      } else {
         // A non-owner gets the ready key, blinking while not ready; once ready it reads as the
         // un-ready choice and is hidden until readyCountdown reaches 0.
         rightSoftKey = readyItem;
         readyItem.label = "Sẵn sàng";

         for(int idx = 0; idx < maxSeats; ++idx) {
            Player seat;
            if ((seat = (Player)seats.elementAt(idx)).id == main.client.player.id) {
               if (!seat.ready) {
                  if (main.display.frame % 10 > 7) {
                     readyItem.label = "";
                  }
               } else {
                  readyItem.label = "Không s.sàng";
                  if (readyCountdown == 0) {
                     rightSoftKey = readyItem;
                  } else {
                     rightSoftKey = null;
                  }
               }
            }
         }

      }
   }

   public final void onSelect(int index) {
      // The chat input is opened for the selection before the base class handles it.
      ChatScreen.getInstance().showInput(index, this);
      super.onSelect(index);
   }

   /**
    * The table bubble is painted first, then the base screen, then the GameState overlay.
    */
   public void paint(Graphics graphics) {
      if (overlayBubble != null) {
         overlayBubble.paint(graphics);
      }

      super.paint(graphics);
      GameState.drawOverlay(graphics);
   }

   /**
    * Lobby positions are map coordinates scaled by Scale.factor; anchor positions from
    * placePlayers are screen pixels, so the scale drops to 1 once a round runs.
    */
   public void paintSeats(Graphics g) {
      int scale=Scale.factor;
      if(finished||inProgress)
         scale=1;
      for(int i=0;i<maxSeats;i++){
         Player p;
         if((p=(Player)seats.elementAt(i)).id!=-1){
                  p.draw(g, p.x*scale, p.y*scale,false);
                  p.drawAt(g, p.x*scale, p.y*scale);
                  // The icon sits above the seat: for y = 100 it is drawn at 50 with factor 1 and
                  // at 90 with factor 2.
                  drawSeatIcon(g, p.x*scale, ((p.y)-50)*scale-10*(scale-1), 3, p);
         }
      }
   }

   /**
    * Walks the whole seats Vector rather than maxSeats, painting each occupied seat's bubble.
    */
   public static void paintOverlays(Graphics graphics) {
      for(int idx = 0; idx < seats.size(); ++idx) {
         MovingSprite2 seat;
         if ((seat = (Player)seats.elementAt(idx)).id != -1 && seat.sprite != null) {
            seat.sprite.paint(graphics);
         }
      }
   }

   /**
    * Before a round, clears to black, translates by the camera and paints the map, adding the info
    * text on displays wider than 150; otherwise draws the cached background.
    */
   public void drawExtra(Graphics graphics) {
      main.display.paintFrame(graphics);
      graphics.setClip(0, 0, main.display.width, main.display.height + main.display.extraHeight);
      if (!finished && !inProgress) {
         main.display.paintFrame(graphics);
         graphics.setClip(0, 0, main.display.width, main.display.height + main.display.extraHeight);
         graphics.setColor(0);
         graphics.fillRect(0, 0, main.display.width, main.display.height + main.display.extraHeight);
         graphics.translate(-CameraController.getInstance().viewX, -CameraController.getInstance().viewY);
         main.display.map.paint(graphics);
         if (main.display.width > 150) {
            this.paintInfo(graphics);
         }

      } else {
         this.drawCachedBackground(graphics);
      }
   }

   /**
    * Adding viewX and viewY undoes the translation set in drawExtra, so the text stays fixed
    * around the screen anchor.
    */
   public final void paintInfo(Graphics graphics) {
      main.display.fontLabel.draw(graphics, ParentScreen.roomName, CameraController.getInstance().viewX + main.display.centerX, CameraController.getInstance().viewY + main.display.anchorY - 20, 2);
      main.display.fontLabel.draw(graphics, new StringBuffer("P: ").append(pot).append(" - B: ").append(bet).toString(), CameraController.getInstance().viewX + main.display.centerX, CameraController.getInstance().viewY + main.display.anchorY - 8, 2);
      main.display.fontMoney.draw(graphics, (new StringBuffer(String.valueOf(stake))).append("$").toString(), CameraController.getInstance().viewX + main.display.centerX, CameraController.getInstance().viewY + main.display.anchorY + 5, 2);
      paintOverlays(graphics);
   }

   /**
    * In MIDP anchor 3 is HCENTER | VCENTER, so icons are centred on the point; the owner icon wins
    * over the ready icon and none is drawn once finished.
    */
   public static void drawSeatIcon(Graphics graphics, int x, int y, int flags, Player seat) {
      if (!finished) {
         if (seat.id == ownerSeat) {
            graphics.drawImage(seatIcons[1], x, y, 3);
         } else if (seat.ready){
            graphics.drawImage(seatIcons[0], x, y, 3);
         }
      }

   }

   /**
    * The local player's name, item, balance and timer go along the bottom and other seats along
    * the top.
    */
   public final void paintPlayers(Graphics graphics) {
      for(int idx = 0; idx < maxSeats; ++idx) {
         Player seat;
         if ((seat = (Player)seats.elementAt(idx)).id != -1) {
            String time = "";
            int nameWidth;
            int offset;
            if (seat.id == this.currentPlayerId && startTime != 0L) {
               // Example: a deadline 15 000 ms ahead gives elapsed -15, drawn as 15.
               long elapsed = (currentTime - startTime) / 1000L;
               time = new StringBuffer(String.valueOf(time)).append(-elapsed).toString();
            }

            nameWidth = main.display.fontName.measure(seat.text);
            if (main.client.player.id == seat.id) {
               main.display.fontTimer.draw(graphics, time, main.display.centerX - nameWidth - 3, main.display.height - 35 - BaseScreen.extraHeight, 1);
               offset = 0;
               if (seat.itemIcon != -1) {
                  offset = 6 * Scale.factor;
                  ItemRegistry.drawItem(graphics, seat.itemIcon, main.display.centerX - main.display.fontName.measure(seat.nick) / 2 - offset, main.display.height - 32 - BaseScreen.extraHeight, 0);
               }

               main.display.fontName.draw(graphics, seat.nick, main.display.centerX + offset, main.display.height - 35 - BaseScreen.extraHeight, 2);
               main.display.fontMoney.draw(graphics, seat.balance, main.display.centerX + nameWidth + 3, main.display.height - 31 - BaseScreen.extraHeight, 0);
               if (seat.sprite != null) {
                  seat.sprite.setPosition(main.display.centerX, main.display.height - 35);
                  seat.sprite.paint(graphics);
               }
            } else {
               main.display.fontTimer.draw(graphics, time, main.display.centerX - nameWidth - 3, 2, 1);
               offset = 0;
               if (seat.itemIcon != -1) {
                  offset = 6 * Scale.factor;
                  graphics.drawImage(ItemRegistry.getImage(seat.itemIcon), main.display.centerX - main.display.fontName.measure(seat.nick) / 2 - offset, 3, 0);
               }

               main.display.fontName.draw(graphics, seat.nick, main.display.centerX + offset, 2, 2);
               main.display.fontMoney.draw(graphics, seat.balance, main.display.centerX + main.display.fontName.measure(seat.text) + 3, 6, 0);
               if (seat.sprite != null) {
                  seat.sprite.setPosition(main.display.centerX, 4 + seat.sprite.height);
                  seat.sprite.paint(graphics);
               }
            }
         }
      }

   }

   /**
    * Opens the chat screen over the current table.
    */
   public static void registerTable() {
      ChatScreen2.getInstance().show(current);
   }

   protected final void onBack() {
      Action2 exitAction = new TableExitAction(this);
      // Only when finished is set and neither inProgress nor surrendered does leaving ask for
      // confirmation; otherwise the exit action runs at once.
      if (finished && !inProgress && !surrendered) {
         main.display.showConfirm("Nếu thoát bạn sẽ bị xử thua. Bạn có muốn thoát?", exitAction);
      } else {
         exitAction.run();
      }

   }

   /**
    * Opens the amount dialog in mode 1 and makes it the active panel.
    */
   protected final void showBet() {
      main.display.messageDialog.show("Số tiền cược", new BetAmountAction(this), 1);
      MessageDialog dialog;
      main.display.panel = dialog = main.display.messageDialog;
   }

   /**
    * Offers the first three GameConfig options; each action gets its index.
    */
   protected final void showOptions() {
      Vector vector = new Vector();

      for(int idx = 0; idx < 3; ++idx) {
         vector.addElement(new MenuItem2(GameConfig.options[idx], new SendCodeAction(this, idx)));
      }

      main.display.menu.show(vector, 0);
   }

   /**
    * Same dialog as showBet but in mode 3.
    */
   public final void showPasswordMenu() {
      main.display.messageDialog.show("Đặt mật khẩu", new PasswordSetAction(this), 3);
      MessageDialog dialog;
      main.display.panel = dialog = main.display.messageDialog;
   }

   /**
    * Lists every other occupied seat by nick; showInviteMenu below lists them by text.
    */
   protected final void showKickMenu() {
      Vector vector = new Vector();

      for(int idx = 0; idx < maxSeats; ++idx) {
         Player seat;
         if ((seat = (Player)seats.elementAt(idx)).id != main.client.player.id && seat.id != -1) {
            vector.addElement(new MenuItem2(seat.nick, new SendModeAction(this, seat)));
         }
      }

      main.display.menu.show(vector, 0);
   }

   protected static void showInviteMenu() {
      Vector vector = new Vector();

      for(int idx = 0; idx < maxSeats; ++idx) {
         Player seat;
         if ((seat = (Player)seats.elementAt(idx)).id != main.client.player.id && seat.id != -1) {
            vector.addElement(new MenuItem2(seat.text, new ModeSwitchAction(seat)));
         }
      }

      main.display.menu.show(vector, 0);
   }

   /**
    * The bubble is shown before the id is cleared because showBubble finds the seat by id; the
    * Player stays in the Vector as an empty seat.
    */
   public static void removePlayer(int id) {
      Player seat;
      if ((seat = seatOf(id)) != null) {
         showBubble((new StringBuffer(String.valueOf(seat.text))).append(" đã thoát").toString(), 30, seat.id);
         seat.id = -1;
         seat.setName("");
         seat.setCode(0);
         seat.ready = false;
      }

      // The order is recomputed even when no seat had the id.
      updateSeatOrder();
      if (finished || inProgress) {
         placePlayers();
      }

   }

   /**
    * Records the owner's id and marks that seat ready, so the owner counts as ready.
    */
   public static void setCurrent(int seatId) {
      ownerSeat = seatId;
      Player seat;
      if ((seat = seatOf(seatId)) != null) {
         seat.ready = true;
      }

   }

   /**
    * A new stake clears every seat's ready flag.
    */
   public final void setStake(int value) {
      stake = value;
      clearSeatFlags();
   }

   public final void sendChat(String text) {
      // Whitespace-only text is not sent; sent text is also shown at once over the local seat.
      if (!text.trim().equals("")) {
         PacketSender.getInstance().sendName(text);
         showChat(main.client.player.id, text);
      }
   }

   /**
    * Sets the flag and the matching bounce and state straight away, without waiting for update.
    */
   public static void setSeatReady(int seatId, boolean ready) {
      Player seat;
      if ((seat = seatOf(seatId)) != null) {
         seat.ready = ready;
         if (ready) {
            seat.bounce = -8;
            seat.changeState((byte)2);
         } else {
            seat.bounce = 0;
            seat.changeState((byte)0);
         }
      }

   }

   /**
    * Shows the text only for a seated id; showBubble places the bubble by that id.
    */
   public static void showChat(int seatId, String text) {
      Player seat = seatOf(seatId);
      Player copy = new Player();
      if (seat != null) {
         copy.x = seat.x;
         copy.y = seat.y;
         copy.id = seat.id;
         if (copy.id != -1) {
            if (finished && BanGridScreen.banVariant == 0) {
               copy.x = main.display.centerX;
               if (copy.id != main.client.player.id) {
                  copy.y = 30;
               } else {
                  copy.y = main.display.height - 40;
               }
            }

            showBubble(text, 50, copy.id);
         }

      }
   }

   /**
    * markId 0 shows nothing; before a round the marker goes to the seat's anchor via seatOrder,
    * and once finished to the seat's own coordinates.
    */
   public static void showBubbleAt(int seatId, int markId) {
      if (markId != 0) {
         if (!finished) {
            int slot = indexOfSeat(seatId);
            main.display.showMarker(markId, seatPositions[seatOrder[slot]].x, seatPositions[seatOrder[slot]].y, -1, -1);
         } else {
            Player seat = seatOf(seatId);
            main.display.showMarker(markId, seat.x, seat.y, -1, -1);
         }

      }
   }

   public static boolean matchesPosition(byte x, byte y) {
      return pot == x && bet == y;
   }

   public void onSizeChanged(int width, int height) {
      updateSeatOrder();
   }

   /**
    * Icons are loaded once from the archive between ResourceLoader.begin and end.
    */
   public void load(byte pot, byte bet, int currentId, int stake, Vector seatList) {
      if (seatIcons == null) {
         ResourceLoader.begin("/ongame.av");
         seatIcons = new Image[2];
         seatIcons[0] = ResourceLoader.loadImage("ready");
         seatIcons[1] = ResourceLoader.loadImage("owner");
         starIcon = ResourceLoader.loadImage("star");
         ResourceLoader.end();
      }

      BaseScreen.cachedBackground = null; // a board game's board is not the background of the table that opens
      GameTable.pot = pot;
      GameTable.bet = bet;
      GameTable.stake = stake;
      // The old seat Vector is emptied before being replaced by seatList.
      if (GameTable.seats != null) {
         GameTable.seats.removeAllElements();
      }

      GameTable.seats = seatList;
      setCurrent(currentId);

      int idx;
      Player seat;
      // Seats are reset only up to the local player's index, which is stored in dealerIndex before
      // the loop stops.
      for(idx = 0; idx < maxSeats; ++idx) {
         (seat = (Player)GameTable.seats.elementAt(idx)).mode = 0;
         seat.changeState((byte)2);
         seat.applyState(seat.state);
         if (seat.id == main.client.player.id) {
            dealerIndex = (byte)idx;
            break;
         }
      }

      updateSeatOrder();
      // Effects play only on tables of more than two seats.
      if (maxSeats > 2) {
         main.display.effects.play();
      }

   }

   /**
    * Clears every seat's ready flag, owner included.
    */
   public static void clearSeatFlags() {
      for(int idx = 0; idx < maxSeats; ++idx) {
         Player seat;
         (seat = (Player)seats.elementAt(idx)).ready = false;
      }

   }

   public void onEvent(int seatId, byte flag, byte mode, int markId) {
   }

   /**
    * seatId -1 uses the table-wide bubble; an existing bubble is given the new text and time
    * instead of a new TipBox.
    */
   public static void showBubble(String text, int time, int seatId) {
      int idx;
      if (seatId == -1) {
         if (overlayBubble == null) {
            overlayBubble = new TipBox(time, text, (byte)0);
            overlayBubble.setPosition(main.display.centerX, main.display.anchorY - 20);
         } else {
            overlayBubble.setText(time, text);
         }
      } else {
         for(idx = 0; idx < seats.size(); ++idx) {
            MovingSprite2 seat;
            if ((seat = (MovingSprite2)seats.elementAt(idx)).id == seatId) {
               if (seat.sprite == null) {
                  seat.sprite = new TipBox(time, text, (byte)0);
                  // A new seat bubble sits 45 pixels above the seat's current position.
                  seat.sprite.setPosition(seat.x, seat.y - 45);
               } else {
                  seat.sprite.setText(time, text);
               }
            }
         }
      }

   }

   /**
    * Counts occupied seats and remembers the last other occupied index, then builds a fresh order.
    */
   private static void updateSeatOrder() {
      int seated = 0;
      int otherIndex = 0;

      int idx;
      Player seat;
      for(idx = 0; idx < maxSeats; ++idx) {
         if ((seat = (Player)seats.elementAt(idx)).id != -1) {
            ++seated;
            if (seat.id != main.client.player.id) {
               otherIndex = idx;
            }
         }
      }

      int[] order = new int[maxSeats];
      int next = 2;
      // Example with 4 seats, dealerIndex 1 and three seated: k runs 1..4, giving seat 1 → 2
      // (bottom), 2 → 3 (right), 3 → 0 (top), 0 → 1 (left).
      if (seated != 2) {
         for(int k = dealerIndex; k < dealerIndex + maxSeats; ++k) {
            idx = k;
            if (k > maxSeats - 1) {
               idx = k - maxSeats;
            }

            order[idx] = next;
            ++next;
            if (next >= maxSeats) {
               next = 0;
            }
         }
      } else {
         order[dealerIndex] = 2;
         order[otherIndex] = 0;
      }

      seatOrder = order;
   }

   /**
    * Linear scan returning the first seat with this id, or null; id -1 returns the first empty
    * seat.
    */
   public static Player seatOf(int id) {
      for(int idx = 0; idx < maxSeats; ++idx) {
         Player seat;
         if ((seat = (Player)seats.elementAt(idx)).id == id) {
            return seat;
         }
      }

      return null;
   }

   /**
    * Same scan as seatOf, returning the index or -1.
    */
   public static int indexOfSeat(int id) {
      for(int idx = 0; idx < maxSeats; ++idx) {
         if (((Player)seats.elementAt(idx)).id == id) {
            return idx;
         }
      }

      return -1;
   }

   /**
    * The camera goes back to the origin because the anchors are screen coordinates.
    */
   public static void placePlayers() {
      CameraController.getInstance().resetPosition(0, 0);

      for(int idx = 0; idx < maxSeats; ++idx) {
         Player seat;
         if ((seat = (Player)seats.elementAt(idx)).id != -1) {
            seat.bounce = 0;
            seat.changeState((byte)0);
            seat.applyState(seat.state);
            // Current and last positions are both set to the anchor.
            seat.x = seatPositions[seatOrder[idx]].x;
            seat.y = seatPositions[seatOrder[idx]].y;
            seat.lastX = seatPositions[seatOrder[idx]].x;
            seat.lastY = seatPositions[seatOrder[idx]].y;
            // Seats on the bottom and right anchors use the default mode; top and left use mode 0.
            if (seatOrder[idx] == 2 || seatOrder[idx] == 3) {
               seat.mode = seat.baseMode = MovingSprite2.defaultMode;
            } else {
               seat.baseMode = 0;
               seat.mode = 0;
            }
         }
      }

   }

   /**
    * Restores the values the static initializer sets, after staticSuperCleaningRoutine has cleared
    * them.
    */
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("bat");
      seatOrder = new int[4];
      playerList = new Vector();
      maxSeats = 4;
      seatSlots = new Vector();
      seatSlotPositions = new Vector();
   }

   /**
    * Resets every static field to its default, leaving no current table.
    */
   public static void staticSuperCleaningRoutine() {
      current = null;
      finished = false;
      inProgress = false;
      surrendered = false;
      seats = null;
      pot = 0;
      bet = 0;
      ownerSeat = 0;
      stake = 0;
      dealerIndex = 0;
      startTime = 0L;
      currentTime = 0L;
      tick = 0;
      readyCountdown = 0;
      seatOrder = null;
      menuWidth = 0;
      menuHeight = 0;
      menuItemReady = null;
      friendItem = null;
      startItem = null;
      continueItem = null;
      playItem = null;
      readyItem = null;
      chatItem = null;
      leaveItem = null;
      waitItem = null;
      seatIcons = null;
      seatPositions = null;
      playerList = null;
      starIcon = null;
      maxSeats = 0;
      seatSlots = null;
      seatSlotPositions = null;
      overlayBubble = null;
   }
}
