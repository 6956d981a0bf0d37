package g2;

import inject.Provider;

/** A provider under the name the ads bridge implements it by. */
public interface ResultListener extends Provider {
}
