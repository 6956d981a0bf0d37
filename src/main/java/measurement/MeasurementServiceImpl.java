package measurement;

import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import clock.DefaultClock;

/**
 * The upload side of the runtime: keeps logged records in its database once initialized (see
 * dispatch.TaskDispatcher kind 16) and hands them to the device service when uploads start.
 */
public final class MeasurementServiceImpl implements MeasurementServiceHost {
    private final MeasurementAppContext app;
    public final ConfigSource configSource = new ConfigSource();
    public MeasurementUploadRunnable uploadRunnable;
    public MeasurementUploadController uploadController;
    public UploadState uploadState;
    public UploadQueue uploadQueue;
    public UploadComponent uploadComponent;
    public UploadStore uploadStore;
    public MeasurementUploadWorker uploadWorker;
    public int registeredComponents;
    public int initializedComponents;
    public final AtomicBoolean initialized = new AtomicBoolean();

    public MeasurementServiceImpl(MeasurementAppContext app) {
        this.app = app;
    }

    @Override
    public MeasurementAppContext getAttachedRuntime() {
        return app;
    }

    @Override
    public MeasurementScheduler scheduler() {
        return app.scheduler;
    }

    public MeasurementScheduler getScheduler() {
        return app.scheduler;
    }

    public MeasurementLogger getLogger() {
        return app.logger;
    }

    public MeasurementConfig getConfig() {
        return app.config;
    }

    public DefaultClock getClock() {
        return app.clock;
    }

    /**
     * Throws on null, and until that component's own service has set initialized.
     */
    public static void ensureInitializedComponent(UploadComponent component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (!component.service.initialized.get()) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    /** Queues the record once the upload database is up; before that it goes to the service directly. */
    void enqueue(Bundle record) {
        // Before initialization, records bypass uploadQueue and go to the device service one by
        // one.
        if (initialized.get()) {
            uploadQueue.add(record);
        } else {
            MeasurementEventHelper helper = app.getEventHelper();
            helper.runOnService(new ServiceTask(helper, record, 2));
        }
    }

    /** Hands every queued record to the device service, which uploads them. */
    public void startUploads() {
        getScheduler().checkOnWorkerThread();
        // Records logged before initialization already went to the service from enqueue, so
        // returning here leaves nothing behind.
        if (!initialized.get()) {
            getLogger().debug.log("Upload service not initialized yet, nothing uploaded");
            return;
        }
        MeasurementEventHelper helper = app.getEventHelper();
        int count = 0;
        for (Bundle record : uploadQueue.takeAll()) {
            // Same ServiceTask kind as enqueue. A record waits in the helper's pending queue if
            // the service is not bound yet.
            helper.runOnService(new ServiceTask(helper, record, 2));
            count++;
        }
        getLogger().verbose.logWithValue(count, "Records handed to the service for upload");
    }

    /**
     * A config answer for appId: on success its name=value lines become the app's server settings,
     * and its sgtm_immediate_packages line the packages uploaded at once; a failure is logged and
     * changes nothing.
     */
    public void handleResponse(String appId, int status, Throwable error, byte[] body, Map headers) {
        // Only a 2xx status with no error counts as success; 199 or 304, for example, is logged as
        // a failure.
        if (error != null || status < 200 || status >= 300) {
            getLogger().warning.logThree("Config fetch failed. appId, status, error", appId, status, error);
            return;
        }
        // A null body is read as empty, which changes no setting.
        configSource.update(appId, body == null ? "" : new String(body, StandardCharsets.UTF_8));
        // Read after the merge, so a packages line sent by an earlier answer stays in force when a
        // later one omits it.
        getConfig().serverConfig = configSource.get(appId, "sgtm_immediate_packages");
        getLogger().verbose.logWithValues(appId, status, "Config fetched. appId, status");
    }
}
