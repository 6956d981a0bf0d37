/*
 * Wraps a Context so that package details come from that context's PackageManager on each call.
 */
package app.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Looks up package information through the context's PackageManager. */
public final class PackageLookup {
    public final Context context;

    public PackageLookup(Context context) {
        this.context = context;
    }

    public static PackageLookup from(Context context) {
        return new PackageLookup(context);
    }

    /**
     * The flags come first here but second in PackageManager.getApplicationInfo, and an unknown
     * package name throws NameNotFoundException.
     */
    public ApplicationInfo applicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
