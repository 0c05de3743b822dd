package unnamed;

import java.io.DataInputStream;

/** The socket reader thread of NetworkClient (ConnectTask): the ConnectionWorker loop over the BaseCanvas connection. */
public class ReaderTask extends ConnectionWorker {
    private final NetworkClient client;

    public ReaderTask(NetworkClient client) {
        this.client = client;
    }

    protected boolean isRunning() {
        return client.connected && client.input != null;
    }

    protected DataInputStream input() {
        return client.input;
    }

    protected boolean isEncrypted() {
        return client.encrypted && client.cipherKey != null;
    }

    protected byte decode(byte value) {
        return NetworkClient.encryptWith(client, value);
    }

    protected void setKey(byte[] key) {
        client.cipherKey = key;
        client.encrypted = true;
    }

    protected void received(int bytes) {
        client.bytesReceived += bytes;
        client.flag = System.currentTimeMillis();
    }

    protected NetworkManager dispatcher() {
        return client.listener;
    }

    protected void lost() {
        client.close();
    }
}
