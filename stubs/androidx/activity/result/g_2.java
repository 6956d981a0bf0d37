// Stand-in for AndroidX Activity's ActivityResultRegistry (obfuscated g; not served on Maven Central).
package androidx.activity.result;

/** The registry a fragment registers its activity-result callers with; handed out as is. */
public class g_2 {
}
