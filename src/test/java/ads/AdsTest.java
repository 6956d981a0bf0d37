/*
 * Robolectric tests that run ad callbacks through dispatcher and handler classes picked by a
 * numeric kind, and record what arrives in plain lists. Several tests read the "Ads" log tag
 * through logged to confirm that a failure was logged instead of thrown. The retry test sets and
 * clears static fields before it builds anything, because its assertions depend on their values
 * and on report indexes.
 */
package ads;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.RemoteException;

import app.ads.bridge.MultiModeHandler;
import app.tasks.TaskDispatcher;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.internal.client.*;
import com.google.android.gms.ads.internal.overlay.zzac;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nonagon.signalgeneration.*;
import com.google.android.gms.internal.ads.*;

import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import webview.LoadCallback;
import webview.feature.MultiTypeHandler;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Matches by prefix, so a log line with extra detail after the checked text still counts.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.startsWith(message));
    }

    @Test
    public void loadFailureNoticesReachTheListeners() {
        List<Object> heard = new ArrayList<>();
        zzfh loader = new zzfh();
        // These runs happen before any listener is set, so they must add nothing. After the
        // listeners are set, each later run adds one entry in order: kinds 23, 24 and 26 each hand
        // over 1, and kind 25 hands over an empty list.
        new dispatch.TaskDispatcher(24, loader).run();
        new dispatch.TaskDispatcher(26, null).run();
        loader.a = heard::add;
        new dispatch.TaskDispatcher(23, new AdRequestHolder(loader)).run();
        new dispatch.TaskDispatcher(24, loader).run();
        new dispatch.TaskDispatcher(26, (vy) heard::add).run();
        zzfj init = new zzfj();
        init.a = heard::add;
        new dispatch.TaskDispatcher(25, init).run();
        assertEquals(Arrays.asList(1, 1, 1, Collections.emptyList()), heard);

        // A listener that throws RemoteException must not escape run, and the failure is only
        // logged.
        loader.a = code -> {
            throw new RemoteException("gone");
        };
        new dispatch.TaskDispatcher(23, new AdRequestHolder(loader)).run();
        assertTrue(logged("Could not notify onAdFailedToLoad event."));
    }

    @Test
    public void overlayFinishesItsActivityOnlyWhenFlagged() {
        zzac overlay = new zzac();
        overlay.b = Robolectric.buildActivity(Activity.class).setup().get();
        // Kind 29 leaves the activity running while g is unset and finishes it once g is true.
        new dispatch.TaskDispatcher(29, overlay).run();
        assertFalse(overlay.b.isFinishing());
        overlay.g = true;
        new dispatch.TaskDispatcher(29, overlay).run();
        assertTrue(overlay.b.isFinishing());
    }

    @Test
    public void signalGeneratorRetriesUnderTheLimitUntilInitialized() {
        // These are static, so they are set before the generator is built, with a retry limit of 3
        // in qb.
        cm.pb.value = true;
        cm.qb.value = 3;
        // Cleared so that the report indexes below start at this test's first failure.
        zzv.reports.clear();
        zzap generator = new zzap();
        MultiTypeHandler callback = new MultiTypeHandler(5, generator);
        // Four failures against a limit of 3 are all reported, numbered by sgi_rn as sgf0 to sgf3,
        // but retries stop at 3.
        for (int i = 0; i < 4; i++) {
            callback.zza(new IllegalStateException("no webview"));
        }
        assertEquals(3, generator.retries);
        List<String> seen = new ArrayList<>();
        zzv.reports.forEach(r -> seen.add(r.get("action") + r.get("sgi_rn")));
        assertEquals(Arrays.asList("sgf0", "sgf1", "sgf2", "sgf3"), seen);

        // Success adds a fifth report, action sgs at index 4, and sets the generator's R flag.
        callback.zzb(new zzbc());
        assertEquals("sgs", zzv.reports.get(4).get("action"));
        assertTrue(generator.R.get());
        // After success, even a higher limit of 10 brings no further retry, and the count stays 3.
        cm.qb.value = 10;
        callback.zza(new IllegalStateException("again"));
        assertEquals(3, generator.retries);
    }

    @Test
    public void otherTypesHandTheOutcomeToTheListenerUnderItsLock() {
        List<Boolean> locked = new ArrayList<>();
        // Records whether the listener's own monitor is held during each j1 call, which shows that
        // both outcomes are delivered under that lock.
        dd0 listener = new dd0() {
            @Override
            public void j1(Object event) {
                locked.add(Thread.holdsLock(this));
                super.j1(event);
            }
        };
        MultiTypeHandler callback = new MultiTypeHandler(6, listener);
        zzbc signals = new zzbc();
        callback.zza(new IllegalStateException("failed"));
        callback.zzb(signals);
        assertEquals(Arrays.asList(true, true), locked);
        // The failure arrives as a cf1 carrying the exception message, and the success as a z11
        // holding the same signals object, in call order.
        assertEquals("failed", ((cf1) listener.events.get(0)).message);
        assertSame(signals, ((z11) listener.events.get(1)).result);
    }

    @Test
    public void bannerSignalRequestAnswersWithBannerSignals() throws Exception {
        zzap generator = new zzap();
        // The future resolves to BANNER, and the generator records one request for that format.
        assertEquals("BANNER", new MultiModeHandler(30, generator).zza().get());
        assertEquals(Collections.singletonList("BANNER"), generator.requestedFormats);
    }

    @Test
    public void mediaContentReachesTheViewDelegate() {
        NativeAdView view = new NativeAdView();
        MultiModeHandler handler = new MultiModeHandler(31, view);
        // Sent before view.b is set, so it must not reach the delegate set later.
        handler.setMediaContent(new zzfb("ignored"));
        List<Object> media = new ArrayList<>();
        view.b = media::add;
        handler.setMediaContent(new zzfb("video"));
        // Null is forwarded as null. A MediaContent that is not a zzfb reaches nothing and logs
        // the "Use MediaContent provided" warning.
        handler.setMediaContent(null);
        handler.setMediaContent(new MediaContent() {});
        assertEquals(Arrays.asList("video", null), media);
        assertTrue(logged("Use MediaContent provided"));
    }

    @Test
    public void failedUrlLoadIsLoggedAndTheCallbackGetsNull() {
        List<Object> loaded = new ArrayList<>();
        LoadCallback callback = loaded::add;
        // When b receives the load error, the callback gets null once, and the URL is logged with
        // a trailing newline.
        new TaskDispatcher(0, null, "https://ads.test/a", callback).b(new mb("timeout"));
        assertEquals(Collections.singletonList(null), loaded);
        assertTrue(logged("Failed to load URL: https://ads.test/a\n"));
    }

    @Test
    public void pingStartsInTheBackgroundAndReportsSuccess() throws InterruptedException {
        List<String> pinged = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        zzf pinger = url -> {
            pinged.add(url);
            done.countDown();
        };
        // zza returns SUCCESS straight away, and the ping reaches the pinger in the background
        // within the five-second latch wait.
        assertEquals(zzt.SUCCESS, new TaskDispatcher(0, null, pinger, RuntimeEnvironment.getApplication()).zza("https://ads.test/p"));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Collections.singletonList("https://ads.test/p"), pinged);
    }
}
