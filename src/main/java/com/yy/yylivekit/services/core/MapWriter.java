/*
 * Encodes maps into an OpRequest in the layout MapReader reads: a Uint32 entry count, then each
 * key pushed just before its value.
 */
package com.yy.yylivekit.services.core;

import java.util.Iterator;
import java.util.Map;

public class MapWriter
{
  public static void writeStringMap(OpRequest paramOpRequest, Map<String, String> paramMap)
  {
    // The count goes first so the reader knows how many pairs follow. An empty map produces only a
    // zero count.
    paramOpRequest.push(new Uint32(paramMap.size()));
    // Entries are written in the map's keySet order, so the byte order depends on the Map
    // implementation passed in.
    Iterator localIterator = paramMap.keySet().iterator();
    while (localIterator.hasNext())
    {
      String str = (String)localIterator.next();
      paramOpRequest.push(str);
      paramOpRequest.push(paramMap.get(str));
    }
  }

  public static void writeUint16StringMap(OpRequest paramOpRequest, Map<Uint16, String> paramMap)
  {
    paramOpRequest.push(new Uint32(paramMap.size()));
    Iterator localIterator = paramMap.keySet().iterator();
    while (localIterator.hasNext())
    {
      Uint16 localUint16 = (Uint16)localIterator.next();
      paramOpRequest.push(localUint16);
      paramOpRequest.push(paramMap.get(localUint16));
    }
  }
}
