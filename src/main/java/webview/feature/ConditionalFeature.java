package webview.feature;

import android.os.Build;

/**
 * A feature the framework itself offers from SDK level minSdk on; 0 means only the WebView
 * provider can offer it.
 */
public class ConditionalFeature extends FeatureFlag {
    public final int minSdk;

    public ConditionalFeature(int minSdk, String publicName, String internalName) {
        super(publicName, internalName);
        this.minSdk = minSdk;
    }

    @Override
    public boolean isSupportedByFramework() {
        // Example: minSdk 33 holds from SDK 33 on; 0 never holds, whatever the SDK.
        return minSdk != 0 && Build.VERSION.SDK_INT >= minSdk;
    }
}
