/*
 * Implements ProfileStore on top of a ProfileStoreBoundaryInterface. Each method first requires
 * the WebView to support MULTI_PROFILE, throwing what FeatureChecks.unsupported() returns if it
 * doesn't, and then forwards to the boundary. Profiles come back as boundary handlers, which are
 * cast to ProfileBoundaryInterface and wrapped in type-24 MultiTypeHandler instances, so callers
 * receive a WebProfile.
 */
package webview.feature;

import androidx.webkit.ProfileStore;

import boundary.BoundaryInvoker;

import java.lang.reflect.InvocationHandler;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

import webcompat.WebProfile;

public final class ProfileStoreAdapter implements ProfileStore {
    public static ProfileStoreAdapter instance;
    public final ProfileStoreBoundaryInterface boundary;

    public ProfileStoreAdapter(ProfileStoreBoundaryInterface profileStoreBoundaryInterface) {
        this.boundary = profileStoreBoundaryInterface;
    }

    @Override
    public final boolean deleteProfile(String profileName) {
        // The capability check runs on every call, so on a WebView lacking MULTI_PROFILE each
        // method fails before the boundary is touched.
        if (!FeatureChecks.MULTI_PROFILE.isSupportedByWebView()) {
            throw FeatureChecks.unsupported();
        }
        return this.boundary.deleteProfile(profileName);
    }

    @Override
    public final List getAllProfileNames() {
        if (!FeatureChecks.MULTI_PROFILE.isSupportedByWebView()) {
            throw FeatureChecks.unsupported();
        }
        return this.boundary.getAllProfileNames();
    }

    @Override
    public final WebProfile getOrCreateProfile(String name) {
        if (!FeatureChecks.MULTI_PROFILE.isSupportedByWebView()) {
            throw FeatureChecks.unsupported();
        }
        return new MultiTypeHandler(24, (ProfileBoundaryInterface) BoundaryInvoker.castTo(ProfileBoundaryInterface.class, this.boundary.getOrCreateProfile(name)));
    }

    @Override
    public final WebProfile getProfile(String name) {
        if (!FeatureChecks.MULTI_PROFILE.isSupportedByWebView()) {
            throw FeatureChecks.unsupported();
        }
        InvocationHandler profile = this.boundary.getProfile(name);
        // A name with no profile yields null rather than a wrapper, unlike getOrCreateProfile.
        if (profile != null) {
            return new MultiTypeHandler(24, (ProfileBoundaryInterface) BoundaryInvoker.castTo(ProfileBoundaryInterface.class, profile));
        }
        return null;
    }
}
