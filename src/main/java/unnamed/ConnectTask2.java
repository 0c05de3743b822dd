/*
 * Runs on its own thread to open a socket connection to url for a ServerConnection. It clears the
 * static loggedIn flag, starts a ConnectWatcher, opens the socket and its data streams, starts the
 * receiver and a ConnectionWorker thread, then sends a first BinaryPacket. On any exception it
 * waits half a second and, unless a login arrived meanwhile, closes the connection and runs the
 * listener's callback.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

import calrarel.CalraRel;

final class ConnectTask2
        implements Runnable {

    static {
        CalraRel.classLoaded("qs");
    }

    ConnectTask2(ServerConnection connection, String url) {
        owner = connection;
        this.url = url;
    }

    public final void run() {
        ServerConnection.loggedIn = false;
        (new Thread(new ConnectWatcher(this))).start();
        owner.connecting = true;
        // Priority 1 is the lowest Java thread priority, Thread.MIN_PRIORITY.
        Thread.currentThread().setPriority(1);
        owner.connected = true;
        try {
            ServerConnection.setSocket(owner, (SocketConnection) Connector.open(url));
            ServerConnection.setOutput(owner, ServerConnection.getSocket(owner).openDataOutputStream());
            owner.input = ServerConnection.getSocket(owner).openDataInputStream();
            (new Thread(ServerConnection.getReceiver(owner))).start();
            owner.thread = new Thread(new ConnectionWorker(owner));
            owner.thread.start();
            owner.timestamp = System.currentTimeMillis();
            ServerConnection.sendPacket(owner, new BinaryPacket((byte) -27));
            owner.connecting = false;
        } catch (Exception ex) {
            // The pause gives another thread time to set loggedIn before the failure is reported.
            try {
                Thread.sleep(500L);
            } catch (InterruptedException ignored) {
            }
            if (ServerConnection.loggedIn) {
                return;
            }
            if (owner.listener != null) {
                owner.close2();
                NetworkManager manager = owner.listener;
                manager.callback.execute();
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qs");
    }

    public static void staticSuperCleaningRoutine() {
    }

    private final String url;
    final ServerConnection owner;
}
