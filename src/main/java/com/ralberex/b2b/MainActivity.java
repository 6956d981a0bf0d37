package com.ralberex.b2b;

import android.app.Activity;
import android.os.Bundle;

import games.bridge.GamesSdkInitializer;

/** The launcher: starts the Play Games SDK for the process. */
public final class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and passes this activity as the context.
        GamesSdkInitializer.initialize(this);
    }
}
