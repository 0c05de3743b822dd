/*
 * Opens a socket connection to the stored URL on a background thread and attaches the owning
 * NetworkClient's streams to it. run first starts a KeepAliveTask and marks the owner as
 * connecting and connected. It then opens the connection and starts the owner's reader and a
 * ReaderTask before sending the first packet. On any failure it waits half a second. Unless
 * NetworkClient.statusFlag was set during that wait, it then disconnects the owner and runs its
 * listener's error action.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import calrarel.CalraRel;

final class ConnectTask implements Runnable {
    private final String url;
    final NetworkClient owner;

    static {
        CalraRel.classLoaded("pz");
    }

    ConnectTask(NetworkClient owner, String target) {
        this.owner = owner;
        this.url = target;
    }

    public final void run() {
        // statusFlag is cleared first so that the failure branch can tell whether another thread
        // set it during the 500 ms wait.
        NetworkClient.statusFlag = false;
        Thread th = new Thread(new KeepAliveTask(this));
        th.start();
        this.owner.connecting = true;
        // This thread drops to the lowest priority, 1, before blocking on Connector.open.
        Thread.currentThread().setPriority(1);
        this.owner.connected = true;

        try {
            String addr = this.url;
            NetworkClient.setSocket(this.owner, (SocketConnection)Connector.open(addr));
            // The streams are opened only after setSocket, because both calls read the socket back
            // through getSocket.
            NetworkClient.setOutput(this.owner, ((OutputConnection)NetworkClient.getSocket(this.owner)).openDataOutputStream());
            this.owner.input = ((InputConnection)NetworkClient.getSocket(this.owner)).openDataInputStream();
            Thread thr2 = new Thread(NetworkClient.getReader(this.owner));
            thr2.start();
            this.owner.thread = new Thread(new ReaderTask(this.owner));
            this.owner.thread.start();
            this.owner.flag = System.currentTimeMillis();
            // connecting goes false only after the first packet is sent, so an exception anywhere
            // above leaves it true.
            NetworkClient.sendPacket(this.owner, new IncomingMessage((byte)-27));
            this.owner.connecting = false;
        } catch (Exception e) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException ignored) {
            }

            if (!NetworkClient.statusFlag) {
                // The error action runs only when a listener is set; with no listener, a failed
                // attempt ends without any callback.
                if (this.owner.listener != null) {
                    this.owner.disconnect();
                    this.owner.listener.errorAction.run();
                }

            }
        }
    }

    /**
     * Repeats the static initializer's class-load report; there is no state for the cleaning
     * routine to reset.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
