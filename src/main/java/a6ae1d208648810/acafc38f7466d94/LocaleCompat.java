/*
 * Returns the first locale of a LocaleList, for any list.
 */
package a6ae1d208648810.acafc38f7466d94;

import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleCompat {
    public static Locale primaryLocale(LocaleList list) { return list.get(0); }
}
