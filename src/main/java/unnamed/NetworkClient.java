/*
 * A socket client singleton. connect starts a ConnectTask thread, send queues messages on an
 * EventPump, and writePacket frames each message as a command byte, a 16-bit length and the
 * payload. While encrypted is set, the command, the length and the payload bytes are XORed with
 * cipherKey at a running outgoing position, and encryptWith applies the same key at a separate
 * incoming position. The static helpers give same-package code access to the private socket,
 * output, queue and write path. disconnect clears the key, both positions, the socket and the
 * streams.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

import calrarel.CalraRel;

public final class NetworkClient {
  private static NetworkClient instance;
  
  private SocketConnection socket;
  
  private DataOutputStream output;
  
  public DataInputStream input;
  
  public Dispatcher listener;
  
  private final EventPump queue;
  
  private Thread connectThread;
  
  public boolean connected;
  
  public boolean connecting;
  
  public Thread thread;
  
  public int bytesSent;
  
  public int bytesReceived;
  
  boolean encrypted;
  
  public byte[] cipherKey = null;
  
  private byte keyPosOut;
  
  private byte keyPosIn;
  
  long flag;
  
  public String host = "";
  
  public static boolean statusFlag;
  
  static {
    CalraRel.classLoaded("ha");
    instance = new NetworkClient();
  }
  
  public NetworkClient() {
    this.queue = new EventPump(this);
  }
  
  public static NetworkClient getInstance() {
    return instance;
  }
  
  public final boolean isConnected() {
    return this.connected;
  }
  
  public final void setListener(Dispatcher listener) {
    this.listener = listener;
  }
  
  /**
   * Ignored while connected or connecting; otherwise encryption is reset and ConnectTask runs on a
   * new thread, so this returns at once.
   */
  public final void connect(String address) {
    if (this.connected || this.connecting)
      return; 
    this.encrypted = false;
    this.socket = null;
    this.connectThread = new Thread(new ConnectTask(this, address));
    this.connectThread.start();
  }
  
  public final void send(IncomingMessage message) {
    this.queue.enqueue(message);
  }
  
  /**
   * Synchronized so that writes from different threads do not interleave one packet's bytes or
   * advance the outgoing key position out of order.
   */
  private synchronized void writePacket(IncomingMessage message) {
    byte[] data = message.getData();
    try {
      if (this.encrypted) {
        byte b = encryptByte(message.command);
        this.output.writeByte(b);
      } else {
        this.output.writeByte(message.command);
      } 
      if (data != null) {
        int i = data.length;
        if (this.encrypted) {
          // The encrypted length goes high byte first, the same order as writeShort.
          byte b1 = encryptByte((byte)(i >> 8));
          this.output.writeByte(b1);
          b1 = encryptByte((byte)i);
          this.output.writeByte(b1);
        } else {
          this.output.writeShort(i);
        } 
        // The payload is encrypted in place, so the array returned by getData holds cipher bytes
        // afterwards.
        if (this.encrypted)
          for (int j = 0; j < data.length; j++)
            data[j] = encryptByte(data[j]);  
        this.output.write(data);
        this.bytesSent += 5 + data.length;
      } else {
        // A message without payload still carries a 16-bit zero length.
        this.output.writeShort(0);
        this.bytesSent += 5;
      } 
      this.output.flush();
    } catch (IOException iOException) {
      iOException.printStackTrace();
    } 
  }
  
  // XOR with the session key, outgoing position
  private byte encryptByte(byte value) {
    byte b = (byte)(this.cipherKey[this.keyPosOut++] & 0xFF ^ value & 0xFF);
    // The position wraps at the key's end, so a 4-byte key uses positions 0, 1, 2, 3, 0 and so on.
    if (this.keyPosOut >= this.cipherKey.length)
      this.keyPosOut = (byte)(this.keyPosOut % this.cipherKey.length); 
    return b;
  }
  
  public final void close() {
    disconnect();
  }
  
  /**
   * The key and both positions are reset before closing, so a later connection starts from
   * position 0. The flags are cleared before any close that might throw, and System.gc is
   * requested last.
   */
  final void disconnect() {
    this.cipherKey = null;
    this.keyPosIn = 0;
    this.keyPosOut = 0;
    try {
      this.connected = false;
      this.connecting = false;
      if (this.socket != null) {
        this.socket.close();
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
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
  }
  
  static SocketConnection getSocket(NetworkClient networkSender) {
    return networkSender.socket;
  }
  
  static void setSocket(NetworkClient networkSender, SocketConnection connection) {
    networkSender.socket = connection;
  }
  
  static void setOutput(NetworkClient networkSender, DataOutputStream output) {
    networkSender.output = output;
  }
  
  static EventPump getReader(NetworkClient networkSender) {
    return networkSender.queue;
  }
  
  static void sendPacket(NetworkClient networkSender, IncomingMessage message) {
    networkSender.writePacket(message);
  }
  
  static void closeQuietly(NetworkClient networkSender) {
    networkSender.disconnect();
  }
  
  // XOR with the session key, incoming position
  static byte encryptWith(NetworkClient networkSender, byte value) {
    byte b = (byte)(networkSender.cipherKey[networkSender.keyPosIn++] & 0xFF ^ value & 0xFF);
    // Keeps its own position, so the incoming and outgoing streams advance independently.
    if (networkSender.keyPosIn >= networkSender.cipherKey.length)
      networkSender.keyPosIn = (byte)(networkSender.keyPosIn % networkSender.cipherKey.length); 
    return b;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ha");
    instance = new NetworkClient();
  }
  
  public static void staticSuperCleaningRoutine() {
    // getInstance returns null after this until staticClinitSuperClone runs.
    instance = null;
    statusFlag = false;
  }
}
