// Stand-in for a Play services helper class (not served on Maven Central): the WebView feature
// lookup by public name and the start of a suspend block that is not a lambda.
package com.google.android.gms.internal.measurement;

import app.functions.SuspendBlock;
import app.scopes.Continuation;

import webview.feature.FeatureChecks;
import webview.feature.FeatureFlag;

public final class f5_2 {
    private f5_2() {}

    /**
     * True when a feature flag with this public name is supported by the framework or the WebView.
     */
    public static boolean k(String publicName) {
        // The app's named features register themselves when FeatureChecks loads.
        FeatureChecks.MULTI_PROCESS.getClass();
        for (Object flag : FeatureFlag.all) {
            FeatureFlag feature = (FeatureFlag) flag;
            if (feature.publicName.equals(publicName) && (feature.isSupportedByFramework() || feature.isSupportedByWebView())) {
                return true;
            }
        }
        return false;
    }

    public static Object n(SuspendBlock block, Continuation receiver, Continuation completion) {
        return block.invoke(receiver, completion);
    }
}
