/*
 * Runs the world-map screen: it loads a byte grid of tiles in which each '1' byte becomes one of
 * seven selectable city nodes, and it draws that grid through a scrolling camera with bobbing
 * markers, name labels and drifting cloud images. showScreen loads the sprites, reads the grid,
 * places the clouds and centres the camera on the selected node. Each frame, update animates the
 * markers, the clouds and the camera. handleInput changes the selection (kept in the inherited
 * mode field) by tap or direction key and drags or re-aims the camera, and drawExtra paints
 * everything in map coordinates before the base screen paints over it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Used as a singleton through getInstance; instance and the sprite fields are static, so they
 * outlive any one showing of the screen.
 */
public final class CityMap extends BaseScreen {
   public static CityMap instance;
   /**
    * The static images are set in showScreen and nulled by releaseSprites; drawExtra checks
    * selectIcon and effectSprites for null but draws tiles without a check.
    */
   private static SpriteSheet3 tileSprites;
   public static SpriteSheet3 upArrowSprite;
   private static SpriteSheet3 effectSprites;
   private static Image selectIcon;
   private static Image pointerImage;
   public static Image[] itemImages;
   private static Vector items;
   private int mapWidth = 24;
   private int mapHeight = 24;
   private int nodeCount = 7;
   private int tileSize;
   private byte[] tiles;
   /**
    * Allocated while nodeCount is still 7, before the constructor runs, so a larger map keeps
    * exactly seven node slots.
    */
   private Point2[] nodes = new Point2[this.nodeCount];
   private int[] nodeSpeeds = new int[this.nodeCount];
   private MenuItem chooseItem;
   private MenuItem menuItem;
   private CameraController camera = new CameraController();
   /**
    * dragStartX and dragStartY hold the camera view at the first held frame of a drag; every later
    * frame offsets from them.
    */
   private int dragStartX = 0;
   private int dragStartY;
   private boolean dragging = false;

   static {
      // staticClinitSuperClone repeats these same steps so the arrays can be rebuilt after
      // staticSuperCleaningRoutine nulls them.
      CalraRel.classLoaded("bbd");
      itemImages = new Image[2];
      items = new Vector();
   }

   public static void releaseSprites() {
      tileSprites = null;
      effectSprites = null;
      selectIcon = null;
      pointerImage = null;
   }

   public static CityMap getInstance() {
      if(instance == null) {
         instance = new CityMap();
      }

      return instance;
   }

