/*
 * Defines the push service's cross-process interface and the Binder plumbing that carries it. A
 * client turns an IBinder into an IPushSvc with Stub.asInterface. In the same process it gets the
 * service object itself; otherwise it gets a Proxy that writes each call's arguments into a Parcel
 * and sends them under a transaction code. On the service side, Stub.onTransact matches the code,
 * reads the arguments back in the same order, calls the concrete implementation and writes a
 * success header. A process-wide default implementation, set once through setDefaultImpl, serves
 * calls the remote side reports as unhandled, and Default is a no-op implementation usable in that
 * role.
 */
package com.yy.pushsvc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * push 对外的沟通接口
 */
public interface IPushSvc extends IInterface {
    /**
     * 注册应用到推送系统
     *
     * @throws RemoteException
     */
    void appRegister(int appId, byte[] certificate) throws RemoteException;

    /**
     * 将应用从推送系统注销
     *
     * @throws RemoteException
     */
    void appDeregister(int appId) throws RemoteException;

    /**
     * 绑定应用
     *
     * @throws RemoteException
     */
    void appBind(int appId, String appName, String ver, int platform, byte[] certificate, boolean plateform_1, String strChannelName, byte[] extra, String token) throws RemoteException;

    /**
     * 解除应用绑定
     *
     * @throws RemoteException
     */
    void appUnbind(int appId, String appName, byte[] certificate, boolean plateform_1) throws RemoteException;

    /**
     * 获取token
     *
     * @return token
     * @throws RemoteException
     */
    String getToken() throws RemoteException;

    /**
     * 设置标签
     *
     * @throws RemoteException
     */
    void setTag(List<String> list, byte[] extra, String strChannelId, boolean plateform_1) throws RemoteException;

    /**
     * 删除标签
     */
    void delTag(List<String> list, byte[] extra) throws RemoteException;

    /**
     * 通知push服务更新activity的状态
     * @throws RemoteException
     */
    void updateActivityState(boolean state) throws RemoteException;

    /**
     * 上报push消息的统计信息
     * @throws RemoteException
     */
    void reportPushMsgStatInfosToPsr(String strPushMsgId, long lMsgSrvRecTime, long lMsgAccRecTime, long lMsgParseTime, String strExtra) throws RemoteException;
    /**
     * Default implementation for IPushSvc.
     */
    public static class Default implements com.yy.pushsvc.IPushSvc {
        /**
         * Every method of this implementation returns at once without doing anything, so calls
         * routed here are silently dropped.
         */
        @Override
        public void appRegister(int appId, byte[] certificate) throws RemoteException {
        }

        @Override
        public void appDeregister(int appId) throws RemoteException {
        }

        @Override
        public void appBind(int appId, java.lang.String appName, java.lang.String ver, int platform, byte[] certificate, boolean plateform_1, java.lang.String strChannelName, byte[] extra, java.lang.String token) throws RemoteException {
        }

        @Override
        public void appUnbind(int appId, java.lang.String appName, byte[] certificate, boolean plateform_1) throws RemoteException {
        }

        @Override
        public java.lang.String getToken() throws RemoteException {
            // With no service behind it the token comes back null, so callers of getToken must
            // handle a null result.
            return null;
        }

        @Override
        public void setTag(java.util.List<String> list, byte[] extra, java.lang.String strChannelId, boolean plateform_1) throws RemoteException {
        }

        @Override
        public void delTag(java.util.List<String> list, byte[] extra) throws RemoteException {
        }

        @Override
        public void updateActivityState(boolean state) throws RemoteException {
        }

