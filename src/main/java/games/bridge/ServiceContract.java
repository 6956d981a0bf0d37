package games.bridge;

import android.os.IInterface;

/** The sign-in service's interface, as the clients holding its proxy see it. */
public interface ServiceContract extends IInterface {
}
