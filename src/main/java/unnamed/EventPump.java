/*
 * Background loop that forwards queued IncomingMessage objects to NetworkClient.sendPacket for its
 * host. enqueue appends to a Vector, whose methods are synchronized, so producers can add while
 * run drains from the front in insertion order. run loops until host.connected turns false.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import calrarel.CalraRel;

final class EventPump implements Runnable {

	private final Vector queue;
	private NetworkClient host;

	static {
		CalraRel.classLoaded("iy");
	}

	public EventPump(NetworkClient host) {
		this.host = host;
		queue = new Vector();
	}

	public final void enqueue(IncomingMessage message) {
		queue.addElement(message);
	}

	public final void run() {
		try {
			while (host.connected) {
				// Nothing is sent before encryption is on, so earlier messages wait in the queue;
				// the 10 ms sleep keeps the loop from spinning.
				if (host.encrypted) {
					while (queue.size() > 0) {
						IncomingMessage message = (IncomingMessage) queue
								.elementAt(0);
						queue.removeElementAt(0);
						NetworkClient.sendPacket(host, message);
					}
				}

				try {
					Thread.sleep(10L);
				} catch (InterruptedException e) {
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iy");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
