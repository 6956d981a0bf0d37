/*
 * Base for feature checks that pair a public name with an internal name, and that add each
 * instance to the static all set when it is constructed. Subclasses decide platform support.
 * WebView support defaults to the internal name being present in SupportedFeatures.features.
 */
package webview.feature;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag {
    public static final HashSet all = new HashSet();

    public final String publicName;
    public final String internalName;

    public FeatureFlag(String publicName, String internalName) {
        this.publicName = publicName;
        this.internalName = internalName;
        all.add(this);
    }

    public abstract boolean isSupportedByFramework();

    public boolean isSupportedByWebView() {
        HashSet features = SupportedFeatures.features;
        String name = this.internalName;
        // Debug builds also accept the ":dev" variant of a feature.
        return features.contains(name) || (("eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE)) && features.contains(name.concat(":dev")));
    }
}
