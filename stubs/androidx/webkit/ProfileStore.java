// Stand-in for AndroidX WebKit's ProfileStore (the androidx.webkit AAR is not served on Maven Central).
package androidx.webkit;

import java.util.List;

import webcompat.WebProfile;

public interface ProfileStore {
    WebProfile getOrCreateProfile(String name);

    WebProfile getProfile(String name);

    List getAllProfileNames();

    boolean deleteProfile(String name);
}
