/*
 * Character-creation screen. showScreen builds gender-filtered item lists, equips a random pants,
 * shirt, face and hair plus one fixed record, then opens a list box. Input moves a cursor over
 * five rows and cycles the current row's index with wrap-around. refreshSelection then rewrites
 * the ids of the player's equipped records in place, matching each record by its item's flags
 * category. update occasionally swaps the player's pose, and paint draws the panel, the player
 * preview, the row markers and the selected item's name.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class GameScreen extends BaseScreen {
	
	/**
	 * Lazily created shared screen; the lists and indexes persist between shows until
	 * staticSuperCleaningRoutine clears it.
	 */
	private static GameScreen instance;
	
	
	/**
	 * Either 1 or 2, toggled by row 0; items whose gender is 0 match both values in loadItems.
	 */
	private byte gender = 1;
	private int animTick = 0;
	
	//selections
	private int rowIndex = 0; // 0 = gender, 1 hair, 2 = face, 3 = shirt, 4 = pants
	private int hairIndex = 0;
	private int shirtIndex = 0;
	private int pantsIndex;
	private int faceIndex;
	
	 /**
	  * Filled by loadItems with matching, unrestricted items, sorted by flags: 50 hair, 20 shirt,
	  * 10 pants, 30 face.
	  */
	 private Vector hairs;
	 private Vector shirts;
	 private Vector pants;
	 private Vector faces;
	 
	public static GameScreen getInstance() {
		if (instance == null) {
			instance = new GameScreen();
		}
		return instance;
	}


	public final void showScreen() {
		//load items
		main.game.player.actionIndex = 0;
		
		// Must run before the default picks below, which index into these lists; it also remaps
		// any records the player already has.
		loadItems();
		menuItem = new MenuItem("Xong", new CharacterCreateAction(this));
		
		// Default items
		Record default_pants = new Record();
		 int teamIDX = MathUtil.random.nextInt (pants.size ());

		default_pants.id = ((ItemInfo5)pants.elementAt (teamIDX)).id;
		main.game.player.addEquip(default_pants);
		
		Record default_shirt = new Record();
		int  shirtIDX = MathUtil.random.nextInt (shirts.size ());
		default_shirt.id = ((ItemInfo5)shirts.elementAt (shirtIDX)).id;
		main.game.player.addEquip(default_shirt);
		
		Record default_face = new Record();
		int  faceIDX = MathUtil.random.nextInt (faces.size ());
		default_face.id = ((ItemInfo5)faces.elementAt (faceIDX)).id;
		main.game.player.addEquip(default_face);
		
		Record default_hand = new Record();
		// A fixed id, not drawn from any list.
		default_hand.id = 4;
		main.game.player.addEquip(default_hand);
		
		Record default_hair = new Record();
		 int hairIDX = MathUtil.random.nextInt (hairs.size ());

		default_hair.id = ((ItemInfo5)hairs.elementAt (hairIDX)).id;
		main.game.player.addEquip(default_hair);
		
		ListBox.getInstance().setup("Tạo nhân vật", 150 * Scale.unit, 170 * Scale.unit, 1);
		
		super.showScreen();
	}
	
	private void loadItems() {
		// The player's gender is set before filtering, so the preview and the item lists stay
		// consistent.
		main.game.player.gender = gender;
		if (hairs != null) {
			hairs.removeAllElements();
			shirts.removeAllElements();
			pants.removeAllElements();
			faces.removeAllElements();
		}
		hairs = new Vector();
		 shirts = new Vector();
		 pants = new Vector();
		faces = new Vector();
		
		for (int i = 0; i < ItemRegistry.items.length; i++) {			
			if (ItemRegistry.items[i] instanceof ItemInfo5) { ItemInfo5 item = (ItemInfo5) ItemRegistry.items[i];
			if (item != null) {
				if ((item.gender == gender || item.gender == 0) && item.restriction == 0) {
					
				if	(item.flags == 50) {
					hairs.addElement(item);
				} else if (item.flags == 20) {
					shirts.addElement(item);
				} else if (item.flags == 10) {
					pants.addElement(item);
				} else if (item.flags == 30) {
					faces.addElement(item);
				}
		
				}
			}
		} }
		
		// Indexes reset because the lists were rebuilt, so refreshSelection maps every category to
		// the first entry of its list.
		shirtIndex = 0;
		faceIndex = 0;
		hairIndex = 0;
		pantsIndex = 0;
		refreshSelection();
		
		// Pose is left alone while the player's state is 10, here and in update.
		if (main.game.player.state != 10) {
			main.game.player.setPose((byte) 1);
		}
	}
	
	private int tickCount = 0;
	/**
	 * tickCount exceeds 50 on every 51st call, then resets. A roll of 0 (one of three values) sets
	 * pose 1, any other roll sets pose 0. player.update runs on every call.
	 */
	public final void update() {
		tickCount++;
		if (tickCount > 50) {
		tickCount = 0;
		int rnd = MathUtil.random.nextInt(3);
		if (main.game.player.state != 10) {
			if (rnd == 0) {
			main.game.player.setPose((byte) 1);
			} else {
				main.game.player.setPose((byte) 0);	
			}
		}
		}
		main.game.player.update();
		
	}
	

	
	/**
	 * Wraps within 0..4: row 0 with -1 gives 4, row 4 with +1 gives 0.
	 */
	private void moveRow(int amount) {
		rowIndex += amount;
		if (rowIndex < 0) {
			rowIndex = 4;
		} 
		if (rowIndex > 4) {
			rowIndex = 0;
		}
	}
	
	/**
	 * Row 0 ignores amount, flips gender and reloads every list. Other rows wrap: with 3 hairs and
	 * hairIndex 0, amount -1 gives -1, then 2. On an empty list the index can end as -1, but
	 * refreshSelection and paint skip empty lists.
	 */
	private void changeSelection(int amount) {
		switch(rowIndex) {
			case 0: // gender
				if (gender == 1) {
					gender = 2;
				} else {
					gender = 1;
				}
				loadItems();
			break;
			case 1: // hair
				hairIndex += amount;
				if (hairIndex < 0) {
					hairIndex = hairs.size() - 1;
				}
				if (hairIndex > hairs.size() - 1) {
					hairIndex = 0;
				}
				break;
			case 2: // face
				faceIndex += amount;
				if (faceIndex < 0) {
					faceIndex = faces.size() - 1;
				}
				if (faceIndex > faces.size() - 1) {
					faceIndex = 0;
				}
				break;
			case 3: // shirts
				shirtIndex += amount;
				if (shirtIndex < 0) {
					shirtIndex =  shirts.size() - 1;
				}
				if (shirtIndex >= shirts.size()) {
					shirtIndex = 0;
				}
				break;
			case 4: // pants
				pantsIndex += amount;
				if (pantsIndex < 0) {
					pantsIndex = pants.size() - 1;
				}
				if (pantsIndex >= pants.size()) {
					pantsIndex = 0;
				}
				break;
		}
		
		
		refreshSelection();
	}	
	
	/**
	 * Pointer zones are relative to the list box. Two 40x30 boxes centred horizontally, at 15 and
	 * 75 units below the title line, move the row. Two 40x105 columns left and right of centre
	 * change the selection. Keys are checked separately, so one call can act on both a tap and a
	 * key.
	 */
	public final void handleInput() {
		if (main.canvas.pointerFlag) {
			if (main.canvas.isPointerIn(ListBox.getInstance().left + ListBox.getInstance().width/2 - (20 * Scale.unit), ListBox.getInstance().top + ListBox.lineHeight + (15 * Scale.unit), 40*Scale.unit,  30*Scale.unit)) {
			moveRow(-1);
			} else if (main.canvas.isPointerIn(ListBox.getInstance().left + ListBox.getInstance().width/2 - (20 * Scale.unit), ListBox.getInstance().top + ListBox.lineHeight + (75 * Scale.unit), 40*Scale.unit,  30*Scale.unit)) {
			moveRow(1);	
			} else if (main.canvas.isPointerIn(ListBox.getInstance().left + ListBox.getInstance().width/2 - (60 * Scale.unit), ListBox.getInstance().top + ListBox.lineHeight, 40*Scale.unit,  105*Scale.unit)) {
				changeSelection(-1);
			} else if (main.canvas.isPointerIn(ListBox.getInstance().left + ListBox.getInstance().width/2 + (20 * Scale.unit), ListBox.getInstance().top + ListBox.lineHeight, 40*Scale.unit,  105*Scale.unit)) {
				changeSelection(1);	
			}
		}
		
		if (main.canvas.isKeyPressed(2)) { // up
			moveRow(-1);
		} else if (main.canvas.isKeyPressed(4)) { // left
			changeSelection(-1);
		} else if (main.canvas.isKeyPressed(6)) { // right
			changeSelection(1);
		} else if (main.canvas.isKeyPressed(8)) { // down
			moveRow(1);
		}
		
		super.handleInput();
	}
	
	
	/**
	 * Each record's current id is looked up to learn its category, then replaced by the chosen
	 * entry of that category. Records keep their slot, so repeated calls keep swapping ids.
	 * Records of other categories are left unchanged.
	 */
	private void refreshSelection() {
		for (int j = 0; j < main.game.player.equips.size(); j++) {
			Record r2 = (Record) main.game.player.equips.elementAt(j);
			ItemInfo5 info = ItemRegistry.getItem(r2.id);			
			if (info.flags == 50) {
				if (hairs.size() != 0) {
					r2.id = ((ItemInfo5)hairs.elementAt(hairIndex)).id;
				}
			}
			if (info.flags == 20) {
				if (shirts.size() != 0) {
					r2.id = ((ItemInfo5)shirts.elementAt(shirtIndex)).id;
				}
			}
			if (info.flags == 10) {
				if (pants.size() != 0) {
					r2.id = ((ItemInfo5)pants.elementAt(pantsIndex)).id;
				}
			}
			if (info.flags == 30) {
				if (faces.size() != 0) {
					r2.id = ((ItemInfo5)faces.elementAt(faceIndex)).id;
				}
			}
		}
	}
	
	
	
	public final void paint(Graphics g) {
		
		main.canvas.scene.paintBackground(g);
		
		main.canvas.scene.paintOverlay(g);		
		main.canvas.paintButtons(g); // draw buttons
		
		ListBox.getInstance().paint(g);
		
		
		
		// From here on, coordinates are relative to the list box's top-left corner.
		g.translate(ListBox.getInstance().left, ListBox.getInstance().top);
		
		
		this.animTick++;
		if	(this.animTick >= 6) {
			this.animTick = 0;
				
		}

		int centerX = ListBox.getInstance().width/2;
		main.canvas.font.drawString(g, (gender == 1 ? GameConfig.genderNames[0] : GameConfig.genderNames[1]), centerX, ListBox.lineHeight + (5 * Scale.unit), 2);
		
		// Row 0 uses offset 0. A row r above 0 uses (20 + 10r) units, so row 2 moves the side
		// markers 40 units down.
		int yOffSet = 0;
		if (rowIndex > 0) {
			yOffSet =  (20 + (rowIndex * 10)) * Scale.unit;
		}
		
		ListBox.bitmapA.fillRect(0, centerX - (30 * Scale.unit), ListBox.lineHeight + (13 * Scale.unit) + yOffSet ,  4, 3, g);
		ListBox.bitmapA.fillRect(0, centerX + (30 * Scale.unit), ListBox.lineHeight + (12 * Scale.unit) + yOffSet ,  7, 3, g);
		ListBox.bitmapA.fillRect(0, centerX, ListBox.lineHeight + (30 * Scale.unit), 2, 3, g);
		ListBox.bitmapA.fillRect(0, centerX, ListBox.lineHeight + (90 * Scale.unit), 1, 3, g);
		// The preview is drawn one pixel right of centre, 75 units below the title line.
		main.game.player.paint(g, centerX + 1, ListBox.lineHeight + (75 * Scale.unit), false);
		
		
		// Row 0 shows no item name. Each case checks for an empty list before indexing.
		String name = "";
		switch (rowIndex) {
			case 1: // hair
				if (hairs.size() != 0) name = "Tóc " + ((ItemInfo5)hairs.elementAt(hairIndex)).name;
				break;
			case 2: // face
				if (faces.size() != 0) name = "mặt " + ((ItemInfo5)faces.elementAt(faceIndex)).name;
				break;
			case 3: // shirts
				if (shirts.size() != 0) name = "áo " + ((ItemInfo5)shirts.elementAt(shirtIndex)).name;
				break;
			case 4: // pants
				if (pants.size() != 0) name = "Quần " + ((ItemInfo5)pants.elementAt(pantsIndex)).name;
				break;
		}
		
		main.canvas.font.drawString(g, name, centerX, ListBox.lineHeight + (95 * Scale.unit), 2);
		main.canvas.font.drawString(g, "Tên: "+main.game.player.name, centerX, ListBox.lineHeight + (110 * Scale.unit), 2);
		main.canvas.font.drawString(g, "Tiền: "+main.game.player.money[0], centerX, ListBox.lineHeight + (125 * Scale.unit), 2);
		
		
		
		
		super.paint(g);	
	}
	

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bav");
	}
	
	/**
	 * The next getInstance then builds a fresh screen, with gender 1 and all indexes at 0.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
	


	static {
		CalraRel.classLoaded("bav");
	}

}
