/*
 * Group module whose listener field is replaced, after the base constructor runs, by a
 * ProtoDispatchModule wrapping it.
 */
package im.module;

import app.im.core.ImModule;
import app.im.sync.ImManager;

public class ImModuleGroup extends ImModule
{
  public ImModuleGroup(ImManager listener)
  {
    super(listener);
    this.listener = new ProtoDispatchModule(this);
  }
}
