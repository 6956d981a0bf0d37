// Stand-in for Google Play services' Play Games app-shortcut trampoline activity (not served on
// Maven Central).
package com.google.android.gms.games.internal.v2.appshortcuts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import dispatch.TaskDispatcher;

/**
 * Opened by a Play Games app shortcut: the shortcut's intent carries, under EXTRA_INTENT, the
 * intent to launch, which dispatch.TaskDispatcher kind 28 starts before the activity finishes.
 */
public class PlayGamesAppShortcutsActivity extends Activity {
    public static final String EXTRA_INTENT = "com.google.android.gms.games.APP_SHORTCUT_INTENT";

    public Intent a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = getIntent().getParcelableExtra(EXTRA_INTENT);
        if (a == null) {
            finish();
            return;
        }
        new TaskDispatcher(28, this).run();
    }
}
