/*
 * Launches the main activity through Robolectric, then checks that the games SDK initializer
 * captured the application and that the measurement runtime started and tracks background state.
 * Before reading logs and flags, the test waits for the measurement scheduler by posting a latch
 * countdown and awaiting it once after the pause and once after the resume.
 */
package com.ralberex.b2b;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import games.bridge.GamesSdkInitializer;
import measurement.MeasurementAppContext;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as its launcher does and prints what the start set going. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchInitializesThePlayGamesSdk() throws InterruptedException {
        // The singleton is cleared so that the launch must create it again instead of reusing one
        // left by an earlier test.
        GamesSdkInitializer.instance.set(null);
        ActivityController<MainActivity> launch = Robolectric.buildActivity(MainActivity.class).setup();
        Application application = GamesSdkInitializer.getApplication();
        assertSame(RuntimeEnvironment.getApplication(), application);
        System.out.println("Started " + MainActivity.class.getName() + ": Play Games SDK initialized for "
                + application.getPackageName());

        // The measurement runtime: kind 16 at the start, a session on resume, kind 15 on pause;
        // the background flag is set by the pause and cleared by the next resume.
        launch.pause();
        MeasurementAppContext measurement = ((GamesSdkInitializer) GamesSdkInitializer.instance.get()).measurement;
        CountDownLatch idle = new CountDownLatch(1);
        // The latch is counted down only when the scheduler reaches this task, and the wait is
        // limited to ten seconds.
        measurement.scheduler.post(idle::countDown);
        assertTrue(idle.await(10, TimeUnit.SECONDS));
        List<String> logged = ShadowLog.getLogsForTag("Measurement").stream().map(item -> item.msg).collect(Collectors.toList());
        assertTrue(logged.contains("UploadController is now fully initialized"));
        assertTrue(logged.contains("Application going to the background"));
        // Positive values show that a first run time and a session id were recorded.
        assertTrue(measurement.service.uploadState.firstRunTime.get() > 0);
        assertTrue(measurement.preferences.sessionId.get() > 0);
        assertTrue(measurement.backgroundHelper.inBackground.get());
        // The resume must clear the flag that the pause set, and the scheduler is drained the same
        // way before the check.
        launch.resume();
        idle = new CountDownLatch(1);
        measurement.scheduler.post(idle::countDown);
        assertTrue(idle.await(10, TimeUnit.SECONDS));
        assertFalse(measurement.backgroundHelper.inBackground.get());
        System.out.println("Measurement runtime started: " + logged);
    }
}
