package games.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a service binder: writes the interface token into each request and sends it
 * either one-way, as a call whose reply only carries an exception, or as a call whose reply is
 * handed back to the caller.
 */
public class BinderStubBase implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderStubBase(IBinder binder, String descriptor, int flags) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public Parcel obtainParcel() { return obtainData(); }

    public Parcel obtainRequest() { return obtainData(); }

    /** Sends the request and returns the reply, after reading the exception it may carry. */
    public Parcel transactAndReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    public Parcel transactWithReply(int code, Parcel data) { return transactAndReply(code, data); }

    public Parcel transactForResult(int code, Parcel data) { return transactAndReply(code, data); }

    public void transact(int code, Parcel data) {
        transactAndReply(code, data).recycle();
    }

    public void transactNoResult(int code, Parcel data) { transact(code, data); }

    public void transactOneWay(int code, Parcel data) {
        try {
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