        @Override
        public void reportPushMsgStatInfosToPsr(java.lang.String strPushMsgId, long lMsgSrvRecTime,
                                                long lMsgAccRecTime, long lMsgParseTime,
                                                java.lang.String strExtra) throws RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            // No Binder backs this object, so it has no binder to hand to another process and
            // asBinder gives null.
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IPushSvc {
        /**
         * Interface token written first into every request and checked by enforceInterface on
         * receipt; Proxy and Stub must use the same string, or the receiving side rejects each
         * call with a SecurityException.
         */
        private static final String DESCRIPTOR = "com.yy.pushsvc.IPushSvc";
        /**
         * Transaction codes tie each Proxy method to its onTransact case, and both ends of a
         * connection must agree on every number. Numbering does not follow the declaration order:
         * reportPushMsgStatInfosToPsr is 8 and updateActivityState is 9.
         */
        static final int TRANSACTION_appRegister = 1;
        static final int TRANSACTION_appDeregister = 2;
        static final int TRANSACTION_appBind = 3;
        static final int TRANSACTION_appUnbind = 4;
        static final int TRANSACTION_getToken = 5;
        static final int TRANSACTION_setTag = 6;
        static final int TRANSACTION_delTag = 7;
        static final int TRANSACTION_reportPushMsgStatInfosToPsr = 8;
        static final int TRANSACTION_updateActivityState = 9;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is
            // how asInterface skips the Proxy for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.yy.pushsvc.IPushSvc interface,
         * generating a proxy if needed.
         */
        public static IPushSvc asInterface(android.os.IBinder obj) {
            // A null binder yields null instead of a Proxy, so callers must check the result
            // before use.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the attached object only when the binder lives in this
            // process; for a remote binder it returns null and a Proxy is built.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPushSvc))) {
                return ((IPushSvc) iin);
            }
            // Each call on the returned Proxy becomes a transact on obj, so RemoteException can
            // surface from any method.
            return new Proxy(obj);
        }

        /**
         * Returns the default implementation of this Binder interface if it's
         * already been initialized.
         *
         * @return a default implementation, if one has been set via
         * {@link #setDefaultImpl}, or null if one has not.
         */
        public static IPushSvc getDefaultImpl() {
            // The default lives in Proxy.sDefaultImpl, a static field shared by every Proxy in the
            // process.
            return Proxy.sDefaultImpl;
        }

