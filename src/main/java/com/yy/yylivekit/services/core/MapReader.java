/*
 * Decodes maps from a PackBuffer. Each map is a Uint32 entry count followed by that many pairs,
 * the same layout MapWriter produces.
 */
package com.yy.yylivekit.services.core;

import java.util.Map;

public class MapReader
{
  public static void readStringMap(PackBuffer paramPackBuffer, Map<String, String> paramMap)
  {
    Uint32 localUint32 = paramPackBuffer.readUint32();
    int i = 0;
    while (i < localUint32.intValue())
    {
      // Java evaluates arguments left to right, so the key is read before its value. A repeated
      // key overwrites the earlier entry.
      paramMap.put(paramPackBuffer.readString(), paramPackBuffer.readString());
      i++;
    }
  }

  public static void readUint16StringMap(PackBuffer paramPackBuffer, Map<Uint16, String> paramMap)
  {
    Uint32 localUint32 = paramPackBuffer.readUint32();
    int i = 0;
    while (i < localUint32.intValue())
    {
      paramMap.put(paramPackBuffer.readUint16(), paramPackBuffer.readString());
      i++;
    }
  }
}
