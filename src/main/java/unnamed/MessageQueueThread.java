/*
 * Holds outgoing packets and sends them from a separate thread. enqueue adds to a Vector, and run
 * polls every 10 ms while the connection's connected flag is true. Each poll sends every queued
 * packet in first-in, first-out order through ServerConnection.sendPacket. The loop ends when
 * connected becomes false; an IOException prints its stack trace and stops the loop.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import calrarel.CalraRel;

final class MessageQueueThread
implements Runnable {
    private ServerConnection connection;
    private final Vector queue;

    public MessageQueueThread(ServerConnection serverConnection) {
        this.connection = serverConnection;
        this.queue = new Vector();
    }

    public final void enqueue(BinaryPacket binaryPacket) {
        this.queue.addElement(binaryPacket);
    }

    public final void run() {
        try {
            if (false) {
                throw (IOException) null;
            }
            while (this.connection.connected) {
                // Nothing is sent until the connection is marked encrypted; packets added before
                // that wait in the queue, in order.
                if (this.connection.encrypted) {
                    while (this.queue.size() > 0) {
                        BinaryPacket binaryPacket = (BinaryPacket)this.queue.elementAt(0);
                        // The head is removed before sending, so a packet whose send throws is not
                        // put back.
                        this.queue.removeElementAt(0);
                        ServerConnection.sendPacket(this.connection, binaryPacket);
                    }
                }
                try {
                    Thread.sleep(10);
                }
                catch (InterruptedException interruptedException) {}
            }
            return;
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
            return;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ban");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("ban");
    }
}
