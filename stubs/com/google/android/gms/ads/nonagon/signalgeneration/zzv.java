// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): a plain ad service that records what it is handed.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reports signal-generation events; each report keeps its action and key-value pairs. */
public final class zzv {
    public static final List<Map<String, String>> reports = new ArrayList<>();

    public static void zze(Object reporter, Object extra, String action, Pair... pairs) {
        Map<String, String> report = new LinkedHashMap<>();
        report.put("action", action);
        for (Pair pair : pairs) {
            report.put((String) pair.first, (String) pair.second);
        }
        reports.add(report);
    }
}
