/*
 * Robolectric tests for the exposure notification calls: each handler is given a request value,
 * run against the client from NearbyTestSupport, and the test reads back the last request the
 * bound NearbyServiceStandIn received. They check that the values reach the service unchanged and
 * that the task succeeds, or fails with an ApiException carrying the service's status code.
 */
package nearby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.ads.bridge.MultiModeHandler;
import app.tasks.DiagnosisKeysDataMappingRequestHolder;
import app.tasks.SummariesRequest;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.nearby.exposurenotification.DailySummariesConfig;
import com.google.android.gms.nearby.exposurenotification.DiagnosisKeysDataMapping;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import webview.feature.MultiTypeHandler;

@RunWith(RobolectricTestRunner.class)
public class ExposureNotificationsTest {
    private final ExposureClient client = NearbyTestSupport.exposureClient();

    @Test
    public void dailySummariesReachTheServiceAndCompleteTheTask() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // The handler is given two weights, two thresholds in dB (50 and 70), a 14-day threshold
        // and 0.8; the assertions then check the thresholds and the day count on the received
        // request.
        new MultiModeHandler(16, new DailySummariesConfig(new double[]{1.0, 0.5}, new int[]{50, 70}, 14, 0.8))
                .accept(client, source);
        SummariesRequest request = NearbyTestSupport.lastReceived(client);
        assertArrayEquals(new int[]{50, 70}, request.config.getAttenuationBucketThresholdDb());
        assertEquals(14, request.config.getDaysSinceExposureThreshold());
        assertTrue(source.getTask().isSuccessful());
    }

    @Test
    public void mappingReachesTheServiceAndCompletesTheTask() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // The mapping sends infectiousness 1 for 2 days before onset and report type 3 when the
        // type is missing.
        new MultiTypeHandler(17, new DiagnosisKeysDataMapping(Collections.singletonMap(-2, 1), 3, 0)).accept(client, source);
        DiagnosisKeysDataMappingRequestHolder request = NearbyTestSupport.lastReceived(client);
        assertEquals(Collections.singletonMap(-2, 1), request.mapping.getDaysSinceOnsetToInfectiousness());
        assertEquals(3, request.mapping.getReportTypeWhenMissing());
        assertTrue(source.getTask().isSuccessful());
    }

    @Test
    public void failedStatusFailsTheTaskWithIt() {
        // The service answers a request without a mapping with DEVELOPER_ERROR.
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        new MultiTypeHandler(17, null).accept(client, source);
        assertSame(ApiException.class, source.getTask().getException().getClass());
        // Status code 10 is the DEVELOPER_ERROR named in the comment above.
        assertEquals(10, ((ApiException) source.getTask().getException()).getStatusCode());
    }
}
