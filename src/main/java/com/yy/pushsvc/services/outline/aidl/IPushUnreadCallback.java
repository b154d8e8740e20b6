/*
 * Binder IPC contract for a callback that receives PushUnreadMsg values and answers whether an
 * activity is in the foreground. asInterface gives the local object for an in-process binder and a
 * Proxy otherwise. callback is one-way: Proxy writes a presence flag and, for a non-null message,
 * its parcel form, then returns without waiting. isActivityFrontGround is a blocking round trip
 * whose reply holds an exception header followed by the result as an int. Stub.onTransact reverses
 * each encoding and calls the concrete implementation, and a once-only static default answers when
 * the remote reports a code as unhandled.
 */
package com.yy.pushsvc.services.outline.aidl;

public interface IPushUnreadCallback extends android.os.IInterface
{
  /** Default implementation for IPushUnreadCallback. */
  public static class Default implements IPushUnreadCallback
  {
    @Override public void callback(PushUnreadMsg mMsg) throws android.os.RemoteException
    {
    }
    @Override public boolean isActivityFrontGround() throws android.os.RemoteException
    {
      // The default reports that no activity is in the foreground.
      return false;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements IPushUnreadCallback
  {
    private static final java.lang.String DESCRIPTOR = "com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering under DESCRIPTOR lets asInterface return this object directly to callers in
      // the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback interface,
     * generating a proxy if needed.
     */
    public static IPushUnreadCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof IPushUnreadCallback))) {
        return ((IPushUnreadCallback)iin);
      }
      return new IPushUnreadCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /** @hide */
    public static IPushUnreadCallback getDefaultImpl() {
      return IPushUnreadCallback.Stub.Proxy.sDefaultImpl;
    }
    /** @hide */
    public static boolean setDefaultImpl(IPushUnreadCallback impl) {
      // Only the first non-null implementation is stored; any later call returns false.
      if (IPushUnreadCallback.Stub.Proxy.sDefaultImpl == null && impl != null) {
        IPushUnreadCallback.Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_callback:
        {
          data.enforceInterface(descriptor);
          PushUnreadMsg _arg0;
          // The leading int is the presence flag Proxy wrote: 0 stands for a null message, and any
          // other value means a PushUnreadMsg follows and is rebuilt through its CREATOR.
          if ((0!=data.readInt())) {
            _arg0 = PushUnreadMsg.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.callback(_arg0);
          return true;
        }
        case TRANSACTION_isActivityFrontGround:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isActivityFrontGround();
          // writeNoException must come before the result, because Proxy's readException consumes
          // that header before it reads the int.
          reply.writeNoException();
          // The boolean travels as 1 or 0, and Proxy maps any non-zero value back to true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements IPushUnreadCallback
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void callback(PushUnreadMsg mMsg) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writing 1 before the message lets the receiver tell a real message from null; the
          // message itself is written with flags 0.
          if ((mMsg!=null)) {
            _data.writeInt(1);
            mMsg.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // One-way, so there is no reply parcel and the sender is not blocked by the receiver.
          boolean _status = mRemote.transact(Stub.TRANSACTION_callback, _data, null, android.os.IBinder.FLAG_ONEWAY);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().callback(mMsg);
            return;
          }
        }
        finally {
          _data.recycle();
        }
      }
      @Override public boolean isActivityFrontGround() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 makes this a synchronous call that waits for _reply to be filled.
          boolean _status = mRemote.transact(Stub.TRANSACTION_isActivityFrontGround, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isActivityFrontGround();
          }
          // readException rethrows any exception the remote side reported, before the result int
          // is read.
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          // Both parcels are recycled in finally, including when the default implementation
          // answers or an exception is thrown.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      public static IPushUnreadCallback sDefaultImpl;
    }
    static final int TRANSACTION_callback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /**
     * Must match its case in onTransact; swapping the offsets would route calls to the wrong
     * method.
     */
    static final int TRANSACTION_isActivityFrontGround = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  }
  public void callback(PushUnreadMsg mMsg) throws android.os.RemoteException;
  public boolean isActivityFrontGround() throws android.os.RemoteException;
}
