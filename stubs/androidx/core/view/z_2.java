// Stand-in for AndroidX Core's ViewCompat (obfuscated z; not served on Maven Central).
package androidx.core.view;

import java.lang.reflect.Field;

/**
 * Only the static field that the inlined postOnAnimation call still reads is here: a View field
 * that ViewCompat looks up by reflection on first need. Nothing in this app looks it up, so it
 * stays null.
 */
public final class z_2 {
    public static Field a;
}
