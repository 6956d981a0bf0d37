// Stand-in for a type of the Play Billing library (not served on Maven Central), named only in
// abstract method signatures.
package com.google.android.gms.internal.play_billing;

public class n5_2 {
}
