// Stand-in for AndroidX Lifecycle's MutableLiveData (not served on Maven Central under these member names).
package androidx.lifecycle;

/** A LiveData whose owner sets or posts its values. */
public class b0 extends a0_2 {
}
