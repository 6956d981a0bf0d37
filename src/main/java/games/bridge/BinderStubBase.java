/*
 * Builds and sends binder transactions for a remote service interface. Every request parcel comes
 * from obtainData, which writes the descriptor as the interface token. A request then goes through
 * send, either one-way with no reply or synchronously with a reply parcel. The several obtain and
 * transact names are aliases over these two paths.
 */
package games.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a service binder: each request starts with the interface token and is sent
 * one-way, or waits for a reply whose exception is read before the reply is handed back.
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
        // The receiving side checks this token against its own descriptor before it reads any
        // argument.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public Parcel obtainParcel() { return obtainData(); }

    public Parcel obtainRequest() { return obtainData(); }

    /**
     * The caller owns the returned reply and must recycle it; transact does this for calls whose
     * reply carries nothing.
     */
    public Parcel transactAndReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        send(code, data, reply, 0);
        // Rethrows an exception written by the remote side, so a failed call never hands back a
        // reply to be read as data.
        reply.readException();
        return reply;
    }

    public Parcel transactWithReply(int code, Parcel data) { return transactAndReply(code, data); }

    public Parcel transactForResult(int code, Parcel data) { return transactAndReply(code, data); }

    public void transact(int code, Parcel data) { transactAndReply(code, data).recycle(); }

    public void transactNoResult(int code, Parcel data) { transact(code, data); }

    /**
     * A null reply together with FLAG_ONEWAY returns without waiting for the service, so any
     * result must come back through a callback binder written into the data.
     */
    public void transactOneWay(int code, Parcel data) { send(code, data, null, IBinder.FLAG_ONEWAY); }

    private void send(int code, Parcel data, Parcel reply, int flags) {
        try {
            binder.transact(code, data, reply, flags);
        } catch (RemoteException e) {
            // RemoteException is checked, so it is wrapped here to keep the transact methods free
            // of throws clauses.
            throw new IllegalStateException(e);
        } finally {
            // The data parcel is recycled even when the transaction fails, so a caller must not
            // touch it after passing it in.
            data.recycle();
        }
    }
}
