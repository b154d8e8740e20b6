/*
 * Reads little-endian wire data from a ByteBuffer wrapped over a slice of a byte array. Every read
 * advances one shared position, so values must be read in the order they were written. Byte arrays
 * and strings are a two-byte unsigned length followed by that many bytes, with strings decoded as
 * UTF-8.
 */
package com.yy.yylivekit.services.core;

import android.annotation.SuppressLint;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PackBuffer
{
  protected ByteBuffer buffer;

  public PackBuffer(byte[] buf){
    this(buf, 0, buf.length);
  };

  public PackBuffer(byte[] buf, int offset, int length){
    this.buffer = ByteBuffer.wrap(buf, offset, length);
    this.buffer.order(ByteOrder.LITTLE_ENDIAN);
  }

  @SuppressLint({"DefaultLocale"})
  private String dumpHex() {
    byte[] bytes = new byte[this.buffer.remaining()];
    // The position is saved and restored so toString can dump the unread bytes without consuming
    // them.
    int pos = this.buffer.position();
    this.buffer.get(bytes);
    ((Buffer) buffer).position(pos);
    StringBuffer console = new StringBuffer();
    for(int i = 0; i < bytes.length; i++) {
      // The mask gives the unsigned byte value. No zero padding is added, so 0x0A prints as A.
      String hex = Integer.toHexString(0xff & bytes[i]);
      console.append(hex.toUpperCase());
      console.append(" ");
    }
    return console.toString();
  }

  public byte[] readBytes()
  {
    byte[] temp = new byte[readLength(this.buffer.getShort())];
    this.buffer.get(temp);
    return temp;
  }

  public int readLength(short paramShort)
  {
    // The mask turns a negative short into its unsigned value, so -1 becomes 65535 and lengths
    // from 0 to 65535 are possible.
    return 0xFFFF & paramShort;
  }

  public Int64 readInt64()
  {
    return new Int64(this.buffer.getLong());
  }

  public String readString()
  {
    try
    {
      byte[] arrayOfByte = readBytes();
      return new String(arrayOfByte, "utf-8");
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      // The checked encoding exception is rethrown as UnpackException.
      throw new UnpackException();
    }
  }

  public Uint16 readUint16()
  {
    return new Uint16(this.buffer.getShort());
  }

  public Uint32 readUint32()
  {
    return new Uint32(this.buffer.getInt());
  }

  public byte[] toByteArray()
  {
    // Returns the whole backing array, including bytes outside the wrapped slice and bytes already
    // read.
    return this.buffer.array();
  }

  @Override
  public String toString()
  {
    return "Pack [buffer=" + dumpHex() + "]";
  }

}