   /**
    * When the session state is 0 it leaves for GameScreen without loading anything, unless the
    * city list is already loaded, in which case it does nothing.
    */
   public final void showScreen() {
      if(main.game.session.state == 0) {
         if(CityListLoader.loaded) {
            return;
         }

         GameScreen.getInstance().showScreen();
         main.engine.reset();
      } else {
         CityMap cityMap = this;
         // One tile is 16 pixels per Scale.unit, so unit 2 gives 32-pixel tiles and a 24-column
         // map 768 pixels wide.
         cityMap.tileSize = 16 * Scale.unit;
         ResourceLoader.open("/main.av");
         upArrowSprite = SpriteSheet3.load("up", 13 * Scale.unit, 11 * Scale.unit);
         tileSprites = SpriteSheet3.load("ct", cityMap.tileSize, cityMap.tileSize);
         itemImages[0] = ResourceLoader.loadImage("cl0"); // the two clouds drifting over the map
         itemImages[1] = ResourceLoader.loadImage("cl1");
         ResourceLoader.close();
         ResourceLoader.open("/effect.av");
         effectSprites = SpriteSheet3.load("k", 40 * Scale.unit, 40 * Scale.unit);
         selectIcon = ResourceLoader.loadImage("sIc");
         pointerImage = ResourceLoader.loadImage("b_p");
         ResourceLoader.close();
         main.engine.frame = 0;
         main.engine.canvas.refresh();
         if(!(main.engine.screen instanceof ChatScreen2) && main.engine.screen != AvatarOptionsScreen.instance) {
            main.engine.mode = 0;
         }

         // Node 2 starts selected on every showing, so the camera first centres there.
         cityMap.mode = 2;
         CameraScroller scroller;
         (scroller = main.engine.camera).dirty = false;
         main.engine.menu.active = false;
         main.game.session.setState((byte)8); // on the city map (0 would send the next show to character creation)
         cityMap = this;
         // One byte per tile, row-major; the same index formula row * mapWidth + col is used when
         // drawing.
         cityMap.tiles = new byte[cityMap.mapWidth * cityMap.mapHeight];
         int nodeIndex = 0;
         InputStream stream = CalraRel.getResourceAsStream("".getClass(), new StringBuffer(String.valueOf(GameConfig.basePath())).append("/citiMap").toString(), "bbd");

         try {
            for(int row = 0; row < cityMap.mapHeight; ++row) {
               for(int col = 0; col < cityMap.mapWidth; ++col) {
                  cityMap.tiles[row * cityMap.mapWidth + col] = (byte)stream.read();
                  // a '1' tile marks a city node
                  if(cityMap.tiles[row * cityMap.mapWidth + col] == 49) {
                     // Nodes are numbered in scan order, top to bottom and then left to right.
                     // That index selects the city name, the effect frame, the sound code and the
                     // arrow-key neighbours, so the map layout and those tables must agree.
                     cityMap.nodes[nodeIndex] = new Point2();
                     cityMap.nodes[nodeIndex].x = col * cityMap.tileSize;
                     cityMap.nodes[nodeIndex].y = row * cityMap.tileSize;
                     // The random start frame and direction desynchronise the bobbing of the
                     // markers.
                     cityMap.nodes[nodeIndex].frame = MathUtil.randomInt(6);
                     cityMap.nodeSpeeds[nodeIndex] = MathUtil.pickOne(1, -1);
                     ++nodeIndex;
                  }
               }
            }

            stream.close();
         } catch (IOException e) {
            IOException error = e;
            e.printStackTrace();
         }

         cityMap.camera.resetPosition(0, 0);
         CameraController.locked = false;
         main.game.session.setStage(0);
         GameUtil.selection = -1;
         GameUtil.clear();
         items.removeAllElements();

         for(int i = 0; i < 7; ++i) {
            // With unit 1 and a 24-wide map (384 pixels), cloud i starts at x = i*384/10 + 50, so
            // cloud 1 is at 88. Its y is a random multiple of 38 plus 20, and frame picks one of
            // the two images.
            items.addElement(new Point2(i * (cityMap.mapWidth * cityMap.tileSize) / 10 + 50, MathUtil.randomInt(10) * (cityMap.mapWidth * cityMap.tileSize / 10) + 20, MathUtil.randomInt(2)));
         }

         // The right soft key opens the selected city; the constructor has already put the menu on
         // the left key.
         cityMap.rightSoftKey = cityMap.chooseItem;
         if(!CityListLoader.loaded) {
            main.engine.reset();
         }

         // super.showScreen runs before centerCamera because centerCamera acts only once this
         // screen is current.
         super.showScreen();
         cityMap.centerCamera();
         if(alertCount > 0) {
            ChatScreen2.getInstance().show(main.engine.currentScreen); // the city map (screen follows at the frame's sync)
         }

         BusSprite2.active = false;
         // Aims the camera at the selected node again after the chat screen may have taken over.
         cityMap.centerCameraOnNode();
         if(main.engine.mode == 0) {
            main.engine.mode = 1;
         }
      }

   }

   /**
    * Sets how far the camera may scroll. With a 384-pixel map and a 240-pixel screen, maxX is 144;
    * a screen wider than the map gives 0.
    */
   public final void centerCamera() {
      if(main.engine.currentScreen == getInstance() || ChatScreen2.getInstance().screen == this) { // showScreen set currentScreen; screen follows at the frame's sync
         this.camera.maxX = this.mapWidth * this.tileSize - main.engine.width;
         this.camera.maxY = this.mapHeight * this.tileSize - main.engine.height;
         if(this.camera.maxX < 0) {
            this.camera.maxX = 0;
         }

         if(this.camera.maxY < 0) {
            this.camera.maxY = 0;
         }

         this.clampCamera();
         this.centerCameraOnNode();
      }

      // Equal to 16 * Scale.unit, so this restores the value that showScreen sets.
      this.tileSize = Scale.unit << 4;
   }

   public CityMap() {
      this.chooseItem = new MenuItem("Chọn", new ChooseListener(this));
      this.menuItem = new MenuItem("Menu", new BuildOptionsCallback(this));
      this.leftSoftKey = this.menuItem;
      // A scaled screen gets a 34x26 grid instead of 24x24; the map resource must hold that many
      // bytes in row-major order.
      if(main.engine.screenScale > 0) {
         this.mapWidth = 34;
         this.mapHeight = 26;
      }

   }

