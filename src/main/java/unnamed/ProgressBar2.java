/*
 * Singleton that draws a 4 px wide bar inside a track totalWidth tall. setValues fixes the bar's
 * length as a percentage of the track and computes its offset. update recomputes the offset from a
 * new count. paint draws only while shouldRemove is false and the static updated flag is set, and
 * both methods change that flag.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ProgressBar2 
{
	private static ProgressBar2 instance;
	private int remainingBytes = 0;
	private int totalWidth;
	private int currentRemaining;
	private int currentPercent = 100;
	private int targetTimePercent;
	private static boolean shouldRemove;
	private static boolean updated;

	static {
		CalraRel.classLoaded("nu");
		shouldRemove = false;
		updated = false;
	}
	
	public static ProgressBar2 getInstance() {
		if(instance == null) {
			instance = new ProgressBar2();
		}
		return instance;
	}
	
	public final void setValues(int totalHeight, int maxBytes, int bytesLoaded) {
		totalWidth = totalHeight;
		currentPercent = 100;
		remainingBytes = maxBytes - totalHeight;
		if(maxBytes > totalHeight) {		
			// Example: totalHeight 200, maxBytes 800 and bytesLoaded 300 give a 25% bar.
			// remainingBytes is 600, which gives 50%; the free track is 200 - 50 = 150 px, so the
			// offset is 75. The length is at least 2%.
			currentPercent = totalHeight*100/maxBytes;
			if(currentPercent < 2) {
				currentPercent = 2;
			}
			targetTimePercent = bytesLoaded*100/remainingBytes;
			int subPercent = totalHeight - (totalHeight*currentPercent/100);
			currentRemaining = targetTimePercent*subPercent/100;
		}
		// True only when remainingBytes is negative, that is, maxBytes below totalHeight, which
		// hides the bar.
		shouldRemove = !(remainingBytes + totalHeight >= totalHeight); 
		updated = true;
	}
	
	public final void update(final int totalRemainingBytes, final int pgTimeLeft) {
		// Without this guard, remainingBytes 0 would divide by zero below.
		if(shouldRemove || remainingBytes == 0) return;
		int timeLeft = pgTimeLeft;
		if(timeLeft < 0) timeLeft = 0;
		targetTimePercent = totalRemainingBytes*100/remainingBytes;
		int subPercent = totalWidth - (totalWidth*currentPercent/100);
		currentRemaining = targetTimePercent*subPercent/100;
		// Keeps the bar at least 3 px above the track's end.
		if(currentRemaining > totalWidth - 3) {
			currentRemaining = totalWidth - 3;
		}
		// paint is suppressed when the count equals the time left after negative time is raised to
		// 0.
		if(totalRemainingBytes != timeLeft) {
			updated = true;
		} else {
			updated = false;
		}
	}
	
	public final void paint(Graphics g, final int width, final int height) {
		if(shouldRemove || !updated ) {
			return;
		}
		// Clips to the 4 px column at x = width, so the bar cannot draw outside its track.
		g.setClip(width, 0, 4, totalWidth);
		MessageBox.fillArea(width, 1+currentRemaining, 4, (totalWidth * currentPercent/100) - 2, 0x5EA09B, g);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("nu");
		shouldRemove = false;
		updated = false;
	}

	/**
	 * Drops the singleton so the next getInstance builds a fresh one, and clears both flags.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
		shouldRemove = false;
		updated = false;
	}
}
