// Stand-in for Google Play services' client settings (not served on Maven Central; the files also
// name it h_2 and i_2): what a GoogleApi hands the client it builds. No caller reads a setting.
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
