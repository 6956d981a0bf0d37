// Stand-in for AndroidX Activity's ActivityResultRegistry (not served on Maven Central).
package androidx.activity.result;

/** The registry a fragment registers its activity-result callers with; handed out as is. */
public class ActivityResultRegistry {
}
