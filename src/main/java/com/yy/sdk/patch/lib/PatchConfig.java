/*
 * Holds the patch settings assembled by PatchSDK: app and plugin ids plus the auto-restart,
 * auto-update and logging flags. The constructor takes them in that order, which differs from the
 * field order.
 */
package com.yy.sdk.patch.lib;

public class PatchConfig
{
  public String appId;
  public boolean autoRestart;
  public boolean autoUpdate;
  public boolean enableLog;
  public String pluginId;

  public PatchConfig(String paramString1, String paramString2, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
  {
    this.appId = paramString1;
    this.pluginId = paramString2;
    this.autoRestart = paramBoolean1;
    this.autoUpdate = paramBoolean2;
    this.enableLog = paramBoolean3;
  }
}
