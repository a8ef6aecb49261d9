/*
 * Declares a one-method Binder interface that returns a process name across processes. Stub is the
 * receiving side: a service subclasses it and implements getProcessName, and onTransact unpacks
 * each incoming call. asInterface returns the local object when caller and service share a
 * process. Otherwise it wraps the binder in Proxy, which packs the call into a Parcel, sends it
 * and reads the reply. Both sides must write and read the token, the exception status and the
 * string in the same order.
 */
package com.garterix.studentgroup;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteConnection extends IInterface {

    public static abstract class Stub extends Binder implements IRemoteConnection {

        /**
         * Interface token: the proxy writes it first, and enforceInterface rejects a call whose
         * token differs.
         */
        private static final String DESCRIPTOR = "com.garterix.studentgroup.IRemoteConnection";

        static final int TRANSACTION_getProcessName = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            // Registering this object under the token lets queryLocalInterface find it for callers
            // in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteConnection asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IRemoteConnection))) {
                return ((IRemoteConnection) iin);
            }
            // For another process, or a binder of another type, calls go through a Proxy.
            return new IRemoteConnection.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_getProcessName: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getProcessName();
                    // The no-exception marker is written before the string to match the proxy's
                    // readException, then readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default:
                    break;
            }

            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRemoteConnection {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getProcessName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getProcessName, _data, _reply, 0);
                    // Rethrows, on the caller's side, any exception the remote side wrote into the
                    // reply.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    String getProcessName() throws RemoteException;
}
