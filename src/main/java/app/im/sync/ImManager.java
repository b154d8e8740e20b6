/*
 * Owns the native ImSdk bridge and lazily created contact, message and group modules. Requests go
 * out through the SDK, and events come back through onEvent to the matching module. The SDK is
 * built only when the native library loaded; otherwise sdk stays null and every request is dropped
 * with a log line. An event reaches a module only if that module already exists, so initModules or
 * a getter must run first.
 */
package app.im.sync;

import im.dispatch.ImModuleHost;
import app.im.core.ImModule;
import app.im.core.SeqEventListener;
import app.im.dispatch.ImModuleImpl;
import im.module.ImModuleGroup;

import com.duowan.mobile.utils.LogUtil;
import com.im.jni.ImSdk;
import com.im.protobase.ProtoRequest;

public class ImManager
  implements SeqEventListener
{
  private ImSdk sdk;
  private ImModuleImpl messageModule;
  private ImModuleHost contactModule;
  private ImModuleGroup groupModule;

  public ImManager(boolean libloaded)
  {
    if (!libloaded) {
      LogUtil.log(this, "ImSdk LoadLibrary failed,don't call native init!!!");
      this.sdk = null;
    } else {
      // ImSdk receives this manager as its SeqEventListener, which is how native events come back
      // through onEvent.
      this.sdk = new ImSdk(this);
    }
  }

  public ImModule getMessageModule() {
    if (this.messageModule == null) {
      this.messageModule = new ImModuleImpl(this);
    }
    return this.messageModule;
  }

  public ImModuleHost getContactModule() {
    if (this.contactModule == null) {
      this.contactModule = new ImModuleHost(this);
    }

    return this.contactModule;
  }

  public ImModule getGroupModule() {
    if (this.groupModule == null) {
      this.groupModule = new ImModuleGroup(this);
    }

    return this.groupModule;
  }

  /**
   * Creates the contact and message modules up front; the group module is created only on the
   * first getGroupModule call.
   */
  public void initModules() {
    getContactModule();
    getMessageModule();
  }

  @Override
  public void onEvent(int mType, int eType, byte[] data)
  {
    // Events of module type 10001 are dropped silently, the same module number that sendRequest
    // refuses.
    if (mType == 10001)
    {
      return;
    }
    // route the event to the module created for its module type
    if ((this.contactModule != null) && (mType == 0)) {
      this.contactModule.handleEvent(mType, eType, data);
    } else if ((this.messageModule != null) && (mType == 100)) {
      this.messageModule.handleEvent(mType, eType, data);
    } else if ((this.groupModule != null) && (mType == 3)) {
      this.groupModule.handleEvent(mType, eType, data);
    }
    else
    {
      LogUtil.logTag("ImModule", "ImProtoMgrImpl.onEvent mType=%d, eType=%d", new Object[] { Integer.valueOf(mType), Integer.valueOf(eType) });
    }
  }

  public void sendRequest(ProtoRequest request)
  {
    if (this.sdk == null) {
      LogUtil.log(this, "ImSdk LoadLibrary failed,can't do any request!!!");
      return;
    }
    // Encoding happens only after these checks pass, so encode is never called on a rejected
    // request.
    if ((request == null) || (request.getModule() == 10001) || (-1 == request.getCommand())) {
      LogUtil.log(this, "invalid request!!!");
      return;
    }
    ImSdk.sendRequest(request.getModule(), request.getCommand(), request.encode());
  }
}
