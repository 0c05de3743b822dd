/*
 * A MapItem that holds text and a scroll offset, which tick moves forward by step. Every
 * constructor sets step to 1 and sets offset and count to zero.
 */
package unnamed;

import calrarel.CalraRel;

public final class TimedMessage extends MapItem {
	
	public int duration;
	public int offset;
	private int step;
	public int count;
	public String text;
	public String name;
	
	static {
		CalraRel.classLoaded("bex");
	}
	
	public TimedMessage() {
		this.step = 1;
		this.offset = 0;
		this.count = 0;
	}
	
	public TimedMessage(String text, int duration) {
		this.step = 1;
		this.offset = 0;
		this.count = 0;
		this.text = text;
		this.duration = duration;
	}
	
	public TimedMessage(int x, int y, String text) {
		this.step = 1;
		this.offset = 0;
		this.count = 0;
		this.x = x;
		this.y = y;
		this.text = text;
	}
	
	// advances the scroll offset and wraps it back once it passes the end
	public final void tick(int margin) {
		this.offset += this.step;
		// Example: with a duration of 100 and a margin of 20, offset climbs to 80; the next tick
		// makes it 81, which resets it to -20.
		if (this.offset > this.duration - margin) {
			this.offset = -20;
		}
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bex");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
