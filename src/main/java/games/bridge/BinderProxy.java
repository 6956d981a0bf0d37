/*
 * Thin subclass that passes binder, descriptor and flags unchanged to BinderStubBase.
 */
package games.bridge;

import android.os.IBinder;

public class BinderProxy extends BinderStubBase {
    public BinderProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }
}
