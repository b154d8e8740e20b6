/*
 * Defines a binder interface through which one side asks another for a game name, a skin name, a
 * result code and a result Intent. Stub is the serving side: a subclass implements the four
 * getters, and onTransact maps each incoming transaction code to one of them and writes the value
 * into the reply parcel. Proxy is the calling side: each getter writes the interface token, sends
 * the matching code through the remote binder and reads the reply back. Both sides must use the
 * same descriptor and codes, and each read in Proxy must mirror the writes in onTransact.
 */
package com.yy.mobile.gameskin;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IGameSkinAidlInterface extends IInterface {

    String getGameName() throws RemoteException;

    int getResultCode() throws RemoteException;

    Intent getResultIntent() throws RemoteException;

    String getSkinName() throws RemoteException;

    public static abstract class Stub extends Binder implements IGameSkinAidlInterface {
        /**
         * Proxy writes this token into every request and onTransact checks it with
         * enforceInterface, so both processes must use the identical string.
         */
        private static final String DESCRIPTOR = "com.yy.mobile.gameskin.IGameSkinAidlInterface";
        /**
         * The codes are not in declaration order (skin name is 2, result code 3). Each code must
         * stay unique, and the peer must map codes to getters in the same way.
         */
        static final int TRANSACTION_getGameName = 1;
        static final int TRANSACTION_getResultCode = 3;
        static final int TRANSACTION_getResultIntent = 4;
        static final int TRANSACTION_getSkinName = 2;

        /**
         * Registering the descriptor lets asInterface in the same process return this object
         * directly instead of wrapping it in a Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local implementation when the binder lives in this
         * process, and otherwise a Proxy that marshals each call.
         */
        public static IGameSkinAidlInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if ((queryLocalInterface != null) && ((queryLocalInterface instanceof IGameSkinAidlInterface))) {
                return (IGameSkinAidlInterface) queryLocalInterface;
            }
            return new IGameSkinAidlInterface.Stub.Proxy(iBinder);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * paramInt1 is the transaction code. Codes not handled here go to Binder's default
         * handling. Each handled call checks the token, calls the implementation, writes the
         * no-exception header and then the value, in the order Proxy reads them.
         */
        public boolean onTransact(int paramInt1, Parcel data, Parcel reply, int paramInt3) throws RemoteException {
            switch (paramInt1) {
                default:
                        return super.onTransact(paramInt1, data, reply, paramInt3);
                // Answers a descriptor query and does not check a token, since the request carries
                // none.
                case INTERFACE_TRANSACTION:
                        reply.writeString(DESCRIPTOR);
                        return true;
                case TRANSACTION_getGameName:
                        data.enforceInterface(DESCRIPTOR);
                        String s = getGameName();
                        reply.writeNoException();
                        reply.writeString(s);
                        return true;
                case TRANSACTION_getSkinName:
                        data.enforceInterface(DESCRIPTOR);
                        String s1 = getSkinName();
                        reply.writeNoException();
                        reply.writeString(s1);
                        return true;
                case TRANSACTION_getResultCode:
                        data.enforceInterface(DESCRIPTOR);
                        int i = getResultCode();
                        reply.writeNoException();
                        reply.writeInt(i);
                        return true;
                case TRANSACTION_getResultIntent:
                        data.enforceInterface(DESCRIPTOR);
                        Intent intent = getResultIntent();
                        reply.writeNoException();
                        // A presence flag of 1 or 0 goes before the Intent so that
                        // Proxy.getResultIntent can tell a null result from an Intent. For
                        // example, a null Intent writes only 0, and the reader returns null.
                        if (intent != null) {
                            reply.writeInt(1);
                            // The flag marks this as a return value.
                            intent.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
            }
            // Only the getResultIntent case reaches this point, because every other case returns
            // inside the switch.
            return true;
        }

        /**
         * Wraps the remote binder. Every call obtains a request parcel and a reply parcel and
         * recycles both in finally, even when transact or readException throws.
         */
        private static class Proxy implements IGameSkinAidlInterface {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                super();
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getGameName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a two-way call that waits for the reply. readException
                    // then rethrows any exception that the serving side recorded in place of the
                    // no-exception header.
                    this.mRemote.transact(TRANSACTION_getGameName, data, reply, 0);
                    reply.readException();
                    String str = reply.readString();
                    return str;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getResultCode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getResultCode, data, reply, 0);
                    reply.readException();
                    int i = reply.readInt();
                    return i;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Intent getResultIntent() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel parcel = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getResultIntent, data, parcel, 0);
                    parcel.readException();
                    // Reads the presence flag written by onTransact; 0 yields null, and any other
                    // value is followed by the parcelled Intent.
                    Intent intent = parcel.readInt() != 0 ? Intent.CREATOR.createFromParcel(parcel) : null;
                    return intent;
                } finally {
                    parcel.recycle();
                    data.recycle();
                }
            }

            public String getSkinName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getSkinName, data, reply, 0);
                    reply.readException();
                    String str = reply.readString();
                    return str;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Not declared by the interface; it only exposes the same descriptor string.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
