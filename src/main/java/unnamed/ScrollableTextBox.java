/*
 * Chat log box that word-wraps lines into a vector capped at 100 entries, paints only the lines in
 * view and scrolls them by keys or pointer drags with eased motion. Scroll offset, target,
 * velocity, limit and line height are static, so every box shares one scroll position and
 * resetScroll on one box affects them all. addLine lays out lines again only when this box is the
 * chat selected in ChatScreen2, and layoutLines feeds the progress bar and recomputes the scroll
 * limit. Easing happens only in handleInput, so the offset moves only while that method is called
 * each frame.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ScrollableTextBox {

	public String title;
	public MenuItem2 leftCommand;
	public MenuItem2 rightCommand;
	public boolean needsRedraw;
	private Vector lines;
	public String label;
	public boolean closable;
	private int contentHeight;
	/**
	 * Line that the keys move; key scrolling keeps it near the middle of the view.
	 */
	private int selectedLine;
	private int visibleLines;
	private static int targetScroll;
	private static int scrollOffset;
	private static int scrollVelocity;
	private static int scrollDelta;
	private static int maxScroll;
	public int height;
	private static int lineHeight;
	public int anchorX;
	private int dragStartOffset = 0;
	private boolean dragging = false;
	
	static {
        CalraRel.classLoaded("xx");
        lineHeight = main.game.chatFont.getHeight();
	}
	
	public ScrollableTextBox(final String title, final int anchorX, final MenuItem2 leftCommand, final MenuItem2 rightCommand, final boolean closable) {
		this.lines = new Vector();
		this.contentHeight = 0;
		this.label = "";
		this.title = title;
		this.anchorX = anchorX;
		this.leftCommand = leftCommand;
		this.rightCommand = rightCommand;
		this.closable = closable;
		this.computeHeight();
		this.resetScroll();
		this.needsRedraw = true;
		// visibleLines was just set by layoutLines through resetScroll.
		this.selectedLine = this.visibleLines;
	}

	private void computeHeight() {
		// Space left after the title line, double padding, 7 more pixels and, for closable boxes,
		// the chat input, e.g. 200 - 12 - 8 - 7 = 173.
		this.height = ListBox.getInstance().height - ListBox.lineHeight - (Metrics.padding << 1) - 7 - (this.closable ? ChatScreen2.inputField.height : 0);
	}
	
	public final void addLabeledLine(final String label, final String value) {
		this.needsRedraw = true;
		String act = new StringBuffer(String.valueOf(label)).append(": ").append(value).toString();
		this.addLine(act);
	}
	
	/** GameController's name of addLine (the text of a friend request tab). */
	public final void setText(final String line) {
		addLine(line);
	}

	public final void addLine(final String line) {
		// Wrap width, e.g. screen 240, originX 10 and scale 1 give 240 - (20 + 30 + 0) = 190.
		final Vector wrapped = main.game.chatFont.wrap(line, main.game.screenWidth - ((ChatScreen2.originX << 1) + 30 + 10 * (Metrics.scale - 1)));
		int len = wrapped.size();
		for (int i = 0; i < len; i++) {
			this.lines.addElement(wrapped.elementAt(i));
			// Drops the oldest line, so the vector never holds more than 100 after an add.
			if (this.lines.size() > 100) {
				this.lines.removeElementAt(0);
			}
		}
		if (ChatScreen2.getInstance().getChat(ChatScreen2.getInstance().selectedIndex) == this) {
			this.layoutLines();
		}
	}
	
	public final void layoutLines() {
		int currLines = this.lines.size();
		// The bar gets the view height, the full content height and the current offset.
		ProgressBar.getInstance().setValues(this.height, currLines * lineHeight, scrollOffset);
		// Left negative for short logs, which makes paintLines hide the bar.
		this.contentHeight = currLines * lineHeight - this.height;
		// Clamped at 0 for short content, e.g. 5 lines of 12 in a height of 173 give -113, which
		// becomes 0.
		maxScroll = currLines * lineHeight - this.height;
		if (maxScroll < 0) {
			maxScroll = 0;
		}
		// Half the lines that fit, e.g. 173/2/12 = 7.
		this.visibleLines = this.height / 2 / lineHeight;
		if (this.selectedLine < 0) {
			this.selectedLine = this.visibleLines;
		}
		// A selection one above the bottom-anchored spot follows newly added lines, and the target
		// is set to centre it.
		if (this.selectedLine == this.lines.size() - this.visibleLines - 1) {
			this.selectedLine = this.lines.size() - this.visibleLines;
			targetScroll = this.selectedLine * lineHeight - this.height / 2;
			if (targetScroll < 0) {
				targetScroll = 0;
			}
		}
	}
	
	public final void paintLines(Graphics g) {
		if (this.contentHeight > 0) {
			ProgressBar.getInstance().paint(g, main.game.screenWidth - 48, 0);
		}
		// Clip covers the box width and height plus 4; the translation is not undone here.
		g.setClip(0, 0, main.game.screenWidth - (ChatScreen2.originX << 1), this.height + 4);
		g.translate(0, -scrollOffset);
		
		int start = scrollOffset / lineHeight;
		if (start < 0) {
			 start = 0;
		}
		
		int end = start + this.height / lineHeight + 1;
		if (end > this.lines.size()) {
			 end = this.lines.size();
		}
		
		for (int i = start; i < end; i++) {
			String line = (String) this.lines.elementAt(i);
			main.game.chatFont.drawString(g, line, 10 * Metrics.scale, i * lineHeight + 5, 0);
		}
	}

	public final void handleInput() {
		boolean invalid = false;
		// Up cannot go above visibleLines; down moves only while the view can still scroll, and is
		// capped at size - visibleLines.
		if (main.game.keyHeld[2]) {
			this.selectedLine--;
			if (this.selectedLine < this.visibleLines) {
				this.selectedLine = this.visibleLines;
			}
			invalid = true;
		} else if (main.game.keyHeld[8]) {
			invalid = true;
			if (scrollOffset < maxScroll) {
				this.selectedLine++;
			}
			if (this.selectedLine > this.lines.size() - this.visibleLines) {
				this.selectedLine = this.lines.size() - this.visibleLines;
			}
		}
		
		if (main.game.pointerDragged) {
			if (!dragging) {
				dragStartOffset = scrollOffset;
				dragging = true;
			}
			// Target follows the drag from the offset at drag start, with up to 30 pixels of
			// overscroll at either end.
			targetScroll = dragStartOffset + (main.game.pressY - main.game.pointerY);
			if (targetScroll < -30) {
				targetScroll = -30;
			}
			if (targetScroll > maxScroll + 30) {
				targetScroll = maxScroll + 30;
			}
		}
		
		if (main.game.pointerReleased) {
			dragging = false;
			int dragDist = main.game.pressY - main.game.pointerY;
			// A release within 10 pixels counts as a tap and selects the line under the pointer,
			// clamped to 0..size-1.
			if (Math.abs(dragDist) < 10) {
				int listTop = main.game.screenHeight - (ChatScreen2.originY << 1);
				this.selectedLine = (targetScroll + main.game.pointerY - listTop) / lineHeight;
				if (this.selectedLine < 0) {
					this.selectedLine = 0;
				}
				if (this.selectedLine >= this.lines.size()) {
					this.selectedLine = this.lines.size() - 1;
				}
			}
		}

		if (invalid) {
			// Key moves centre the selection, clamped to 0..maxScroll, and at the first or last
			// line the view jumps straight there.
			targetScroll = this.selectedLine * lineHeight - this.height / 2;
			if (targetScroll < 0) {
				targetScroll = 0;
			}
			if (targetScroll > maxScroll) {
				targetScroll = maxScroll;
			}
			if (this.selectedLine == this.lines.size() - 1 || this.selectedLine == 0) {
				 scrollOffset = targetScroll;
			}
		}
		// ease the offset toward the target, keeping the fractional remainder in scrollVelocity
		if (scrollOffset != targetScroll) {
			// E.g. a gap of 40 adds 160, moves 10 and leaves 0; a gap of 3 adds 12, moves 0 and
			// carries 12 to the next call.
			scrollDelta = targetScroll - scrollOffset << 2;
			scrollVelocity += scrollDelta;
			scrollOffset += scrollVelocity >> 4;
			scrollVelocity &= 0xF;
		}
		ProgressBar.getInstance().setPosition(scrollOffset, targetScroll);
		
		// After overscroll at the top, the target snaps to 0 once the offset is within 15 of it;
		// past the bottom it snaps to maxScroll within 10.
		if (Math.abs(targetScroll - scrollOffset) < 15 && scrollOffset < 0) {
			targetScroll = 0;
		}
		if (Math.abs(targetScroll - scrollOffset) < 10 && scrollOffset > maxScroll) {
			targetScroll = maxScroll;
		}
	}
	
	public final void resetScroll() {
		this.computeHeight();
		scrollOffset = 0;
		targetScroll = 0;
		this.layoutLines();
		// Offset is 0 here, so any target layoutLines chose is discarded.
		targetScroll = scrollOffset;
	}

	public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xx");
        lineHeight = main.game.chatFont.getHeight();
	}

	/**
	 * lineHeight becomes 0 and is a divisor in layout and painting, so staticClinitSuperClone must
	 * run before this class is used again.
	 */
	public static void staticSuperCleaningRoutine() {
		lineHeight = 0;
        targetScroll = 0;
        scrollOffset = 0;
        scrollVelocity = 0;
        scrollDelta = 0;
        maxScroll = 0;
	}
	
}
