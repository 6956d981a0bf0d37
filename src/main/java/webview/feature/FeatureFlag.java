package webview.feature;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag {
    /**
     * Every flag adds itself here when constructed; this class never removes entries.
     */
    public static final HashSet all = new HashSet();

    public final String publicName;
    public final String internalName;

    /**
     * internalName is the key matched against SupportedFeatures; publicName is only stored.
     */
    public FeatureFlag(String str, String str2) {
        this.publicName = str;
        this.internalName = str2;
        all.add(this);
    }

    public abstract boolean isSupportedByFramework();

    public boolean isSupportedByWebView() {
        HashSet hashSet = SupportedFeatures.features;
        String str = this.internalName;
        // Debug builds also accept the ":dev" variant of a feature.
        return hashSet.contains(str) || (("eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE)) && hashSet.contains(str.concat(":dev")));
    }
}