   protected final void buildOptionsMenu() {
      Vector v = new Vector();
      // The event button is shared with FarmScreen rather than built here; the remaining six
      // entries each bind a callback to this screen.
      v.addElement(FarmScreen.getInstance().eventButton);
      v.addElement(new MenuItem("Cài đặt", new ShowAvatarOptionsCallback(this)));
      v.addElement(new MenuItem("Thông tin", new SendCharacterCommandCallback(this)));
      v.addElement(new MenuItem("Đổi mật khẩu", new ChangePasswordCallback(this)));
      v.addElement(new MenuItem("Tặng game cho..", new PhoneInputFormAction(this)));
      v.addElement(new MenuItem("Game khác", new RequestAction(this)));
      v.addElement(new MenuItem("Thoát", new ReturnAction(this)));
      main.engine.menu.setItems(v, 0);
   }

   protected final void showChangePasswordDialog() {
      InputField[] v = new InputField[3];

      for(int it = 0; it < 3; ++it) {
         v[it] = new InputField();
         // All three fields use the same input type; validatePasswordForm treats them in order as
         // current, new and repeated new password.
         v[it].setInputType(2);
      }

      v[0].setFocus(true);
      MenuItem doneItem = new MenuItem("Xong", new ConfirmItemsTask(this, v));
      FormManager.getInstance().open(v, "Đổi mật khẩu", GameConfig.passwordPrompt, doneItem);
      FormManager form;
      main.engine.formManager = form = FormManager.getInstance();
   }

   /**
    * Shows the first failing rule and returns false. For example "a", "b", "c" passes the empty
    * checks but fails the match check, giving passwordErrors[3]; "a", "a", "a" gives
    * passwordErrors[4].
    */
   public static boolean validatePasswordForm(InputField[] fields) {
      if(fields[0].getText().equals("")) {
         main.engine.showMessage(GameConfig.passwordErrors[0]);
         return false;
      } else if(fields[1].getText().equals("")) {
         main.engine.showMessage(GameConfig.passwordErrors[1]);
         return false;
      } else if(fields[2].getText().equals("")) {
         main.engine.showMessage(GameConfig.passwordErrors[2]);
         return false;
      } else if(!fields[1].getText().equals(fields[2].getText())) {
         main.engine.showMessage(GameConfig.passwordErrors[3]);
         return false;
      } else if(fields[0].getText().equals(fields[1].getText())) {
         main.engine.showMessage(GameConfig.passwordErrors[4]);
         return false;
      } else {
         return true;
      }
   }

   public final void playSound() {
      byte[] codes;
      (codes = new byte[7])[1] = 13;
      codes[2] = 9;
      codes[3] = 11;
      codes[4] = 12;
      codes[5] = 17;
      PacketSender3.getInstance().sendPosition(codes[this.mode], -1);
   }

   public final void update() {
      CityMap cityMap = this;
      cityMap.camera.animate();

      // bob each node marker up and down between 0 and 6
      for(int i = 0; i < cityMap.nodeCount; ++i) {
         // Flipping happens only after the step, so a rising marker reaches 7 before it turns
         // back: frames 6, 7, 6, … 0, 1.
         cityMap.nodes[i].frame += cityMap.nodeSpeeds[i];
         if(cityMap.nodeSpeeds[i] == 1) {
            if(cityMap.nodes[i].frame > 6) {
               cityMap.nodeSpeeds[i] = -1;
            }
         } else if(cityMap.nodes[i].frame <= 0) {
            cityMap.nodeSpeeds[i] = 1;
         }
      }

      // When the screen is wider than the map, the view is pinned to a negative offset that
      // centres the map. For a 640-pixel screen and a 544-pixel map, viewX becomes -48.
      if(main.engine.width > cityMap.mapWidth * cityMap.tileSize) {
         cityMap.camera.viewX = cityMap.camera.targetX = -(main.engine.width - cityMap.mapWidth * cityMap.tileSize) / 2;
      }

      if(main.engine.height > cityMap.mapHeight * cityMap.tileSize) {
         cityMap.camera.viewY = cityMap.camera.targetY = -(main.engine.height - cityMap.mapHeight * cityMap.tileSize) / 2;
      }

      int size = items.size();

      for(int i = 0; i < size; ++i) {
         Point2 item;
         Point2 current = item = (Point2)items.elementAt(i);
         // A frame-0 cloud moves one pixel only on ticks where tick % 5 == 1; a frame-1 cloud
         // moves at least one pixel every tick.
         current.x -= item.frame + (main.engine.tick % 5 == 1?1:0);
         if(current.x < -50) {
            // Respawns the cloud 0 to 150 pixels past the right map edge, at a fresh row and with
            // a new image and speed.
            current.x = MathUtil.randomInt(4) * 50 + cityMap.mapWidth * cityMap.tileSize;
            current.y = MathUtil.randomInt(10) * (cityMap.mapWidth * cityMap.tileSize / 10) + 10;
            current.frame = MathUtil.randomInt(2);
         }
      }

   }

