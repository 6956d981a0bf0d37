// Stand-in for a string helper of Google's User Messaging Platform SDK (not served on Maven
// Central): builds a message from its parts.
package com.google.android.gms.internal.consent_sdk;

public final class g6 {
    private g6() {}

    public static String k(String a, String b, String c) {
        return a + b + c;
    }

    public static String m(StringBuilder sb, String text, int value) {
        return sb.append(text).append(value).toString();
    }

    public static String p(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }

    public static String q(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }
}
