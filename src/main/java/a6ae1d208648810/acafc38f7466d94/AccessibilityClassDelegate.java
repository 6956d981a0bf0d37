package a6ae1d208648810.acafc38f7466d94;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

// Overrides the accessibility class name reported for the host view.
public final class AccessibilityClassDelegate extends View.AccessibilityDelegate {
    /**
     * The rest of the node info comes from the default delegate; only the class name is
     * overwritten.
     */
    @Override public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(StringTable.get(28));
    }
}
