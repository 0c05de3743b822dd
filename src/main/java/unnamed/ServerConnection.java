/*
 * Singleton TCP link to the game server. connect starts a thread running ConnectTask2, and the
 * static accessors let package classes read and set the socket, output stream and queue thread.
 * send hands packets to a MessageQueueThread, and writePacket puts each one on the wire as a kind
 * byte, a two-byte big-endian length and the body. With encrypted on, every written byte is XORed
 * with the next position of key, and decrypt does the same for incoming bytes with its own
 * position.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.SocketConnection;

import calrarel.CalraRel;

public final class ServerConnection {
    private static ServerConnection instance;
    public boolean connected;
    public boolean connecting;
    public NetworkManager listener;
    private SocketConnection socket;
    private DataOutputStream output;
    public DataInputStream input;
    /**
     * Queue thread created with each connection object; send only enqueues on it.
     */
    private final MessageQueueThread receiver = new MessageQueueThread(this);
    private Thread connectThread;
    public Thread thread;
    public int bytesSent;
    public int bytesReceived;
    /**
     * When true, writePacket XORs the kind, length and body bytes with key.
     */
    boolean encrypted;
    /**
     * Session key shared by encrypt and decrypt; it is null until set and again after reset.
     */
    public byte[] key = null;
    /**
     * Read and write keep separate positions in key, so the two directions advance independently;
     * each wraps modulo the key length.
     */
    private byte readKeyIndex;
    private byte writeKeyIndex;
    long timestamp;
    public String token = "";
    public static boolean loggedIn;

    public static ServerConnection getInstance() {
        return instance;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final void setListener(NetworkManager listener) {
        this.listener = listener;
    }

    public final void connect(String address) {
        // Nothing happens while connected or connecting. Otherwise encryption and the old socket
        // are cleared before the connect thread starts.
        if (!this.connected && !this.connecting) {
            this.encrypted = false;
            this.socket = null;
            this.connectThread = new Thread(new ConnectTask2(this, address));
            this.connectThread.start();
        }
    }

    public final void send(BinaryPacket packet) {
        this.receiver.enqueue(packet);
    }

    /**
     * synchronized so packets from different threads do not interleave on the stream. Each
     * encrypted byte, in order kind, length high, length low, then body, uses the next key
     * position.
     */
    private synchronized void writePacket(BinaryPacket packet) {
        byte[] data = packet.toBytes();

        try {
            byte encoded;
            if (this.encrypted) {
                encoded = this.encrypt(packet.kind);
                this.output.writeByte(encoded);
            } else {
                this.output.writeByte(packet.kind);
            }

            if (data != null) {
                int length = data.length;
                if (this.encrypted) {
                    encoded = this.encrypt((byte)(length >> 8));
                    this.output.writeByte(encoded);
                    encoded = this.encrypt((byte)length);
                    this.output.writeByte(encoded);
                } else {
                    this.output.writeShort(length);
                }

                if (this.encrypted) {
                    for(int index = 0; index < data.length; ++index) {
                        // The body is encrypted in place, overwriting the array returned by
                        // toBytes.
                        data[index] = this.encrypt(data[index]);
                    }
                }

                this.output.write(data);
                this.bytesSent += 5 + data.length;
            } else {
                this.output.writeShort(0);
                this.bytesSent += 5;
            }

            this.output.flush();
        } catch (IOException e) {
            // Write errors are only printed; connected stays as it was.
            e.printStackTrace();
        }

    }

    // XORs an outgoing byte with the next byte of the rolling session key
    private byte encrypt(byte value) {
        byte result = value;
        byte keyByte = this.key[this.writeKeyIndex++];
        // For example, key byte 0x5A with value 0x0F gives 0x55; the position then advances and
        // wraps to 0 after the last key byte.
        result = (byte)((keyByte & 0xff) ^ (result & 0xff));
        if (this.writeKeyIndex >= this.key.length) {
            this.writeKeyIndex %= this.key.length;
        }

        return result;
    }

    public final void close2() {
        this.reset();
    }

    private void reset() {
        // The key and both positions are cleared first, so a later session starts unencrypted at
        // position 0. The link is then marked down, the socket and streams are closed and the
        // thread reference is dropped; any exception is printed.
        this.key = null;
        this.readKeyIndex = 0;
        this.writeKeyIndex = 0;

        try {
            this.connected = false;
            this.connecting = false;
            if (this.socket != null) {
                ((Connection)this.socket).close();
                this.socket = null;
            }

            if (this.output != null) {
                this.output.close();
                this.output = null;
            }

            if (this.input != null) {
                this.input.close();
                this.input = null;
            }

            this.thread = null;
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors that give package classes access to the private socket, output, queue,
     * writer and reset.
     */
    static SocketConnection getSocket(ServerConnection connection) {
        return connection.socket;
    }

    static void setSocket(ServerConnection connection, SocketConnection socket) {
        connection.socket = socket;
    }

    static void setOutput(ServerConnection connection, DataOutputStream output) {
        connection.output = output;
    }

    static MessageQueueThread getReceiver(ServerConnection connection) {
        return connection.receiver;
    }

    static void sendPacket(ServerConnection connection, BinaryPacket packet) {
        connection.writePacket(packet);
    }

    static void resetConnection(ServerConnection connection) {
        connection.reset();
    }

    // XORs an incoming byte with the next byte of the rolling session key
    static byte decrypt(ServerConnection connection, byte value) {
        // Mirrors encrypt using readKeyIndex; key must be non-null, so call this only after a key
        // is set.
        byte result = value;
        byte keyByte = connection.key[connection.readKeyIndex++];
        result = (byte)((keyByte & 255) ^ (result & 255));
        if (connection.readKeyIndex >= connection.key.length) {
            connection.readKeyIndex %= connection.key.length;
        }

        return result;
    }

    static {
        CalraRel.classLoaded("yo");
        // The singleton is created when the class loads, so getInstance returns it until
        // staticSuperCleaningRoutine clears it.
        instance = new ServerConnection();

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yo");
        instance = new ServerConnection();
    }

    public static void staticSuperCleaningRoutine() {
        // Clears the singleton and the logged-in flag; staticClinitSuperClone creates a fresh
        // instance.
        ServerConnection.instance = null;
        loggedIn = false;
    }
}