   /**
    * Clamps the target into [0, max], where max comes from centerCamera. Then, as in update, it
    * overrides an axis on which the screen exceeds the map, setting the view directly so there is
    * no easing.
    */
   private void clampCamera() {
      if(this.camera.targetY < 0) {
         this.camera.targetY = 0;
      }

      if(this.camera.targetY > this.camera.maxY) {
         this.camera.targetY = this.camera.maxY;
      }

      if(this.camera.targetX < 0) {
         this.camera.targetX = 0;
      }

      if(this.camera.targetX > this.camera.maxX) {
         this.camera.targetX = this.camera.maxX;
      }

      if(main.engine.width > this.mapWidth * this.tileSize) {
         this.camera.viewX = this.camera.targetX = -(main.engine.width - this.mapWidth * this.tileSize) / 2;
      }

      if(main.engine.height > this.mapHeight * this.tileSize) {
         this.camera.viewY = this.camera.targetY = -(main.engine.height - this.mapHeight * this.tileSize) / 2;
      }

   }

   public final void handleInput() {
      super.handleInput();
      if(main.engine.pointerIn(0, 0, main.engine.width, main.engine.height)) {
         int dx = main.engine.pointerX - main.engine.pressX;
         int dy = main.engine.pointerY - main.engine.pressY;
         if(main.engine.pressed) {
            // The press is consumed, so the node hit test runs once per touch.
            main.engine.pressed = false;

            for(int i = 0; i < this.nodes.length; ++i) {
               // The hit box is 40 by 40 units, centred horizontally on the node and starting 30
               // units above it, moved into screen space by subtracting the view. A hit only
               // selects; it does not open.
               if(main.engine.pointerIn(this.nodes[i].x - 20 * Scale.unit - this.camera.viewX, this.nodes[i].y - 30 * Scale.unit - this.camera.viewY, 40 * Scale.unit, 40 * Scale.unit)) {
                  this.mode = i;
                  return;
               }
            }
         }

         if(main.engine.held) {
            if(!this.dragging) {
               this.dragging = true;
               this.dragStartX = this.camera.viewX;
               this.dragStartY = this.camera.viewY;
            }

            this.camera.targetY = this.dragStartY + dy;
            this.camera.targetX = this.dragStartX + dx;
            this.clampCamera();
            // Copying the target into the view makes the drag follow the pointer at once instead
            // of easing.
            this.camera.viewY = this.camera.targetY;
            this.camera.viewX = this.camera.targetX;
         }

         if(main.engine.released) {
            this.dragging = false;
            // a release with little movement counts as a tap
            if(MathUtil.abs(dx) < 10 && MathUtil.abs(dy) < 10) {
               if(main.engine.pointerIn(this.nodes[this.mode].x - 20 * Scale.unit - this.camera.viewX, this.nodes[this.mode].y - 30 * Scale.unit - this.camera.viewY, 40 * Scale.unit, 40 * Scale.unit)) {
                  // A tap on the node that is already selected opens it through the same action as
                  // the right soft key.
                  this.chooseItem.action.execute();
                  return;
               }

               // A tap elsewhere re-aims the camera by the pressed point, offset by the engine's
               // offsetX and offsetY, and then clamps it.
               this.camera.targetX = main.engine.pressX + this.camera.viewX - main.engine.offsetX;
               this.camera.targetY = main.engine.pressY + this.camera.viewY - main.engine.offsetY;
               this.clampCamera();
            }
         }
      }

      // move the selection between the city nodes with the direction keys
      boolean moved = true;
      // Each key maps certain nodes to a neighbour (for example, key 8 moves node 0 to node 3).
      // Pairs that are not listed leave the selection unchanged, but moved stays true, so the
      // camera still recentres.
      if(main.engine.isKeyPressed(8)) {
         if(this.mode == 0) {
            this.mode = 3;
         } else if(this.mode == 3) {
            this.mode = 5;
         } else if(this.mode == 2) {
            this.mode = 5;
         } else if(this.mode == 1) {
            this.mode = 4;
         } else if(this.mode == 4) {
            this.mode = 6;
         }
      } else if(main.engine.isKeyPressed(2)) {
         if(this.mode == 3) {
            this.mode = 0;
         } else if(this.mode == 5) {
            this.mode = 2;
         } else if(this.mode == 4) {
            this.mode = 1;
         } else if(this.mode == 6) {
            this.mode = 4;
         }
      } else if(main.engine.isKeyPressed(6)) {
         if(this.mode == 0) {
            this.mode = 2;
         } else if(this.mode == 3) {
            this.mode = 2;
         } else if(this.mode == 2) {
            this.mode = 1;
         } else if(this.mode == 5) {
            this.mode = 6;
         }
      } else if(main.engine.isKeyPressed(4)) {
         if(this.mode == 2) {
            this.mode = 3;
         } else if(this.mode == 5) {
            this.mode = 3;
         } else if(this.mode == 4) {
            this.mode = 5;
         } else if(this.mode == 1) {
            this.mode = 2;
         } else if(this.mode == 6) {
            this.mode = 5;
         }
      } else {
         moved = false;
      }

      if(moved) {
         this.centerCameraOnNode();
      }

   }

