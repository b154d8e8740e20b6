/*
 * Persists a patch outcome as a properties file named result.file in the patch directory and reads
 * it back. saveResult replaces the file with code, msg and version keys. loadResult fills a
 * caller-supplied Properties object from that file. Both methods log failures instead of throwing.
 */
package com.yy.sdk.patch.lib;

import android.content.Context;

import com.yy.g.patch.util.PatchFileUtil;
import com.yy.g.patch.util.PatchLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class PatchResultHelper
{
  public static void saveResult(Context paramContext, int paramInt, String paramString1, String paramString2)
  {
    File localFile = new File(PatchFileUtil.getPatchDir(paramContext), "result.file");
    FileOutputStream localFileOutputStream = null;
    // The old result is removed before writing, so it is not kept as a fallback if the new write
    // fails.
    if (localFile.exists())
      localFile.delete();
    Properties localProperties = new Properties();
    localProperties.setProperty("code", String.valueOf(paramInt));
    // Properties is backed by a Hashtable, so callers must pass a non-null message and version. A
    // null here throws before the try block is reached.
    localProperties.setProperty("msg", paramString1);
    localProperties.setProperty("version", paramString2);
    try
    {
      localFileOutputStream = new FileOutputStream(localFile);
      localProperties.store(localFileOutputStream, "");
    }
    catch (Exception localException)
    {
      PatchLog.error("patchsdk.PatchResultHelper", "write patch result false!");
    }
    finally
    {
      PatchFileUtil.closeQuietly(localFileOutputStream);
    }
  }

  public static boolean loadResult(Context paramContext, Properties paramProperties)
  {
    File localFile = new File(PatchFileUtil.getPatchDir(paramContext), "result.file");
    // A missing file or a null target returns false without reading anything. A true result means
    // the file's keys were merged into whatever the target already held.
    if ((!localFile.exists()) || (paramProperties == null))
      return false;
    FileInputStream localFileInputStream = null;
    try
    {
      localFileInputStream = new FileInputStream(localFile);
      paramProperties.load(localFileInputStream);
      return true;
    }
    catch (Exception localException)
    {
      PatchLog.error("patchsdk.PatchResultHelper", "read patch result false!");
    }
    finally
    {
      PatchFileUtil.closeQuietly(localFileInputStream);
    }
    return false;
  }
}
