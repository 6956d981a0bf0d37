package games.bridge;

import android.os.IInterface;

/**
 * The sign-in service's interface, as seen by the clients that hold its proxy.
 */
public interface ServiceContract extends IInterface {
}
