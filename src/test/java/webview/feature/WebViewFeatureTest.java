/*
 * Robolectric tests for the app's WebView feature checks, profile store, web-message listener and
 * provider factory, all run against the static fields of SupportLibReflectionUtil that act as the
 * provider. Each test sets the provider's feature list through provide() before it checks
 * anything. It then toggles the multi-process flag or the SDK and build type, and asserts what the
 * app answers. The @Before method resets the flag, the profiles and the created WebViews, but not
 * the feature list.
 */
package webview.feature;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import androidx.webkit.ProfileStore;

import app.ads.bridge.WebViewProviderFactory;

import com.google.android.gms.internal.ads.at0;
import com.google.android.gms.internal.ads.hy0;
import com.google.android.gms.internal.ads.ly0;
import androidx.webkit.WebViewFeature;

import java.util.Arrays;
import java.util.Collections;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_glue.SupportLibReflectionUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebViewFeatureTest {

    /** The provider lists these features; the app's copy (read once) is read again. */
    private static void provide(String... features) {
        // The provider's list is replaced first and then read back through the factory, so the
        // app's set matches whatever the provider reports.
        SupportLibReflectionUtil.features = features;
        // Clearing first keeps features from an earlier call from lingering; provide() with no
        // arguments leaves the set empty.
        SupportedFeatures.features.clear();
        SupportedFeatures.features.addAll(Arrays.asList(WebViewBoundaryHolder.factory.getSupportedFeatures()));
    }

    @Before
    public void resetProvider() {
        // These statics outlive a test, so without this reset one test's multi-process flag,
        // profiles or recorded WebViews would leak into the next.
        SupportLibReflectionUtil.multiProcessEnabled = false;
        SupportLibReflectionUtil.profiles.clear();
        SupportLibReflectionUtil.createdWebViews.clear();
    }

    @Test
    public void algorithmicDarkeningOnSdk35FollowsTheProviderList() {
        FeatureFlag feature = FeatureChecks.ALGORITHMIC_DARKENING;
        provide();
        // The public-name lookup ORs framework and WebView support, so it is true here even though
        // the provider lists nothing.
        assertTrue(WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING"));
        assertTrue(feature.isSupportedByFramework());
        assertFalse(feature.isSupportedByWebView());
        provide("ALGORITHMIC_DARKENING");
        assertTrue(feature.isSupportedByWebView());
    }

    @Test
    public void algorithmicDarkeningBelowSdk29NeedsWebView105() {
        FeatureFlag feature = FeatureChecks.ALGORITHMIC_DARKENING;
        provide("ALGORITHMIC_DARKENING");
        PackageInfo webView = new PackageInfo();
        ShadowWebView.setCurrentWebViewPackage(webView);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static shared by every later test, hence the restore in finally.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            webView.versionName = "104.0.5112.97";
            // On SDK 28 the listed feature still depends on the WebView's version: 104.0.5112.97
            // fails and 105.0.5195.136 passes.
            assertFalse(feature.isSupportedByWebView());
            webView.versionName = "105.0.5195.136";
            assertTrue(feature.isSupportedByWebView());
            assertFalse(feature.isSupportedByFramework());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void devVariantCountsOnlyOnDebugBuilds() {
        // An entry with the ":dev" suffix counts only on debug builds: it is refused on "user" and
        // accepted on "userdebug".
        provide("WEB_MESSAGE_ARRAY_BUFFER:dev");
        ShadowBuild.setType("user");
        assertFalse(FeatureChecks.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView());
        ShadowBuild.setType("userdebug");
        assertTrue(FeatureChecks.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView());
    }

    @Test
    public void multiProcessFeatureAsksTheStaticsOnlyWhenListed() {
        FeatureFlag feature = FeatureChecks.MULTI_PROFILE;
        SupportLibReflectionUtil.multiProcessEnabled = true;
        provide("MULTI_PROFILE");
        // The multi-process flag is true, yet MULTI_PROCESS is refused because the provider does
        // not list it.
        assertFalse(FeatureChecks.MULTI_PROCESS.isSupportedByWebView());
        // MULTI_PROFILE is listed but still refused while MULTI_PROCESS is absent.
        assertFalse(feature.isSupportedByWebView());
        provide("MULTI_PROFILE", "MULTI_PROCESS");
        assertTrue(feature.isSupportedByWebView());
        SupportLibReflectionUtil.multiProcessEnabled = false;
        // Both features are listed, but with the runtime flag off MULTI_PROFILE is refused again.
        assertFalse(feature.isSupportedByWebView());
    }

    @Test
    public void profileStoreNeedsMultiProfileWithMultiProcessOn() {
        provide("MULTI_PROFILE", "MULTI_PROCESS");
        // The flag is still false from the @Before reset, so getInstance refuses.
        assertThrows(UnsupportedOperationException.class, ProfileStore::getInstance);
        SupportLibReflectionUtil.multiProcessEnabled = true;
        ProfileStore store = ProfileStore.getInstance();
        // Later calls return the instance cached in ProfileStoreAdapter.instance.
        assertSame(store, ProfileStore.getInstance());
        MultiTypeHandler profile = (MultiTypeHandler) store.getOrCreateProfile("ads");
        // Profiles come back as a MultiTypeHandler of type 24 that wraps the provider's
        // ProfileBoundaryInterface.
        assertEquals(24, profile.type);
        assertTrue(profile.target instanceof ProfileBoundaryInterface);
        assertNotNull(store.getProfile("ads"));
        assertNull(store.getProfile("other"));
        assertEquals(Collections.singletonList("ads"), store.getAllProfileNames());
        assertTrue(store.deleteProfile("ads"));
        assertTrue(SupportLibReflectionUtil.profiles.isEmpty());

        SupportLibReflectionUtil.multiProcessEnabled = false;
        // A store obtained earlier rechecks support on each call and refuses with the same message
        // as FeatureChecks.unsupported().
        UnsupportedOperationException refused = assertThrows(UnsupportedOperationException.class, () -> store.getOrCreateProfile("ads"));
        assertEquals(FeatureChecks.unsupported().getMessage(), refused.getMessage());
    }

    private static String message(String method, String id) {
        // For example, ("startSession", "s1") gives
        // {"method":"startSession","data":{"adSessionId":"s1"}}.
        return "{\"method\":\"" + method + "\",\"data\":{\"adSessionId\":\"" + id + "\"}}";
    }

    @Test
    public void webMessagesStartAndFinishSessions() {
        ly0 sessions = new ly0();
        at0 holder = new at0();
        holder.b = sessions;
        // Type 0 wraps at0, whose b is the ly0 whose map d holds sessions by id.
        MultiTypeHandler listener = new MultiTypeHandler(0, holder);
        assertArrayEquals(new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"}, listener.getSupportedFeatures());

        provide("WEB_MESSAGE_ARRAY_BUFFER");
        SupportLibReflectionUtil.postMessage(listener, null, message("startSession", "s1"));
        hy0 session = (hy0) sessions.d.get("s1");
        assertFalse(session.finished);
        // A message that is not JSON is logged under tag "Ads" instead of thrown.
        SupportLibReflectionUtil.postMessage(listener, null, "not json");
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.startsWith("Error parsing JS message")));
        SupportLibReflectionUtil.postMessage(listener, null, message("finishSession", "s1"));
        assertTrue(session.finished);
        assertTrue(sessions.d.isEmpty());
        // A byte payload is refused with IllegalStateException even though the array-buffer
        // feature is listed.
        assertThrows(IllegalStateException.class, () -> SupportLibReflectionUtil.postMessage(listener, null, new byte[]{1}));

        provide();
        // String messages still start sessions when the provider lists no features.
        SupportLibReflectionUtil.postMessage(listener, null, message("startSession", "s2"));
        assertTrue(sessions.d.containsKey("s2"));
    }

    @Test
    public void providerFactoryHandsOnToTheProvider() {
        WebViewProviderFactory factory = WebViewBoundaryHolder.factory;
        provide("MULTI_PROFILE");
        assertArrayEquals(new String[]{"MULTI_PROFILE"}, factory.getSupportedFeatures());
        SupportLibReflectionUtil.multiProcessEnabled = true;
        assertTrue(factory.getStatics().isMultiProcessEnabled());
        factory.getProfileStore().getOrCreateProfile("p");
        assertTrue(SupportLibReflectionUtil.profiles.containsKey("p"));
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        assertNotNull(factory.createWebView(view));
        // The list was cleared in @Before, so this WebView is at index 0.
        assertSame(view, SupportLibReflectionUtil.createdWebViews.get(0));
    }
}
