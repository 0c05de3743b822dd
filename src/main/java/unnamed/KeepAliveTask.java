package unnamed;

/** The connection watchdog of ConnectTask (BaseCanvas): ConnectWatcher over NetworkClient. */
public class KeepAliveTask extends ConnectWatcher {
    private final ConnectTask task;

    public KeepAliveTask(ConnectTask task) {
        this.task = task;
    }

    protected boolean isConnecting() {
        return task.owner.connecting;
    }

    protected boolean isOpen() {
        return task.owner.connected && !task.owner.connecting;
    }

    protected void giveUp() {
        NetworkClient.statusFlag = true;
        task.owner.close();
        if (task.owner.listener != null) {
            task.owner.listener.connectFailed();
        }
    }
}
