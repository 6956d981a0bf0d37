/*
 * Base for a Binder that is its own IInterface and passes incoming transactions to a subclass hook
 * chosen by mode. The constructor attaches itself under the given descriptor. For each call,
 * onTransact first offers system codes above LAST_CALL_TRANSACTION to Binder and checks the
 * interface token on user codes. It then hands mode 0 calls to onTransactWithReply and every other
 * mode to onTransactSimple.
 */
package games.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    /**
     * Fixed at construction: 0 selects onTransactWithReply, any other value selects
     * onTransactSimple.
     */
    public final int mode;

    public BinderStub(String interfaceName, int mode) {
        super();
        this.mode = mode;
        switch (mode) {
            case 1:
                this.attachInterface(this, interfaceName);
                return;
            default:
                this.attachInterface(this, interfaceName);
                return;
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        switch (mode) {
            case 0:
                // Codes above LAST_CALL_TRANSACTION are system transactions; if Binder does not
                // handle one, it still falls through to the subclass hook below.
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // enforceInterface throws SecurityException when the caller wrote a different
                    // descriptor, so a mismatched call never reaches the hook.
                    data.enforceInterface(this.getInterfaceDescriptor());
                }

                return this.onTransactWithReply(code, data, reply);
            default:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }

                return this.onTransactSimple(code, data);
        }
    }

    /**
     * Default for non-zero modes reports every code as unhandled and never writes a reply.
     */
    public boolean onTransactSimple(int code, Parcel data) { return false; }

    public abstract boolean onTransactWithReply(int code, Parcel data, Parcel reply);
}
