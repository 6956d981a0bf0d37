package com.ralberex.b2b;

import static org.junit.Assert.assertSame;

import android.app.Application;

import games.bridge.GamesSdkInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does and prints what the start set going. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchInitializesThePlayGamesSdk() {
        GamesSdkInitializer.instance.set(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        Application application = GamesSdkInitializer.getApplication();
        assertSame(RuntimeEnvironment.getApplication(), application);
        System.out.println("Started " + MainActivity.class.getName() + ": Play Games SDK initialized for "
                + application.getPackageName());
    }
}
