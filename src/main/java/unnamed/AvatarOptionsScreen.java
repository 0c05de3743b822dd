/*
 * Settings screen that slides a list box up over the screen that was showing and lets the player
 * toggle on/off options and step a 0–100 level in tens. showScreen lays out the rows, remembers
 * the screen underneath and then calls loadSettings, which reads the stored record; onExit writes
 * the record back through saveSettings and shows the earlier screen again. The record holds one
 * byte of level and then one byte per option. After each load or save, level divided by ten goes
 * to the audio player and option 3 feeds the static avatarShowName flag. The screen underneath
 * keeps updating and painting beneath this panel.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class AvatarOptionsScreen extends BaseScreen {

	public static AvatarOptionsScreen instance;
	/**
	 * One 0/1 entry per option, used to pick that option's label text; slot 2 is never toggled
	 * because that row edits level instead.
	 */
	public int[] values;
	private int level;
	/**
	 * Vertical offset of the panel in pixels; layoutOptions resets it to the screen height and
	 * update shrinks it to 0.
	 */
	private int scrollY;
	private int rowHeight;
	private BaseScreen previousScreen;
	/**
	 * Rows shown; layoutOptions enables 0–2 always and 3 only when the name option is available,
	 * and nothing here enables 4.
	 */
	private boolean[] optionEnabled;
	public static boolean dirty;
	public static boolean avatarShowName;
	
	private int animFrame;
	private int selectedIndex;
	private int optionCount = 5;

	static {
        CalraRel.classLoaded("xr");
        dirty = false;
        avatarShowName = false;
	}
		
	/**
	 * Repeats the static initializer's steps, putting dirty and avatarShowName back to false.
	 */
	public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xr");
        dirty = false;
        avatarShowName = false;
	}

	/**
	 * Drops the singleton so the next getInstance builds a screen with fresh fields.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
        dirty = false;
        avatarShowName = false;
	}

	public static AvatarOptionsScreen getInstance() {
		if (instance == null) {
			instance = new AvatarOptionsScreen();
		}
		return instance;
	}
	
	@Override
	public final void showScreen() {
		layoutOptions();
		// Read before super.showScreen, so it holds the screen that was current on entry; update,
		// paint and onExit all dereference it.
		this.previousScreen = main.game.currentScreen;
		super.showScreen();
		loadSettings();
	}

	public AvatarOptionsScreen() {
		this.animFrame = 0;
		this.selectedIndex = 0;
		this.level = 0;

		this.command = new MenuItem("Xong", new DelegateAction(this));
		
		this.optionEnabled = new boolean[this.optionCount];
	}

	public final void layoutOptions() {
		this.rowHeight = BaseScreen.defaultRowHeight;
		this.scrollY = main.game.screenHeight;
		// Height counts the enabled flags as they stand before this call, because they are set
		// only after setup; showScreen and loadSettings both call this, so the second call sees
		// the first call's flags. The base is the title plus padding on both sides, e.g.
		// lineHeight 12 and padding 4 give 20.
		int totalHeight = ListBox.lineHeight + (Metrics.padding << 1);
		if (this.optionEnabled == null) {
			return;
		} else {
			int n;
			for (n = 0; n < this.optionEnabled.length; ++n) {
				if (this.optionEnabled[n]) {
					totalHeight += this.rowHeight;
				}
			}

			// Width is capped at 176 before scaling: a 240-wide screen gives 176, a 128-wide one
			// 128.
			n = 176;
			if (main.game.screenWidth < n) {
				n = main.game.screenWidth;
			}

			ListBox.getInstance().setup("Cài đặt", n * Metrics.scale, totalHeight, 1);

			for (n = 0; n < 3; ++n) {
				this.optionEnabled[n] = true;
			}

			if (main.game.nameOptionAvailable) {
				this.optionEnabled[3] = true;
			}

			// New zero-filled array, so every option reads 0 until loadSettings fills it.
			this.values = new int[this.optionCount];
		}
	}

	@Override
	protected final void onExit() {
		saveSettings(this.level);
		this.previousScreen.showScreen();
		main.game.canvas.sizeChanged(0, 0);
	}

	/**
	 * The level passed in replaces the field. A write failure is only printed, and the record is
	 * still saved with whatever bytes were written.
	 */
	public final void saveSettings(int level) {
		this.level = level;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);

		try {
			out.writeByte(this.level);

			for (int i = 0; i < this.optionCount; ++i) {
				out.writeByte(this.values[i]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			MathUtil.saveRecord("avatarShowName", bytes.toByteArray());
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		syncShowName();
		// Integer division maps 0–100 to 0–10, e.g. 70 gives 7.
		AudioPlayer.instance.setVolume(this.level / 10);
	}

	public final void loadSettings() {
		// This zeroes values first, so with no record all options stay 0 while level keeps its
		// earlier value.
		layoutOptions();
		DataInputStream in = ItemRegistry.loadRecord("avatarShowName");
		dirty = false;
		if (in == null) {
			return;
		}

		try {
			this.level = in.readByte();
			this.values = new int[this.optionCount];

			for (int i = 0; i < this.optionCount; ++i) {
				this.values[i] = in.readByte();
				// Any stored value above 1 becomes 0.
				if (this.values[i] > 1) {
					this.values[i] = 0;
				}
			}

			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Runs even after a read error, using whatever was read.
		syncShowName();
		AudioPlayer.instance.setVolume(this.level / 10);
	}

	private void syncShowName() {
		// When the name option is unavailable, the flag keeps its earlier value.
		if (main.game.nameOptionAvailable) {
			avatarShowName = this.values[3] == 1;
		}
	}

	@Override
	public final void handleInput() {
		// Keys 2/8 move the cursor and 4/6 change the value; only the first pressed key in this
		// order is handled per call.
		if (main.game.isKeyPressed(2)) {
			this.moveCursor(-1);
		} else if (main.game.isKeyPressed(8)) {
			this.moveCursor(1);
		} else if (main.game.isKeyPressed(4)) {
			this.changeValue(-1);
		} else if (main.game.isKeyPressed(6)) {
			this.changeValue(1);
		}

		int row;
		if (main.game.pointerPressed && main.game.isPointerIn(ListBox.getInstance().left, ListBox.getInstance().top, ListBox.getInstance().width, ListBox.getInstance().height)) {
			main.game.pointerPressed = false;
			if (main.game.isPointerIn(ListBox.getInstance().left, ListBox.getInstance().top, ListBox.getInstance().width, ListBox.getInstance().height)) {
				// Row from the tap's distance below the title band, e.g. pointerY 70, top 20,
				// lineHeight 12, padding 4, rowHeight 16 give (70-36)/16 = 2.
				row = (main.game.pointerY - (ListBox.getInstance().top + ListBox.lineHeight + Metrics.padding)) / this.rowHeight;

				// skip hidden options above the tapped row
				int k;
				for (k = row; k >= 0; --k) {
					if (!this.optionEnabled[k]) {
						++row;
					}
				}

				int tapped = row;
				// Tapping the row already selected toggles it; on row 2 this moves level by 10
				// instead.
				if (row == this.selectedIndex) {
					if (this.values[this.selectedIndex] == 1) {
						this.changeValue(-1);
					} else {
						this.changeValue(1);
					}
				}

				k = tapped;
				// Taps past the end select the last option, e.g. a computed 6 becomes 4.
				if (tapped >= this.optionCount) {
					k = this.optionCount - 1;
				}

				this.selectedIndex = k;
			}
		}

		// Base screen input handling still runs after this screen's own handling.
		super.handleInput();
	}

	/**
	 * Wraps at both ends and recurses with the step reduced to ±1 until it reaches an enabled row,
	 * e.g. from 3 with step 1 and row 4 hidden it lands on 0. Step must be nonzero, and at least
	 * one row must be enabled.
	 */
	private void moveCursor(int step) {
		this.selectedIndex += step;
		if (this.selectedIndex < 0) {
			this.selectedIndex = this.optionCount - 1;
		}

		if (this.selectedIndex >= this.optionCount) {
			this.selectedIndex = 0;
		}

		if (!this.optionEnabled[this.selectedIndex]) {
			this.moveCursor(step / MathUtil.abs(step));
		}

	}

	private void changeValue(int delta) {
		// Level wraps: 0 minus 10 gives 100, and 100 plus 10 gives 0. Other rows flip between 0
		// and 1 whatever the sign of delta.
		if (this.selectedIndex == 2) {
			this.level += delta * 10;
			if (this.level < 0) {
				this.level = 100;
			}

			if (this.level > 100) {
				this.level = 0;
			}
		} else if (this.values[this.selectedIndex] == 0) {
			this.values[this.selectedIndex] = 1;
		} else {
			this.values[this.selectedIndex] = 0;
		}

	}

	@Override
	public final void update() {
		this.previousScreen.update();
		// slide the panel in from the bottom
		if (this.scrollY != 0) {
			// E.g. 320, 160, 80 … 2, 1; at 1 the shift gives -1, landing exactly on 0.
			this.scrollY += -this.scrollY >> 1;
			if (this.scrollY < 0) {
				this.scrollY = 0;
			}
		}

	}

	@Override
	public final void paint(Graphics g) {
		// The earlier screen's extra layer is drawn first, so this panel appears above it.
		this.previousScreen.drawExtra(g);
		this.drawExtra(g);
		super.paint(g);
	}

	@Override
	public final void drawExtra(Graphics g) {
		// Clears any translation left by earlier drawing, then applies the slide-in offset.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.translate(0, this.scrollY);
		ListBox.getInstance().paint(g);
		// Origin moves to the first row, 65 pixels left of centre and just below the title band.
		g.translate(main.game.halfWidth - 65, ListBox.getInstance().top + ListBox.lineHeight + Metrics.padding);
		if (this.animFrame >= 4) {
			this.animFrame = 0;
		}

		int baseY = -Metrics.itemHeight / 2 + this.rowHeight / 2;
		int rowY = 0;

		// rowY advances only for enabled rows, so hidden options leave no gap.
		for (int index = 0; index < this.optionCount; ++index) {
			if (this.optionEnabled[index]) {
				// Column 2 of each label row is the option name; columns 0 and 1 are the texts for
				// values 0 and 1.
				main.game.font.drawString(g, TextTable.optionLabels[index][2], -50 * (Metrics.scale - 1), baseY + rowY, 0);
				main.game.font.drawString(g, TextTable.optionLabels[index][this.values[index]], 52 + 50 * Metrics.scale, baseY + rowY, 2);
				int frame = 0;
				int boxWidth;
				// Arrow spacing follows the value text width plus 20, with a minimum of 25.
				if ((boxWidth = main.game.font.getWidth(TextTable.optionLabels[index][this.values[index]]) + 20) < 25) {
					boxWidth = 25;
				}

				if (index == this.selectedIndex) {
					frame = 1;
				}

				int arrowY = baseY + rowY + Metrics.itemHeight / 2 - ListBox.bitmapB.frameHeight / 2;
				// Two arrows sit either side of the value centre, drawn with transforms 0 and 3;
				// frame 1 marks the selected row.
				ListBox.bitmapB.drawFrame(frame, 48 + 50 * Metrics.scale - boxWidth * Metrics.scale / 2, arrowY, 0, g);
				ListBox.bitmapB.drawFrame(frame, 48 + 50 * Metrics.scale + boxWidth * Metrics.scale / 2, arrowY, 3, g);
				rowY += this.rowHeight;
			}
		}

		// The level is drawn at the third row's y, which lines up with row 2 because rows 0–2 are
		// always enabled.
		main.game.font.drawString(g, new StringBuffer(String.valueOf(this.level)).toString(), 52 + 50 * Metrics.scale, baseY + 2 * this.rowHeight, 2);
		++this.animFrame;
	}

}
