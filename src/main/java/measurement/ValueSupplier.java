package measurement;

import inject.Provider;

/** A provider under the name the WebView feature handler implements it by. */
public interface ValueSupplier extends Provider {
}
