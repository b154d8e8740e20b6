/*
 * Runs IM sync database work on its own background thread. The constructor starts a HandlerThread
 * named ImDBThread and binds an ImSyncHandler to its looper. The post methods then queue messages
 * to that handler without blocking the caller. Text and commit messages carry the verbose flag,
 * and request messages are refused while the handler reports the database not ready.
 */
package app.im.sync;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.duowan.mobile.utils.LogUtil;
import com.im.protobase.ProtoPacket;

public class DbThreadManager
{
  /**
   * This field is shared by all instances, and each constructor overwrites it, so the last manager
   * built sets the value.
   */
  public static int version = 1;
  private boolean verbose = false;
  private HandlerThread thread = null;
  private ImSyncHandler handler = null;

  public DbThreadManager(Context context, int version, boolean verbose)
  {
    DbThreadManager.version = version;
    this.verbose = verbose;
    startThread(context, DbThreadManager.version);
  }

  private void startThread(Context context, int version) {
    this.thread = new HandlerThread("ImDBThread");
    // The thread must be started before getLooper is called, because getLooper returns null for a
    // thread that has not started.
    this.thread.start();
    Looper looper = this.thread.getLooper();
    this.handler = new ImSyncHandler(context, version, looper);
    LogUtil.log(this, "start im db thread");
  }

  public void postText(String text) {
    Message msg = this.handler.obtainMessage(1, new Object[] { String.valueOf(text), Boolean.valueOf(this.verbose) });
    if (msg != null)
      this.handler.sendMessage(msg);
  }

  public void postCommit()
  {
    Message msg = this.handler.obtainMessage(2, Boolean.valueOf(this.verbose));
    if (msg != null)
      this.handler.sendMessage(msg);
  }

  public boolean postRequest(int type, ProtoPacket request)
  {
    if (!this.handler.isDbReady()) {
      LogUtil.log(this, "database not open");
      return false;
    }

    // The caller's type is used directly as the message code, in the same code space as 1 and 2
    // used by postText and postCommit.
    Message msg = this.handler.obtainMessage(type, request);
    if (msg != null)
      this.handler.sendMessage(msg);
    return true;
  }
}
