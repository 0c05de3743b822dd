/*
 * Wraps a one-byte kind together with a byte stream that is either being written or being read.
 * The one-argument constructor opens a DataOutputStream over an in-memory buffer, whose contents
 * toBytes returns. The two-argument constructor opens a DataInputStream over the given bytes. Each
 * constructor leaves the other direction null, and the no-argument constructor leaves both null
 * with kind 0. close shuts whichever streams exist.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import calrarel.CalraRel;

public class BinaryPacket
{
  public byte kind;
  private ByteArrayOutputStream outBuffer;
  private DataOutputStream outStream;
  private ByteArrayInputStream inBuffer;
  private DataInputStream inStream;

  public BinaryPacket()
  {
    this.outBuffer = null;
    this.outStream = null;
    this.inBuffer = null;
    this.inStream = null;
  }

  /**
   * Builds a packet for writing: values written through getOutput collect in outBuffer until
   * toBytes is called.
   */
  public BinaryPacket(byte kind)
  {
    this.outBuffer = null;
    this.outStream = null;
    this.inBuffer = null;
    this.inStream = null;
    this.kind = kind;
    this.outBuffer = new ByteArrayOutputStream();
    this.outStream = new DataOutputStream(this.outBuffer);
  }

  /**
   * Builds a packet for reading: getInput reads data from its first byte, and getOutput returns
   * null.
   */
  public BinaryPacket(byte kind, byte[] data)
  {
    this.outBuffer = null;
    this.outStream = null;
    this.inBuffer = null;
    this.inStream = null;
    this.kind = kind;
    this.inBuffer = new ByteArrayInputStream(data);
    this.inStream = new DataInputStream(this.inBuffer);
  }

  /**
   * Works only on a packet built with the one-argument constructor, since the other constructors
   * leave outBuffer null. Closing a ByteArrayOutputStream keeps its data, so this still works
   * after close().
   */
  public final byte[] toBytes()
  {
    return this.outBuffer.toByteArray();
  }

  public final DataInputStream getInput()
  {
    return this.inStream;
  }

  public final DataOutputStream getOutput()
  {
    return this.outStream;
  }

  /**
   * The IOException is ignored, so close can be called at any point and does nothing for a stream
   * that was never opened.
   */
  public final void close()
  {
    try
    {
      if (this.inStream != null)
        this.inStream.close();
      if (this.outStream != null)
        this.outStream.close();
    }
    catch (IOException ignored)
    {
    }
  }

  /**
   * Makes the same CalraRel.classLoaded call with the same tag as the static initializer below.
   */
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("xl");
  }

  public static void staticSuperCleaningRoutine()
  {
  }

  static
  {
    CalraRel.classLoaded("xl");
  }
}
