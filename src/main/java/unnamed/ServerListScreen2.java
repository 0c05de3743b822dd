/*
 * Downloads and shows a two-level list: server groups, each with entries, inside a MessageBox the
 * user picks from by key or pointer. connect fills the shared GameMidlet.serverNames,
 * serverAddresses and serverPorts arrays from the first source that answers. layout then sizes the
 * viewport and scroll range from those arrays. Each frame, handleInput moves the highlight,
 * expands or collapses a group, or turns a tap into the left command's action. update eases
 * scrollOffset toward scrollTarget, and paint draws the rows shifted by scrollOffset. The scroll
 * geometry is static and stays zero until layout runs.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

public class ServerListScreen2 extends BaseCanvas {
    /**
     * Created on first getInstance call and cleared by staticSuperCleaningRoutine.
     */
    public static ServerListScreen2 instance;
    /**
     * Index into GameMidlet.serverNames of the highlighted group.
     */
    public int selected;
    /**
     * Image drawn beside each entry of an expanded group.
     */
    private Image cursorImage;
    /**
     * When true, the selected group's entries are listed under it, and keys move modeIndex instead
     * of selected.
     */
    private boolean expanded;
    /**
     * Position the list is heading toward; update moves scrollOffset toward it.
     */
    private static int scrollTarget;
    private static int scrollOffset;
    /**
     * Carries leftover sixteenths of a pixel between update steps, holding 0 to 15 after each
     * step.
     */
    private static int scrollVelocity;
    private static int scrollDelta;
    /**
     * Content height minus viewport height, floored at 0 by layout.
     */
    private static int maxScroll;
    /**
     * viewHeight, viewX and viewY describe the viewport inside the box and are set only by layout.
     */
    private static int viewHeight;
    private static int viewX;
    private static int viewY;
    /**
     * Index into GameMidlet.serverListUrls of the source connect tries next.
     */
    private int retryCount;
    /**
     * Press time in hundredths of a second (currentTimeMillis / 10), used to tell taps from drags.
     */
    private long dragStartTime;
    private boolean dragging;
    /**
     * scrollOffset at press time; a drag sets scrollTarget relative to it.
     */
    private int dragStartScroll;

    public static ServerListScreen2 getInstance() {
        if (instance == null) {
            instance = new ServerListScreen2();
        }
        return instance;
    }

    public final void enterFullScreen() {
        super.enterFullScreen();
        // Layout is redone on every entry so the box matches the current screen and server arrays,
        // and retries restart at the first URL.
        this.layout();
        this.retryCount = 0;
    }

    public ServerListScreen2() {
        this.expanded = false;
        this.retryCount = 0;
        ImageLoader.open("/effect.av");
        cursorImage = ImageLoader.load("tp");
        ImageLoader.close();
        leftCommand = new MenuItem("Ch\u1ecdn", new LoginAction2(this));
        centerCommand = new MenuItem("C\u1eadp nh\u1eadt", new CloseScreenAction(this));
        rightCommand = new MenuItem("\u0110\u00f3ng", new ResetGameStateAction(this));
    }

    /** Downloads the server list, trying each source in turn. */
    public final void connect() {
        // A failed fetch advances retryCount and recurses, so recursion depth is bounded by the
        // number of URLs. When all have failed, the message is shown and retryCount returns to 0,
        // so a later call starts over.
        Display.showWaiting("Xin ch\u1edd");
        if (this.retryCount >= GameMidlet.serverListUrls.length) {
            Display.showMessage("Kh\u00f4ng th\u1ec3 k\u1ebft n\u1ed1i, xin ki\u1ec3m tra l\u1ea1i GPRS/3G/Wifi.");
            this.retryCount = 0;
            return;
        }
        String content = GameMidlet.fetchText(GameMidlet.serverListUrls[this.retryCount]);
        if (content == null) {
            ++this.retryCount;
            this.connect();
            return;
        }
        // The text is split on "*", and the piece before the first "*" is skipped. A response with
        // three "*" markers therefore yields three groups.
        String[] rawLines = Display.font.split(content, "*");
        GameMidlet.serverPorts = new int[rawLines.length - 1][];
        GameMidlet.serverAddresses = new String[rawLines.length - 1][];
        GameMidlet.serverNames = new String[rawLines.length - 1][];
        for (int i = 1; i < rawLines.length; ++i) {
            String[] keys = Display.font.split(rawLines[i], "\n");
            GameMidlet.serverNames[i - 1] = new String[keys.length - 1];
            GameMidlet.serverAddresses[i - 1] = new String[keys.length - 2];
            GameMidlet.serverPorts[i - 1] = new int[keys.length - 2];
            GameMidlet.serverNames[i - 1][0] = keys[0];
            for (int j = 1; j < keys.length - 1; ++j) {
                // Each entry line is name:address:port. A line with fewer than three fields throws
                // ArrayIndexOutOfBoundsException, and a non-numeric port throws
                // NumberFormatException; neither is caught here.
                String[] parts = Display.font.split(keys[j], ":");
                GameMidlet.serverNames[i - 1][j] = parts[0];
                GameMidlet.serverAddresses[i - 1][j - 1] = parts[1];
                // The last character of the port field is dropped before parsing, so a
                // five-character field yields the number in its first four characters.
                parts[2] = parts[2].substring(0, parts[2].length() - 1);
                GameMidlet.serverPorts[i - 1][j - 1] = Integer.parseInt(parts[2]);
            }
        }
        ItemTable.reset();
        Display.hideWaiting();
        // Row count and maxScroll depend on the new arrays, so the layout is recomputed last.
        this.layout();
    }

    public final void layout() {
        // Box width is the smaller of 176 and the screen width, times Config.scale; the box is six
        // rows tall.
        int width = 176;
        if (176 > Display.screenWidth) {
            width = Display.screenWidth;
        }
        MessageBox.getInstance().open("Ch\u1ecdn T. Ph\u1ed1", width * Config.scale, BaseCanvas.rowHeight * 6, 1);
        viewX = MessageBox.getInstance().boxX + 4;
        viewY = MessageBox.getInstance().boxY + MessageBox.titleHeight + Config.margin;
        // The viewport sits below the title, with one margin above and one below.
        viewHeight = MessageBox.getInstance().boxHeight - (MessageBox.titleHeight + (Config.margin << 1));
        // Expanded, the selected group adds serverNames[selected].length rows. With 5 groups,
        // rowHeight 20 and viewHeight 90, collapsed gives 100 - 90 = 10; expanding a 4-name group
        // adds 80, giving 90.
        maxScroll = GameMidlet.serverNames.length * BaseCanvas.rowHeight + (this.expanded ? GameMidlet.serverNames[this.selected].length * BaseCanvas.rowHeight : 0) - viewHeight;
        // Every layout returns the list to the top.
        scrollTarget = 0;
        scrollOffset = 0;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
    }

    public final void update() {
        if (scrollOffset != scrollTarget) {
            // Fixed-point easing in sixteenths of a pixel: each step moves about a quarter of the
            // remaining distance. With a target of 100 from 0, the offset moves 25 at once, since
            // 400 >> 4 = 25. The next step adds 300 >> 4 = 18 and keeps 300 & 15 = 12 for later.
            scrollDelta = scrollTarget - scrollOffset << 2;
            scrollVelocity += scrollDelta;
            scrollOffset += scrollVelocity >> 4;
            // Only the low four bits are kept. For a negative velocity, >> rounds down and the
            // mask still gives 0 to 15, so no movement is lost.
            scrollVelocity &= 15;
        }
        Display.background.update();
    }

    /**
     * Wraps around: with 5 groups, 5 becomes 0 and -1 becomes 4.
     */
    private void setSelectedIndex(int index) {
        this.selected = index;
        if (this.selected >= GameMidlet.serverNames.length) {
            this.selected = 0;
        }
        if (this.selected < 0) {
            this.selected = GameMidlet.serverNames.length - 1;
        }
    }

    /**
     * modeIndex 0 is the group's header row, and 1 to length-1 pick an entry. Leaving that range
     * resets it to 0; with resetOnExpand, it also collapses the group and recomputes maxScroll.
     */
    public final void setMode(int mode, boolean resetOnExpand) {
        this.modeIndex = mode;
        if (this.modeIndex >= GameMidlet.serverNames[this.selected].length || this.modeIndex <= 0) {
            this.modeIndex = 0;
            if (resetOnExpand) {
                this.expanded = false;
                this.layout();
            }
        }
    }

    public final void handleInput() {
        boolean scrolled = false;

        // Key 8 steps forward and key 2 steps back, between groups when collapsed and between
        // entries when expanded.
        if (Display.isKeyPressed(8)) {
            scrolled = true;
            if (!this.expanded) {
                this.setSelectedIndex(this.selected + 1);
            } else {
                this.setMode(this.modeIndex + 1, true);
            }
        } else if (Display.isKeyPressed(2)) {
            scrolled = true;
            if (!this.expanded) {
                this.setSelectedIndex(this.selected - 1);
            } else {
                this.setMode(this.modeIndex - 1, true);
            }
        }

        // A press inside the viewport starts a drag. The press flag is cleared, and the start
        // offset and time are recorded.
        if (Display.pointerPressed && Display.isPointerInside(viewX, viewY,
                MessageBox.getInstance().boxWidth, viewHeight)) {
            Display.pointerPressed = false;
            this.dragStartScroll = scrollOffset;
            this.dragging = true;
            this.dragStartTime = System.currentTimeMillis() / 10L;
        }

        if (this.dragging) {
            // Positive when the pointer has moved up from the press point, which scrolls further
            // down the list.
            int dragDelta = Display.pressY - Display.pointerY;

            if (Display.pointerDragged) {
                // Maps the pointer to a content row. While dragging this only moves the highlight
                // and runs no action; when expanded, only the open group's entry rows react.
                int row = (scrollTarget + Display.pointerY - viewY) / BaseCanvas.rowHeight;
                if (this.expanded) {
                    if (row - this.selected > 0 &&
                            row - this.selected < GameMidlet.serverNames[this.selected].length) {
                        this.modeIndex = row - this.selected;
                    }
                } else if (row >= 0 && row < GameMidlet.serverNames.length) {
                    this.selected = row;
                }

                // A movement of 20*scale or more marks scrolling, which hides the selection box in
                // paint. A hold of 11 to 19 hundredths of a second without that movement clears
                // it.
                if (MathUtil2.absValue(dragDelta) >= 20 * Config.scale) {
                    scrolling = true;
                } else {
                    long now = System.currentTimeMillis() / 10L;
                    if (now - this.dragStartTime > 10L &&
                            System.currentTimeMillis() / 10L - this.dragStartTime < 20L) {
                        scrolling = false;
                    }
                }

                // Allows 15 px of overscroll at each end. With maxScroll 10, a drag of +40 from 0
                // is limited to 25.
                scrollTarget = this.dragStartScroll + dragDelta;
                if (scrollTarget < -15) {
                    scrollTarget = -15;
                }
                // When the upper bound clamps, scrollOffset is left for update to ease; otherwise
                // it follows the target at once, including at the lower bound.
                if (scrollTarget > maxScroll + 15) {
                    scrollTarget = maxScroll + 15;
                } else {
                    scrollOffset = scrollTarget;
                }
            }

            // A release inside the viewport after less than 20*scale of movement counts as a tap.
            if (Display.pointerReleased && Display.isPointerInside(viewX, viewY,
                    MessageBox.getInstance().boxWidth, viewHeight) &&
                    Math.abs(dragDelta) < 20 * Config.scale) {

                // A release within 10 hundredths of a second of the press is treated as a tap even
                // if scrolling was set earlier.
                if (System.currentTimeMillis() / 10L - this.dragStartTime <= 10L) {
                    scrolling = false;
                }

                if (!scrolling) {
                    int row = (scrollTarget + Display.pointerY - viewY) / BaseCanvas.rowHeight;

                    if (this.expanded) {
                        // When expanded, tapping an entry row selects it and runs the left
                        // command. Rows at or above the header collapse the list and select that
                        // group directly.
                        if (row - this.selected > 0 &&
                                row - this.selected < GameMidlet.serverNames[this.selected].length) {
                            this.modeIndex = row - this.selected;
                            leftCommand.action.execute();
                        } else {
                            if (row - this.selected <= 0) {
                                this.expanded = false;
                                this.modeIndex = 0;
                                this.selected = row;
                                scrolled = true;
                            } else if (row >= GameMidlet.serverNames[this.selected].length - this.selected &&
                                    row < GameMidlet.serverNames[this.selected].length - 1 + GameMidlet.serverNames.length) {
                                this.expanded = false;
                                this.modeIndex = 0;
                                this.selected = row - GameMidlet.serverNames[this.selected].length + 1;
                                scrolled = true;
                            }
                        }
                    } else if (row >= 0 && row < GameMidlet.serverNames.length) {
                        this.selected = row;
                        leftCommand.action.execute();
                    }
                }
            }
        }

        // A release anywhere ends the drag, whether or not it counted as a tap.
        if (Display.pointerReleased) {
            this.dragging = false;
        }

        // Recentring happens only after key moves or a collapse by tap, never after a drag.
        if (scrolled) {
            this.clampScroll();
        }

        super.handleInput();
    }

    /** Scrolls so the highlighted row sits in the middle of the view. */
    private void clampScroll() {
        // Example: pos 6, rowHeight 20 and viewHeight 90 give 120 - 45 = 75. The result is then
        // kept within 0 to maxScroll.
        int pos = this.selected + (this.expanded ? this.modeIndex : 0);
        scrollTarget = pos * BaseCanvas.rowHeight - viewHeight / 2;
        if (scrollTarget < 0) {
            scrollTarget = 0;
        }
        if (scrollTarget > maxScroll) {
            scrollTarget = maxScroll;
        }
    }

    public final void paint(Graphics g) {
        Display.background.paint(g);
        Display.background.paintForeground(g);
        Display.paintBackdrop(g);
        MessageBox.getInstance().paint(g);
        // After these translations, drawing uses list coordinates: row r sits at r*rowHeight, and
        // the clip is the viewport with its width reduced by 9.
        g.translate(viewX, viewY);
        g.setClip(0, 0, MessageBox.getInstance().boxWidth - 9,
                MessageBox.getInstance().boxHeight - (MessageBox.titleHeight + (Config.margin << 1)));
        g.translate(0, -scrollOffset);

        if (!scrolling) {
            Display.selectionBox.drawBox(g, 2 * Config.scale,
                    this.selected * BaseCanvas.rowHeight +
                            (this.expanded ? this.modeIndex * BaseCanvas.rowHeight : 0),
                    MessageBox.getInstance().boxWidth - 8 - 4 * Config.scale,
                    BaseCanvas.rowHeight);
        }

        // Starts the first line offset so the font is vertically centred in its row.
        int y = (BaseCanvas.rowHeight - Config.fontHeight) / 2;

        for (int i = 0; i < GameMidlet.serverNames.length; ++i) {
            Display.font.drawString(g, GameMidlet.serverNames[i][0], 24 * Config.scale, y, 0);
            MessageBox.frameSprite.drawFrame(0, 14 * Config.scale, y + Config.fontHeight / 2, 5, 3, g);
            y += BaseCanvas.rowHeight;

            // Only the selected group's entries are drawn, and only while expanded, indented to
            // 36*scale.
            if (this.expanded && this.selected == i) {
                for (int j = 1; j < GameMidlet.serverNames[i].length; ++j) {
                    Display.font.drawString(g, GameMidlet.serverNames[i][j], 36 * Config.scale, y, 0);
                    // Anchor 3 is Graphics.HCENTER | Graphics.VCENTER, centring the cursor on the
                    // point.
                    g.drawImage(cursorImage, 24 * Config.scale, y + Config.fontHeight / 2, 3);
                    y += BaseCanvas.rowHeight;
                }
            }
        }

        super.paint(g);
    }

    /**
     * isExpanded, setExpanded and refreshScroll give package code access to the private expansion
     * flag and to recentring.
     */
    static boolean isExpanded(ServerListScreen2 menu) {
        return menu.expanded;
    }

    static void setExpanded(ServerListScreen2 menu, boolean expanded) {
        menu.expanded = expanded;
    }

    static void refreshScroll(ServerListScreen2 menu) {
        menu.clampScroll();
    }


	static {
		CalraRel.classLoaded("c");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("c");
	}


	/**
	 * Drops the singleton, so the next getInstance builds a new screen, and zeroes the shared
	 * scroll geometry.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
		scrollTarget = 0;
		scrollOffset = 0;
		scrollVelocity = 0;
		scrollDelta = 0;
		maxScroll = 0;
		viewHeight = 0;
		viewX = 0;
		viewY = 0;
	}

}