   private void centerCameraOnNode() {
      // Aims at the node minus the engine offsets, then keeps the view inside the map: [0, map
      // size - screen size] on each axis.
      this.camera.targetX = this.nodes[this.mode].x - main.engine.offsetX;
      this.camera.targetY = this.nodes[this.mode].y - main.engine.offsetY;
      if(this.camera.targetX < 0) {
         this.camera.targetX = 0;
      }

      if(this.camera.targetX + main.engine.width > this.mapWidth * this.tileSize) {
         this.camera.targetX = this.mapWidth * this.tileSize - main.engine.width;
      }

      if(this.camera.targetY < 0) {
         this.camera.targetY = 0;
      }

      if(this.camera.targetY > this.mapHeight * this.tileSize - main.engine.height) {
         this.camera.targetY = this.mapHeight * this.tileSize - main.engine.height;
      }

   }

   public final void paint(Graphics g) {
      // The map is painted first so that the base screen's soft keys and overlays land on top.
      this.drawExtra(g);
      super.paint(g);
   }

   public final void drawExtra(Graphics g) {
      ListBox.fillRect(0, 0, main.engine.width, main.engine.height + main.engine.extraHeight, 1, g);
      Graphics tileGraphics = g;
      CityMap cityMap = this;
      main.engine.resetClip(tileGraphics);
      int endRow;
      // Only visible tiles are drawn. With viewY 100, height 320 and 16-pixel tiles, rows 6 up to
      // 420/16+1 = 27 are drawn, capped to 24.
      if((endRow = (cityMap.camera.viewY + main.engine.height + main.engine.extraHeight) / cityMap.tileSize + 1) > cityMap.mapHeight) {
         endRow = cityMap.mapHeight;
      }

      int endCol;
      if((endCol = (cityMap.camera.viewX + main.engine.width) / cityMap.tileSize + 1) > cityMap.mapWidth) {
         endCol = cityMap.mapWidth;
      }

      int startRow;
      if((startRow = cityMap.camera.viewY / cityMap.tileSize) < 0) {
         startRow = 0;
      }

      int startCol;
      if((startCol = cityMap.camera.viewX / cityMap.tileSize) < 0) {
         startCol = 0;
      }

      // From here on, drawing uses map coordinates; the final resetClip removes the translation.
      tileGraphics.translate(-cityMap.camera.viewX, -cityMap.camera.viewY);

      for(int row = startRow; row < endRow; ++row) {
         for(int col = startCol; col < endCol; ++col) {
            tileSprites.drawFrame(cityMap.tiles[row * cityMap.mapWidth + col], col * cityMap.tileSize, row * cityMap.tileSize, 0, tileGraphics);
         }
      }

      Graphics nodeGraphics = g;
      cityMap = this;

      for(int i = 0; i < cityMap.nodeCount; ++i) {
         int labelX = cityMap.nodes[i].x;
         int labelY;
         // Labels are clamped into the visible band, 50 pixels from the top, 20 from the bottom,
         // 20 from the left and 47 from the right, so off-screen cities still show their names at
         // the edge.
         if((labelY = cityMap.nodes[i].y) < cityMap.camera.viewY + 50) {
            labelY = cityMap.camera.viewY + 50;
         }

         if(labelY > cityMap.camera.viewY + ((Displayable)main.engine.canvas).getHeight() - 20) {
            labelY = cityMap.camera.viewY + ((Displayable)main.engine.canvas).getHeight() - 20;
         }

         if(labelX < cityMap.camera.viewX + 20) {
            labelX = cityMap.camera.viewX + 20;
         }

         if(labelX > cityMap.camera.viewX + main.engine.width - 47) {
            labelX = cityMap.camera.viewX + main.engine.width - 47;
         }

         if(i != cityMap.mode) {
            if(selectIcon != null && cityMap.nodes[i].x > cityMap.camera.viewX && cityMap.nodes[i].x < cityMap.camera.viewX + main.engine.width && cityMap.nodes[i].y > cityMap.camera.viewY && cityMap.nodes[i].y < cityMap.camera.viewY + ((Displayable)main.engine.canvas).getHeight()) {
               // Anchor 33 is Graphics.HCENTER | Graphics.BOTTOM. Half the bob frame is added to
               // y, so a marker moves up to 3 pixels.
               nodeGraphics.drawImage(selectIcon, cityMap.nodes[i].x + 8, cityMap.nodes[i].y + 10 + cityMap.nodes[i].frame / 2, 33);
            }

            main.engine.font.drawString(nodeGraphics, GameConfig.cityNames[i], labelX + 10, labelY - 25 * Scale.unit, 2);
         } else {
            if(effectSprites != null) {
               nodeGraphics.drawImage(pointerImage, cityMap.nodes[i].x + 8, cityMap.nodes[i].y + 15 + cityMap.nodes[i].frame / 2, 33);
               // The effect sprite frame equals the node index, so the sheet needs at least seven
               // frames. The label for the selected node is placed 60 units up instead of 25, to
               // clear this taller graphic.
               effectSprites.drawFrame(i, cityMap.nodes[i].x + 8, cityMap.nodes[i].y + 5 - (Scale.unit - 1) * 14 + cityMap.nodes[i].frame / 2, 0, 33, nodeGraphics);
            }

            main.engine.font.drawString(nodeGraphics, GameConfig.cityNames[i], labelX + 10, labelY - 60 * Scale.unit, 2);
         }
      }

      Graphics itemGraphics = g;
      cityMap = this;
      int size = items.size();

      for(int i = 0; i < size; ++i) {
         Point2 item;
         // Clouds are skipped unless they lie within 30 pixels horizontally or 20 vertically of
         // the view; anchor 3 centres the image on the point.
         if((item = (Point2)items.elementAt(i)).x > cityMap.camera.viewX - 30 && item.x < cityMap.camera.viewX + 30 + main.engine.width && item.y > cityMap.camera.viewY - 20 && item.y < cityMap.camera.viewY + 20 + main.engine.height) {
            itemGraphics.drawImage(itemImages[item.frame], item.x, item.y, 3);
         }
      }

      main.engine.resetClip(g); // undoes the camera translation (BC twin: Display.paint)
   }

   public final void confirmExit() {
      // The exit prompt runs ResetGameStateTask on this screen only if the user confirms.
      main.engine.showConfirm("Bạn có muốn thoát?", new ResetGameStateTask(this));
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("bbd");
      itemImages = new Image[2];
      items = new Vector();
   }

   /**
    * Leaves items and itemImages null, so staticClinitSuperClone must run before showScreen or
    * update touch them again.
    */
   public static void staticSuperCleaningRoutine() {
      instance = null;
      tileSprites = null;
      upArrowSprite = null;
      effectSprites = null;
      selectIcon = null;
      pointerImage = null;
      itemImages = null;
      items = null;
   }
}
