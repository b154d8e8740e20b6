/*
 * Builds feedback reports. Every variant starts from a base record with a random UUID as its id,
 * the activity history, report data tagged FEEDBACK, the current log path and any extra log paths.
 * The variants then add attachments: one adds a JPEG screenshot of an activity's root view, named
 * after that id. Another adds caller-given paths that exist on disk.
 */
package com.yy.sdk.crashreport.feedback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.yy.sdk.crashreport.ActivityHistory;
import com.yy.sdk.crashreport.CatonReportFactory;
import com.yy.sdk.crashreport.CrashLog;
import com.yy.sdk.crashreport.LogFiles;
import com.yy.sdk.crashreport.ReportInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class FeedbackInfo extends ReportInfo {
  private static final String TAG = "FeedbackReport";
  /**
   * paramInt and paramString go unchanged into buildNyyData, along with the new id and the current
   * time. The id made here is later reused as the screenshot file name.
   */
  private static FeedbackInfo generateBaseFeedbackInfo(int paramInt, String paramString)
  {
    FeedbackInfo localFeedbackInfo = new FeedbackInfo();
    localFeedbackInfo.crashId = UUID.randomUUID().toString();
    localFeedbackInfo.history = ActivityHistory.INSTANCE.getHistory();
    localFeedbackInfo.nyyData = CatonReportFactory.buildNyyData(localFeedbackInfo.crashId, "FEEDBACK", System.currentTimeMillis(), paramString, paramInt);
    String str = LogFiles.getLogPath();
    // An empty log path is skipped, so this source adds only a non-empty path.
    if (str.length() > 0) {
      localFeedbackInfo.fileList.add(str);
    }
    List<String> localList = LogFiles.getExtraPaths();
    if ((localList != null) && (!localList.isEmpty())) {
      localFeedbackInfo.fileList.addAll(localList);
    }
    return localFeedbackInfo;
  }
  public static FeedbackInfo generateFeedbackInfo(int paramInt, String paramString) {
    return generateBaseFeedbackInfo(paramInt, paramString);
  }
  private static String getScreenshot(String paramString, Activity paramActivity)
  {
    // The view found by this id is used only to reach the window's root view, which is what gets
    // drawn.
    View localView1 = paramActivity.findViewById(16908290);
    View localView2 = localView1.getRootView();
    // The earlier drawing-cache flag is saved so both exits can restore it: the early null return
    // and the normal end.
    boolean bool = localView2.isDrawingCacheEnabled();
    localView2.setDrawingCacheEnabled(true);
    Bitmap localBitmap = localView2.getDrawingCache();
    // A null cache means no bitmap was produced, so no file is written and null tells the caller
    // to attach nothing.
    if (localBitmap == null) {
      localView2.setDrawingCacheEnabled(bool);
      return null;
    }
    // For example, an id of abc gives the path reportDir/abc.jpg inside the report directory.
    String str = CatonReportFactory.getReportDirectory() + File.separator + paramString + ".jpg";
    File localFile = new File(str);
    FileOutputStream localFileOutputStream = null;
    try
    {
      localFileOutputStream = new FileOutputStream(localFile);
      // The bitmap is written as JPEG at quality 100. Write errors are logged rather than thrown,
      // and the path below is returned in either case.
      localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localFileOutputStream);
      localFileOutputStream.flush();
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      CrashLog.error("FeedbackReport", "create screenshot failed", localFileNotFoundException);
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    finally
    {
      // The stream stays null if its constructor threw, so close only runs on a stream that was
      // actually opened.
      if (localFileOutputStream != null) {
        try {
          localFileOutputStream.close();
        } catch (IOException localCloseException) {
          localCloseException.printStackTrace();
        }
      }
    }
    localView2.setDrawingCacheEnabled(bool);
    return str;
  }
  public static FeedbackInfo generateFeedbackInfo(int paramInt, String paramString, Activity paramActivity) {
    FeedbackInfo localFeedbackInfo = generateBaseFeedbackInfo(paramInt, paramString);
    // The returned path is null when no screenshot could be captured.
    String str = getScreenshot(localFeedbackInfo.crashId, paramActivity);
    if ((str != null) && (str.length() > 0))
      localFeedbackInfo.fileList.add(str);
    return localFeedbackInfo;
  }
  /**
   * Each path is added only if it is non-null and the file exists at call time; any other path is
   * skipped silently. Added paths keep the argument order.
   */
  public static FeedbackInfo generateFeedbackInfo(int paramInt, String paramString, String... paramArrayOfString) {
    FeedbackInfo localFeedbackInfo = generateBaseFeedbackInfo(paramInt, paramString);
    for (String str : paramArrayOfString)
      if ((str != null) && (new File(str).exists()))
        localFeedbackInfo.fileList.add(str);
    return localFeedbackInfo;
  }
}
