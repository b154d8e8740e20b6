/*
 * Binder IPC contract with one one-way call that hands an IPushUnreadCallback to the service side.
 * A caller turns a raw IBinder into an IPushSvcInterface through Stub.asInterface. That gives back
 * the local object when the binder lives in the same process, and wraps it in Proxy otherwise.
 * Proxy parcels the callback's binder and sends it without waiting for a reply, and
 * Stub.onTransact on the receiving side unpacks it and calls the concrete setDispacthUnreadMsg. A
 * static default implementation, set once, takes over when transact reports the call as unhandled.
 */
package com.yy.pushsvc.services.outline.aidl;

public interface IPushSvcInterface extends android.os.IInterface
{
  /** Default implementation for IPushSvcInterface. */
  public static class Default implements IPushSvcInterface
  {
    @Override public void setDispacthUnreadMsg(IPushUnreadCallback mCb) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements IPushSvcInterface
  {
    private static final java.lang.String DESCRIPTOR = "com.yy.pushsvc.services.outline.aidl.IPushSvcInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this object in
      // the same process and skip the proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.yy.pushsvc.services.outline.aidl.IPushSvcInterface interface,
     * generating a proxy if needed.
     */
    public static IPushSvcInterface asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // A local hit means calls go straight to the object with no parceling.
      if (((iin!=null)&&(iin instanceof IPushSvcInterface))) {
        return ((IPushSvcInterface)iin);
      }
      return new IPushSvcInterface.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /** @hide */
    public static IPushSvcInterface getDefaultImpl() {
      return IPushSvcInterface.Stub.Proxy.sDefaultImpl;
    }
    /** @hide */
    public static boolean setDefaultImpl(IPushSvcInterface impl) {
      // Only the first non-null implementation is kept; later calls return false and leave it
      // unchanged.
      if (IPushSvcInterface.Stub.Proxy.sDefaultImpl == null && impl != null) {
        IPushSvcInterface.Stub.Proxy.sDefaultImpl = impl;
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
        case TRANSACTION_setDispacthUnreadMsg:
        {
          // enforceInterface checks the token Proxy wrote first, and throws a SecurityException on
          // a mismatch before the callback is read.
          data.enforceInterface(descriptor);
          IPushUnreadCallback _arg0;
          // A null binder gives a null callback, since asInterface returns null for null input.
          _arg0 = IPushUnreadCallback.Stub.asInterface(data.readStrongBinder());
          this.setDispacthUnreadMsg(_arg0);
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements IPushSvcInterface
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
      @Override public void setDispacthUnreadMsg(IPushUnreadCallback mCb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The callback travels as its binder, so the receiver calls back into this process; a
          // null callback is written as a null binder.
          _data.writeStrongBinder((((mCb!=null))?(mCb.asBinder()):(null)));
          // FLAG_ONEWAY makes the call asynchronous with no reply parcel, so no remote exception
          // comes back to this caller.
          boolean _status = mRemote.transact(Stub.TRANSACTION_setDispacthUnreadMsg, _data, null, android.os.IBinder.FLAG_ONEWAY);
          // A false status means the remote did not handle the code; the default implementation,
          // if set, runs instead.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setDispacthUnreadMsg(mCb);
            return;
          }
        }
        finally {
          _data.recycle();
        }
      }
      public static IPushSvcInterface sDefaultImpl;
    }
    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION, and both ends must agree on them.
     */
    static final int TRANSACTION_setDispacthUnreadMsg = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public void setDispacthUnreadMsg(IPushUnreadCallback mCb) throws android.os.RemoteException;
}
