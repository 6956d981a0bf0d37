// Stand-in for AndroidX Lifecycle's MutableLiveData (not served on Maven Central).
package androidx.lifecycle;

/** A LiveData whose owner sets or posts its values. */
public class MutableLiveData extends LiveData {
}