        /**
         * Sets the default implementation of this Binder interface. This
         * method should only be called once, very early in a process's
         * lifetime.
         *
         * @param impl An implementation of this interface that will be used
         *             when another process invokes a method resolved to
         *             this interface. <p>Must not be null.
         * @return true if the default implementation was changed successfully.
         * The default may already have been changed by a previous call
         * or static initialization, and in that case this method will
         * return false.
         */
        public static boolean setDefaultImpl(IPushSvc impl) {
            // Only the first non-null value is kept; a later call, or a null impl, leaves the
            // existing default in place and returns false.
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTransact(int transactionCode, Parcel data, Parcel reply,
                                  int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (transactionCode) {
                // INTERFACE_TRANSACTION is Binder's request for the interface name; the reply
                // carries only DESCRIPTOR, with no exception header.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_appRegister: {
                    // Each case first checks the interface token, then reads arguments in exactly
                    // the order the matching Proxy method wrote them. Parcel fields carry no
                    // names, so a change in one side's order must be mirrored on the other.
                    data.enforceInterface(descriptor);
                    int appId = data.readInt();
                    // createByteArray reads a length-prefixed array and gives null when the sender
                    // wrote a null array.
                    byte[] certificate = data.createByteArray();
                    this.appRegister(appId, certificate);
                    // writeNoException puts down the success header that Proxy's readException
                    // consumes; if appRegister throws, this line is never reached.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_appDeregister: {
                    data.enforceInterface(descriptor);
                    int appId = data.readInt();
                    this.appDeregister(appId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_appBind: {
                    data.enforceInterface(descriptor);
                    int appId = data.readInt();
                    java.lang.String appName = data.readString();
                    java.lang.String ver = data.readString();
                    int platform = data.readInt();
                    byte[] certificate = data.createByteArray();
                    // Booleans travel as ints: Proxy writes 1 for true and 0 for false, and any
                    // nonzero value reads back as true.
                    boolean plateform_1 = (0 != data.readInt());
                    java.lang.String strChannelName = data.readString();
                    byte[] extra = data.createByteArray();
                    java.lang.String token = data.readString();
                    // The nine values arrive in the sequence Proxy.appBind writes them: int,
                    // string, string, int, byte array, boolean as int, string, byte array, string.
                    this.appBind(appId, appName, ver, platform, certificate, plateform_1, strChannelName, extra, token);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_appUnbind: {
                    data.enforceInterface(descriptor);
                    int appId = data.readInt();
                    java.lang.String appName = data.readString();
                    byte[] certificate = data.createByteArray();
                    boolean plateform_1 = (0 != data.readInt());
                    this.appUnbind(appId, appName, certificate, plateform_1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getToken: {
                    data.enforceInterface(descriptor);
                    // getToken is the only call with a result; it is written after the exception
                    // header, which is the order Proxy.getToken reads them.
                    java.lang.String _result = this.getToken();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTag: {
                    data.enforceInterface(descriptor);
                    // createStringArrayList rebuilds the list written by writeStringList and
                    // returns null if a null list was sent.
                    java.util.List<java.lang.String> list = data.createStringArrayList();
                    byte[] extra = data.createByteArray();
                    java.lang.String strChannelId = data.readString();
                    boolean plateform_1 = (0 != data.readInt());
                    this.setTag(list, extra, strChannelId, plateform_1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_delTag: {
                    data.enforceInterface(descriptor);
                    java.util.List<java.lang.String> list = data.createStringArrayList();
                    byte[] extra = data.createByteArray();
                    this.delTag(list, extra);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reportPushMsgStatInfosToPsr: {
                    data.enforceInterface(descriptor);
                    java.lang.String strPushMsgId = data.readString();
                    long lMsgSrvRecTime = data.readLong();
                    long lMsgAccRecTime = data.readLong();
                    long lMsgParseTime = data.readLong();
                    // Three timestamps arrive as longs between the two strings, in the order the
                    // Proxy writes them.
                    java.lang.String strExtra = data.readString();
                    this.reportPushMsgStatInfosToPsr(strPushMsgId, lMsgSrvRecTime, lMsgAccRecTime, lMsgParseTime, strExtra);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateActivityState: {
                    data.enforceInterface(descriptor);
                    // The activity state arrives as an int flag: 1 means true, 0 means false.
                    boolean state = (0 != data.readInt());
                    this.updateActivityState(state);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes outside this set go to Binder's own handling, which answers the
                    // standard system transactions and otherwise reports the call as unhandled by
                    // returning false.
                    return super.onTransact(transactionCode, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            // On the service side the Stub is itself the binder that clients talk to.
            return this;
        }

        private static class Proxy implements IPushSvc {
            /**
             * Shared fallback consulted when transact returns false; it is written only through
             * Stub.setDefaultImpl.
             */
            public static IPushSvc sDefaultImpl;
            /**
             * Binder of the remote Stub: every call is sent through it, and asBinder hands it
             * back.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                // Gives the same token that each request carries first.
                return DESCRIPTOR;
            }

            @Override
            public void appRegister(int appId, byte[] certificate) throws RemoteException {
                // Both Parcels come from the system pool and are returned in finally on every exit
                // path: normal return, fallback, or exception.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first because Stub.onTransact checks it before reading any
                    // argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(appId);
                    _data.writeByteArray(certificate);
                    // transact returns false when the remote side did not handle the code. If a
                    // default is set, the same call is replayed on it and the reply is never read;
                    // with no default, control falls through to readException.
                    boolean _status = mRemote.transact(TRANSACTION_appRegister, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().appRegister(appId, certificate);
                        return;
                    }
                    // readException rethrows an exception the service wrote into the reply, and
                    // returns quietly after writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void appDeregister(int appId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(appId);
                    boolean _status = mRemote.transact(TRANSACTION_appDeregister, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().appDeregister(appId);
                        return;
                    }
                    // As in appRegister, the reply holds only the exception header, because the
                    // call returns nothing.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            @Override
            public void appBind(int appId, java.lang.String appName, java.lang.String ver, int platform, byte[] certificate, boolean plateform_1, java.lang.String strChannelName, byte[] extra, java.lang.String token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(appId);
                    _data.writeString(appName);
                    _data.writeString(ver);
                    _data.writeInt(platform);
                    _data.writeByteArray(certificate);
                    // The boolean is sent as 1 or 0, since Stub decodes it with a nonzero test.
                    _data.writeInt(((plateform_1) ? (1) : (0)));
                    _data.writeString(strChannelName);
                    _data.writeByteArray(extra);
                    _data.writeString(token);
                    // All nine values must be written before transact, in the order Stub's appBind
                    // case reads them.
                    boolean _status = mRemote.transact(TRANSACTION_appBind, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().appBind(appId, appName, ver, platform, certificate, plateform_1, strChannelName, extra, token);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void appUnbind(int appId, java.lang.String appName, byte[] certificate, boolean plateform_1) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(appId);
                    _data.writeString(appName);
                    _data.writeByteArray(certificate);
                    _data.writeInt(((plateform_1) ? (1) : (0)));
                    boolean _status = mRemote.transact(TRANSACTION_appUnbind, _data, _reply, 0);
                    // On an unhandled transaction the default receives the same four arguments
                    // unchanged.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().appUnbind(appId, appName, certificate, plateform_1);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.lang.String getToken() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getToken, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // On fallback the default's token is returned directly; for Default that
                        // is null.
                        return getDefaultImpl().getToken();
                    }
                    // The exception header must be consumed before the string, which matches the
                    // order Stub wrote them.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTag(java.util.List<String> list, byte[] extra, java.lang.String strChannelId, boolean plateform_1) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStringList accepts a null list, which Stub's createStringArrayList
                    // turns back into null.
                    _data.writeStringList(list);
                    _data.writeByteArray(extra);
                    _data.writeString(strChannelId);
                    _data.writeInt(((plateform_1) ? (1) : (0)));
                    boolean _status = mRemote.transact(TRANSACTION_setTag, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setTag(list, extra, strChannelId, plateform_1);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            @Override
            public void delTag(java.util.List<String> list, byte[] extra) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(list);
                    _data.writeByteArray(extra);
                    boolean _status = mRemote.transact(TRANSACTION_delTag, _data, _reply, 0);
                    // Fallback replays delTag on the default with the same list and extra bytes.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().delTag(list, extra);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateActivityState(boolean state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The state goes as 1 or 0, read back on the service side with a nonzero test.
                    _data.writeInt(((state) ? (1) : (0)));
                    boolean _status = mRemote.transact(TRANSACTION_updateActivityState, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateActivityState(state);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void reportPushMsgStatInfosToPsr(java.lang.String strPushMsgId, long lMsgSrvRecTime,
                                                    long lMsgAccRecTime, long lMsgParseTime,
                                                    java.lang.String strExtra) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The three longs sit between the two strings. Swapping two of the long
                    // arguments at a call site still type-checks, so the service would silently
                    // get the times in the wrong order.
                    _data.writeString(strPushMsgId);
                    _data.writeLong(lMsgSrvRecTime);
                    _data.writeLong(lMsgAccRecTime);
                    _data.writeLong(lMsgParseTime);
                    _data.writeString(strExtra);
                    boolean _status = mRemote.transact(TRANSACTION_reportPushMsgStatInfosToPsr, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().reportPushMsgStatInfosToPsr(strPushMsgId, lMsgSrvRecTime, lMsgAccRecTime, lMsgParseTime, strExtra);
                        return;
                    }
                    // No result follows the header, so nothing more is read before the Parcels are
                    // recycled.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
