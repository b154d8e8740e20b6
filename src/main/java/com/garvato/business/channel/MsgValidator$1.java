package com.garvato.business.channel;

import java.util.ArrayList;

/**
 * Fixed list of string prefixes.
 */
final class MsgValidator$1
  extends ArrayList<String>
{
  MsgValidator$1()
  {
    add("<?xml");
    add("yy://");
  }
}
