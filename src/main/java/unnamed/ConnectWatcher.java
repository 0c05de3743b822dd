package unnamed;

/**
 * Connection watchdog started by ConnectTask2: if the socket is still opening after TIMEOUT ms, it gives up, marks
 * the attempt as reported (ServerConnection.loggedIn, so ConnectTask2 does not report twice), closes the connection
 * and runs the dispatcher's connection-failure callback. KeepAliveTask is the same for ConnectTask.
 */
public class ConnectWatcher implements Runnable {
    public static long TIMEOUT = 15000L;

    private ConnectTask2 task;

    public ConnectWatcher(ConnectTask2 task) {
        this.task = task;
    }

    protected ConnectWatcher() {
    }

    protected boolean isConnecting() {
        return task.owner.connecting;
    }

    protected boolean isOpen() {
        return task.owner.connected && !task.owner.connecting;
    }

    protected void giveUp() {
        ServerConnection.loggedIn = true;
        task.owner.close2();
        if (task.owner.listener != null) {
            task.owner.listener.connectFailed();
        }
    }

    public void run() {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < TIMEOUT) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                return;
            }
            if (isOpen()) {
                return;
            }
        }
        if (isConnecting()) {
            giveUp();
        }
    }
}
