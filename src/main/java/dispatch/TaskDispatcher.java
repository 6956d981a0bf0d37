/*
 * Bundles many small deferred jobs into a single Runnable. The kind value picks one branch of run,
 * and that branch casts target to the type it expects. The branches cover Room invalidation,
 * fragment and LiveData callbacks, auto-scrolling, measurement uploads and lifecycle, overlay
 * windows, service connections, ad listener notifications and launcher shortcuts. The branches
 * share no state with each other; each reads and writes only its target's fields. Branch 0 relies
 * on collectInvalidatedTableIds, branch 8 reposts this same instance for every animation frame,
 * and several measurement branches check that they run on the worker thread before they touch
 * state.
 */
package dispatch;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import ads.AdRequestHolder;

import collections.SafeIterator;

import com.ralberex.b2b.R;
import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.ads.internal.client.zzfj;
import com.google.android.gms.ads.internal.overlay.zzac;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity;
import com.google.android.gms.games.zzd;
import com.google.android.gms.internal.ads.as;
import com.google.android.gms.internal.ads.g6;
import com.google.android.gms.internal.ads.jg;
import com.google.android.gms.internal.ads.vt0;
import com.google.android.gms.internal.ads.vy;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import games.bridge.ArrayImmutableList;
import common.DirectExecutor;
import common.RawQuery;

import db.SqliteDatabaseWrapper;

import client.EventFlushState;

import hsdp.HsdpClient;
import hsdp.HsdpOverlay;
import hsdp.ServiceConnectionHandler;
import hsdp.ServiceConnectionManager;
import app.shortcuts.ShortcutUtils;

import image.FullScreenImageHost;
import image.FullScreenImageView;

import listeners.ShortcutUpdateListener;

import loading.LoadingPanel;

import measurement.AppMetadata;
import measurement.BackgroundEvent;
import measurement.ConfigFlag;
import measurement.ConfigFlags;
import measurement.ConfigSource;
import measurement.EventHelperTask;
import measurement.LongPreference;
import measurement.MeasurementAppBackgroundHelper;
import measurement.MeasurementAppContext;
import measurement.MeasurementConfig;
import measurement.MeasurementEventHelper;
import measurement.MeasurementLogger;
import measurement.MeasurementScheduler;
import measurement.MeasurementServiceConnection;
import measurement.MeasurementServiceImpl;
import measurement.MeasurementTriggerHelper;
import measurement.MeasurementUploadController;
import measurement.MeasurementUploadRunnable;
import measurement.MeasurementUploadWorker;
import measurement.MeasurementUtils;
import measurement.ServiceTask;
import measurement.SessionTimer;
import measurement.SessionTracker;
import measurement.TriggerObserver;
import measurement.TriggerTask;
import measurement.UploadComponent;
import measurement.UploadQueue;
import measurement.UploadState;
import measurement.UploadStore;

import app.games.ShortcutInfo;
import playgames.ShortcutsClient;
import playgames.ShortcutsResult;

import scroll.ListAutoScroller;
import scroll.ScrollAnimator;

import shortcuts.ExecutorPool;

import tasks.TaskContinuationDispatcher;

import ui.DisplayUtils;

import widget.DropDownList;
import widget.OverflowMenuPresenter;

import worker.ShortcutSyncCall;
import worker.WorkResult;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Lock;

/**
 * Runnable that performs one of several unrelated tasks, selected by {@code kind}, on {@code target}.
 */
public final class TaskDispatcher implements Runnable {
	/**
	 * Selects the branch run takes; any value outside 0 to 28, negatives included, falls to the
	 * default branch.
	 */
	public final int kind;
	/**
	 * Read only through casts in run, so a target whose type does not match the branch for kind
	 * fails with ClassCastException when the task runs, not when it is built.
	 */
	public final Object target;

	public TaskDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
	/**
	 * Always selects branch 16, which builds and starts the upload components of the given
	 * service.
	 */
	public TaskDispatcher(MeasurementServiceImpl service, ExecutorPool pool) {
		this.kind = 16;
		this.target = service;
	}
	/**
	 * Always selects branch 12, which starts uploads on the worker's service.
	 */
	public TaskDispatcher(MeasurementUploadWorker worker, boolean flag) {
		this.kind = 12;
		this.target = worker;
	}

	/**
	 * Valid only when target is an InvalidationTrackerOwner. Column 0 of each logged row is read
	 * as a table id into a HashSet, so rows 2, 2 and 5 give {2, 5}. The cursor is closed in
	 * finally, so a failing read does not leak it.
	 */
	public HashSet collectInvalidatedTableIds() {
		HashSet ids = new HashSet();
		Cursor cursor = ((InvalidationTrackerOwner) target).database.i(new RawQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 5));
		try {
			while (cursor.moveToNext()) {
				int tableId = cursor.getInt(0);
				ids.add(tableId);
			}
		} finally {
			cursor.close();
		}
		// The cleanup statement runs only when at least one id was found, so a tracker with
		// nothing pending issues no write.
		if (!ids.isEmpty()) {
			((InvalidationTrackerOwner) target).cleanupStatement.executeUpdateDelete();
		}
		return ids;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				// The refresh goes ahead only if the owner is initialized, a refresh is pending
				// and no transaction is open on the writable database.
				InvalidationTrackerOwner owner = (InvalidationTrackerOwner) target;
				// Collect the invalidated table ids while holding the database's read lock.
				Lock readLock = owner.database.h.readLock();
				Set invalidatedIds = null;
				try {
					// The lock is taken inside the try, so each early return below still releases
					// it in finally.
					readLock.lock();
					if (!owner.ensureInitialized()) {
						return;
					}
					// Only one run per raised flag gets past this check, and the flag stays
					// cleared even when the transaction check below then returns.
					if (!owner.pendingRefresh.compareAndSet(true, false)) {
						return;
					}
					if (owner.database.c.getWritableDatabase().delegate.inTransaction()) {
						return;
					}
					WorkDatabase database = owner.database;
					// When f is set, the read and the cleanup update share one transaction, so the
					// cleanup commits only together with a successful read.
					if (database.f) {
						SqliteDatabaseWrapper wrapper = database.c.getWritableDatabase();
						wrapper.beginTransaction();
						try {
							invalidatedIds = collectInvalidatedTableIds();
							wrapper.setTransactionSuccessful();
						} finally {
							wrapper.endTransaction();
						}
					} else {
						invalidatedIds = collectInvalidatedTableIds();
					}
				} catch (IllegalStateException e) {
					Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
				} catch (SQLiteException e) {
					Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
				} finally {
					readLock.unlock();
				}
				// Observers are reached only when the read succeeded and found at least one id.
				if (invalidatedIds != null && !invalidatedIds.isEmpty()) {
					synchronized (owner.observers) {
						SafeIterator iterator = owner.observers.iterator();
						if (iterator.hasNext()) {
							// Any registered observer ends here in a NullPointerException.
							Objects.requireNonNull(iterator.next().getValue());
							throw null;
						}
					}
				}
				return;
			}
			// The two exceptions caught below are swallowed only when their message matches the
			// exact text; every other failure is rethrown.
			case 1: {
				try {
					ComponentActivity.access$001((ComponentActivity) target);
				} catch (IllegalStateException e) {
					if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
						throw e;
					}
				} catch (NullPointerException e) {
					if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
						throw e;
					}
				}
				return;
			}
			case 2: {
				// Forwards the dismissal to the fragment's listener together with its dialog.
				DialogFragment dialogFragment = (DialogFragment) target;
				dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
				return;
			}
			case 3: {
				((Fragment) target).startPostponedEnterTransition();
				return;
			}
			case 4: {
				((FragmentManager) target).execPendingTransactions();
				throw null;
			}
			case 5: {
				LiveData liveData = (LiveData) target;
				Object pendingValue;
				// The pending value is taken and replaced by NOT_SET under the lock, so a
				// value posted concurrently is handed over exactly once; delivery then happens
				// outside the lock.
				synchronized (liveData.mDataLock) {
					pendingValue = liveData.mPendingData;
					liveData.mPendingData = LiveData.NOT_SET;
				}
				liveData.setValue(pendingValue);
				return;
			}
			case 6: {
				// The scheduled flag is cleared before the flush, under the same lock, so once
				// this flush ends the state reads as having no flush scheduled.
				EventFlushState flushState = (EventFlushState) target;
				synchronized (flushState.lock) {
					flushState.flushScheduled = false;
					flushState.flush();
				}
				return;
			}
			case 7: {
				// trySetException has no effect on a task that is already complete; the check only
				// avoids creating the exception. A task that finished before this timer fires
				// keeps its result.
				TaskCompletionSource source = (TaskCompletionSource) target;
				if (!source.getTask().isComplete()) {
					source.trySetException(new TimeoutException("Timed out."));
				}
				return;
			}
			case 8: {
				ListAutoScroller autoScroller = (ListAutoScroller) target;
				DropDownList list = autoScroller.target;
				ScrollAnimator scroller = autoScroller.scroller;
				// Each frame runs only while animating is set; clearing it ends the self-reposting
				// loop.
				if (autoScroller.animating) {
					// A reset starts a new run: the start time and the delta base are set to now,
					// stopTime -1 means no stop has been requested, and stopValue is set to 0.5.
					if (autoScroller.needsReset) {
						autoScroller.needsReset = false;
						long now = AnimationUtils.currentAnimationTimeMillis();
						scroller.startTime = now;
						scroller.stopTime = -1L;
						scroller.deltaTime = now;
						scroller.stopValue = 0.5f;
					}
					// Scrolling continues while no stop time is set, or while the ramp-down after
					// the stop time is still running. Example: with stopTime 1000 and
					// rampDownDuration 500, frames continue until time 1500.
					if (scroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + scroller.rampDownDuration) {
						if (autoScroller.shouldAnimate()) {
							// A synthetic ACTION_CANCEL is sent once so the list drops
							// any touch gesture it was tracking before it is scrolled by code.
							if (autoScroller.needsCancel) {
								autoScroller.needsCancel = false;
								long uptimeMillis = SystemClock.uptimeMillis();
								MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
								list.onTouchEvent(cancelEvent);
								cancelEvent.recycle();
							}
							// A zero deltaTime means start() never set the delta base, so no delta
							// can be computed.
							if (scroller.deltaTime != 0) {
								long now = AnimationUtils.currentAnimationTimeMillis();
								float value = scroller.getValueAt(now);
								long elapsed = now - scroller.deltaTime;
								scroller.deltaTime = now;
								// 4v − 4v² equals 4v(1 − v), which is 0 at v = 0 and v = 1 and
								// peaks at 1 for v = 0.5. Example: 16 ms elapsed, v = 0.5 and
								// targetVelocity 2 give 16 × 1 × 2 = 32 px.
								int delta = (int) (elapsed * (value * 4f + -4f * value * value) * scroller.targetVelocity);
								autoScroller.listView.scrollListBy(delta);
								// Reposting this same instance runs the next frame on the next
								// animation tick, with the same kind and target.
								list.postOnAnimation(this);
								return;
							}
							DebugLog.fail("Cannot compute scroll delta before calling start()");
							return;
						}
						// The list no longer needs scrolling, so the loop ends here and does not
						// repost.
						autoScroller.animating = false;
						return;
					}
					autoScroller.animating = false;
					return;
				}
				return;
			}
			case 9: {
				// The black layer comes first in the LayerDrawable, so it is drawn under the
				// bitmap and shows through its transparent areas.
				ColorDrawable blackDrawable = new ColorDrawable(Color.BLACK);
				FullScreenImageView imageView = ((FullScreenImageHost) target).imageView;
				LayerDrawable layers = new LayerDrawable(new Drawable[] {blackDrawable, new BitmapDrawable(imageView.getResources(), imageView.bitmap)});
				imageView.setBackground(layers);
				return;
			}
			case 10: {
				DropDownList listView = (DropDownList) target;
				// The pending hover runnable is cleared before the refresh, so
				// drawableStateChanged sees no hover still queued.
				listView.resolveHoverRunnable = null;
				listView.drawableStateChanged();
				return;
			}
			case 11: {
				// The overflow menu opens only when the toolbar has a menu view with a presenter;
				// otherwise nothing happens.
				ActionMenuView menuView = ((Toolbar) target).a;
				if (menuView != null) {
					OverflowMenuPresenter presenter = menuView.I;
					if (presenter != null) {
						presenter.showOverflowMenu();
					}
				}
				return;
			}
			case 12: {
				((MeasurementUploadWorker) target).service.startUploads();
				return;
			}
			case 13: {
				MeasurementEventHelper eventHelper = ((MeasurementServiceConnection) target).eventHelper;
				// The disconnect handler gets a ComponentName built from the app context and the
				// measurement service's class name.
				ComponentName componentName = new ComponentName(eventHelper.app.context, "com.google.android.gms.measurement.AppMeasurementService");
				eventHelper.handleServiceDisconnected(componentName);
				return;
			}
			case 14: {
				MeasurementEventHelper eventHelper = ((MeasurementServiceConnection) ((vt0) target).c).eventHelper;
				MeasurementScheduler scheduler = eventHelper.app.scheduler;
				// The scheduler must be ready before a task is posted to it; the task itself runs
				// later on the scheduler.
				MeasurementAppContext.ensureReady(scheduler);
				scheduler.post(new EventHelperTask(eventHelper, 0));
				return;
			}
			case 15: {
				BackgroundEvent event = (BackgroundEvent) target;
				// Handles the app going to the background. It logs the change, marks both the
				// background helper and the tracker as in background, flushes unless flushing is
				// deferred, sends app metadata to the service, and can schedule a batch upload.
				SessionTracker tracker = event.owner.tracker;
				tracker.checkOnWorkerThread();
				MeasurementAppContext app = tracker.app;
				MeasurementLogger logger = app.logger;
				Context context = app.context;
				MeasurementAppContext.ensureReady(logger);
				logger.info.log("Application going to the background");
				MeasurementAppBackgroundHelper backgroundHelper = app.backgroundHelper;
				MeasurementAppContext.ensureNotNull(backgroundHelper);
				backgroundHelper.inBackground.set(true);
				tracker.checkOnWorkerThread();
				tracker.inBackground = true;
				MeasurementConfig config = app.config;
				// Unless deferred flushing is configured, the flush handler is called with the
				// event's elapsed time, and its session timer is cancelled.
				if (!config.isDeferredFlush()) {
					long elapsed = event.elapsedRealtime;
					g6 flushHandler = tracker.flushHandler;
					flushHandler.b(elapsed, false, false);
					((SessionTimer) flushHandler.c).cancel();
				}
				long backgroundedAt = event.backgroundedAt;
				MeasurementAppContext.ensureReady(logger);
				logger.verbose.logWithValue(backgroundedAt, "Application backgrounded at: timestamp_millis");
				MeasurementTriggerHelper triggerHelper = app.triggerHelper;
				MeasurementAppContext.ensureInitialized(triggerHelper);
				triggerHelper.checkOnWorkerThread();
				MeasurementAppContext helperApp = triggerHelper.app;
				triggerHelper.checkInitialized();
				MeasurementEventHelper eventHelper = helperApp.getEventHelper();
				eventHelper.checkOnWorkerThread();
				eventHelper.checkInitialized();
				sendAppInfo:
				{
					// A connected service older than version 242600 does not get the app metadata.
					if (eventHelper.isConnected()) {
						MeasurementUtils serviceUtils = eventHelper.app.utils;
						MeasurementAppContext.ensureNotNull(serviceUtils);
						if (serviceUtils.getServiceVersion() < 242600) break sendAppInfo;
					}
					// Reached when no service is connected, or when the connected one is at
					// version 242600 or newer.
					MeasurementEventHelper serviceHelper = helperApp.getEventHelper();
					serviceHelper.checkOnWorkerThread();
					serviceHelper.checkInitialized();
					AppMetadata appMetadata = serviceHelper.getAppInfo(true);
					serviceHelper.runOnService(new ServiceTask(serviceHelper, appMetadata, 1));
				}
				if (config.isEnabled(null, ConfigFlags.SGTM_UPLOAD_ENABLED)) {
					MeasurementUtils utils = app.utils;
					MeasurementAppContext.ensureNotNull(utils);
					String packageName = context.getPackageName();
					long minimumLatency;
					// A server override for this package fixes the latency at 1000 ms. Otherwise
					// the per-package SGTM_UPLOAD_MIN_LATENCY flag supplies the value.
					if (utils.hasServerOverride(packageName, config.serverConfig)) {
						minimumLatency = 1000L;
					} else {
						String appPackageName = context.getPackageName();
						minimumLatency = config.getLong(appPackageName, ConfigFlags.SGTM_UPLOAD_MIN_LATENCY);
					}
					MeasurementAppContext.ensureReady(logger);
					logger.debug.logWithValue(minimumLatency, "[sgtm] Scheduling batch upload with minimum latency in millis");
					MeasurementAppContext.ensureStarted(app.uploadScheduler);
					app.uploadScheduler.schedule(minimumLatency);
				}
				return;
			}
			case 16: {
				// Builds the upload components in a fixed order: runnable, controller, config
				// source, state, queue, component, store and worker. It then marks the service
				// initialized, runs the cleanup passes, records the first run time and starts
				// uploads.
				MeasurementServiceImpl service = (MeasurementServiceImpl) target;
				service.getScheduler().checkOnWorkerThread();
				service.uploadRunnable = new MeasurementUploadRunnable(service);
				MeasurementUploadController uploadController = new MeasurementUploadController(service);
				uploadController.initialize();
				service.uploadController = uploadController;
				ConfigSource configSource = service.configSource;
				MeasurementConfig config = service.getConfig();
				Preconditions.checkNotNull(configSource);
				config.source = configSource;
				UploadState uploadState = new UploadState(service);
				uploadState.initialize();
				service.uploadState = uploadState;
				UploadQueue uploadQueue = new UploadQueue(service);
				uploadQueue.initialize();
				service.uploadQueue = uploadQueue;
				UploadComponent uploadComponent = new UploadComponent(service, 1);
				uploadComponent.initialize();
				service.uploadComponent = uploadComponent;
				UploadStore uploadStore = new UploadStore(service);
				uploadStore.initialize();
				service.uploadStore = uploadStore;
				service.uploadWorker = new MeasurementUploadWorker(service);
				// A mismatch between registered and initialized counts is only logged;
				// initialization still goes ahead and sets initialized.
				if (service.registeredComponents != service.initializedComponents) {
					service.getLogger().error.logWithValues(service.registeredComponents, service.initializedComponents, "Not all upload components initialized");
				}
				service.initialized.set(true);
				service.getLogger().debug.log("UploadController is now fully initialized");
				service.getScheduler().checkOnWorkerThread();
				MeasurementUploadController controller = service.uploadController;
				MeasurementServiceImpl.ensureInitializedComponent(controller);
				controller.deleteExpiredData();
				MeasurementUploadController cleanupController = service.uploadController;
				MeasurementServiceImpl.ensureInitializedComponent(cleanupController);
				cleanupController.checkOnWorkerThread();
				cleanupController.checkInitialized();
				if (cleanupController.databaseExists()) {
					ConfigFlag maxAge = ConfigFlags.TRIGGER_URI_MAX_AGE;
					// A max age of 0 turns off the stale trigger URI cleanup.
					if (((Long) maxAge.get(null)).longValue() != 0L) {
						SQLiteDatabase database = cleanupController.getDatabase();
						MeasurementAppContext app = cleanupController.app;
						Objects.requireNonNull(app.clock);
						// abs() deletes rows whose time differs from now by more than the max age
						// in either direction. Example: now 100000 and max age 1000 delete rows
						// stamped 98000 and 102000, but keep 99500.
						int deleted = database.delete(
								"trigger_uris",
								"abs(timestamp_millis - ?) > cast(? as integer)",
								new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
						if (deleted > 0) {
							MeasurementLogger logger = app.logger;
							MeasurementAppContext.ensureReady(logger);
							logger.debug.logWithValue(deleted, "Deleted stale trigger uris. rowsDeleted");
						}
					}
				}
				// A stored 0 means the first run was never recorded, so the time is written only
				// once.
				if (service.uploadState.firstRunTime.get() == 0L) {
					LongPreference firstRunTime = service.uploadState.firstRunTime;
					Objects.requireNonNull(service.getClock());
					firstRunTime.set(System.currentTimeMillis());
				}
				// Uploads start only after every component above is assigned and the expired data
				// is removed.
				service.startUploads();
				return;
			}
			case 17: {
				MeasurementAppContext app = (MeasurementAppContext) ((jg) target).b;
				MeasurementAppContext.ensureStarted(app.uploadScheduler);
				// Schedules an upload using the delay from the UPLOAD_DELAY flag.
				app.uploadScheduler.schedule((Long) ConfigFlags.UPLOAD_DELAY.get(null));
				return;
			}
			case 18: {
				MeasurementAppContext app = (MeasurementAppContext) target;
				MeasurementUtils utils = app.utils;
				MeasurementTriggerHelper triggerHelper = app.triggerHelper;
				MeasurementAppContext.ensureNotNull(utils);
				utils.checkOnWorkerThread();
				// Only an eligibility of exactly 1 registers a trigger; any other value logs a
				// warning and returns.
				if (utils.getTriggerEligibility() == 1L) {
					MeasurementAppContext.ensureInitialized(triggerHelper);
					triggerHelper.checkOnWorkerThread();
					TriggerObserver observer = triggerHelper.observer;
					// Any existing observer is cancelled before a new trigger task starts on its
					// own thread.
					if (observer != null) {
						observer.cancel();
					}
					MeasurementAppContext.ensureInitialized(triggerHelper);
					TriggerTask triggerTask = new TriggerTask(triggerHelper, 3);
					Thread thread = new Thread(triggerTask);
					thread.start();
					return;
				}
				MeasurementLogger logger = app.logger;
				MeasurementAppContext.ensureReady(logger);
				logger.warn.log("registerTrigger called but app not eligible");
				return;
			}
			case 19: {
				LoadingPanel panel = (LoadingPanel) target;
				Activity activity = panel.activity;
				View loadingView = panel.loadingView;
				// Does nothing until a loading view exists. In picture-in-picture mode the view is
				// hidden rather than resized.
				if (loadingView != null) {
					if (activity.isInPictureInPictureMode()) {
						panel.hideLoadingView();
					} else {
						try {
							WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) loadingView.getLayoutParams();
							if (layoutParams != null) {
								// At most 60% of the screen height, and at most 640dp wide on wide screens.
								Resources resources = activity.getResources();
								int loadingHeight = resources.getDimensionPixelSize(R.dimen.sdk_hsdp_loading_ui_height);
								// Example: a 2000 px screen caps the height at 1200 px, so a 1500
								// px loading height becomes 1200 px.
								int maxHeight = (int) (DisplayUtils.getScreenHeight(activity) * 0.6f);
								layoutParams.height = Math.min(loadingHeight, maxHeight);
								if (activity.getResources().getConfiguration().screenWidthDp > 640) {
									layoutParams.width = DisplayUtils.dpToPx(activity, 640);
								} else {
									// Narrow screens use the full width,
									// while screens wider than 640dp get a fixed 640dp width.
									layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
								}
								panel.windowManager.updateViewLayout(loadingView, layoutParams);
								Log.i("HsdpLoadingPanel", "updateLoadingView: updated window size.");
							}
						} catch (RuntimeException e) {
							Log.e("HsdpLoadingPanel", "updateLoadingView: error updating window size.", e);
						}
					}
				}
				return;
			}
			case 20: {
				ServiceConnectionManager manager = ((ServiceConnectionHandler) target).manager;
				// The death recipient is unlinked before the service reference is cleared, so the
				// dead binder can no longer call back into this manager.
				if (manager.service != null) {
					if (Log.isLoggable("ServiceConnMgrImpl", Log.INFO)) {
						Log.i("ServiceConnMgrImpl", "unlinkToDeath");
					}
					IInterface service = manager.service;
					Objects.requireNonNull(service);
					service.asBinder().unlinkToDeath(manager.deathRecipient, 0);
					manager.service = null;
					Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in onServiceDisconnected()");
					manager.notifyDisconnected();
				}
				// Cleared whether or not a service was connected, so the manager counts as unbound
				// after any disconnect.
				manager.bound = false;
				return;
			}
			case 21: {
				// Removal goes through the iterator, which avoids ConcurrentModificationException
				// while the map empties. Each overlay is dismissed with code 4.
				Iterator iterator = ((HsdpClient) target).overlays.values().iterator();
				while (iterator.hasNext()) {
					((HsdpOverlay) iterator.next()).dismiss(4);
					iterator.remove();
				}
				Log.d("HsdpClientImpl", "HSDP overlays: empty");
				return;
			}
			case 22: {
				Worker worker = (Worker) target;
				// The future completes with either the result of doWork or any Throwable it
				// throws, Errors included.
				try {
					WorkResult result = worker.doWork();
					worker.f_2.set(result);
				} catch (Throwable e) {
					worker.f_2.setException(e);
				}
				return;
			}
			case 23: {
				// Branches 23 to 26 notify an ad listener in the same way: a null listener is
				// skipped, and a RemoteException is logged, not rethrown.
				zzbh listener = ((AdRequestHolder) target).client.a;
				if (listener != null) {
					try {
						listener.zzb(1);
					} catch (RemoteException e) {
						zzo.zzj("Could not notify onAdFailedToLoad event.", e);
					}
				}
				return;
			}
			case 24: {
				zzbh listener = ((zzfh) target).a;
				if (listener != null) {
					try {
						listener.zzb(1);
					} catch (RemoteException e) {
						zzo.zzj("Could not notify onAdFailedToLoad event.", e);
					}
				}
				return;
			}
			case 25: {
				as listener = ((zzfj) target).a;
				if (listener != null) {
					try {
						// Reports completion with an empty list.
						listener.h0(Collections.EMPTY_LIST);
					} catch (RemoteException e) {
						zzo.zzj("Could not notify onComplete event.", e);
					}
				}
				return;
			}
			case 26: {
				vy listener = (vy) target;
				// A null target skips the call.
				if (listener != null) {
					try {
						listener.zzf(1);
					} catch (RemoteException e) {
						zzo.zzl("#007 Could not call remote method.", e);
					}
				}
				return;
			}
			case 27: {
				ExecutorPool pool = (ExecutorPool) target;
				DirectExecutor executor = DirectExecutor.INSTANCE;
				Context context = pool.context;
				// Without a ShortcutManager nothing happens and no task is created.
				ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
				if (shortcutManager != null) {
					ShortcutInfo config = ShortcutUtils.loadShortcutInfo(context);
					ArrayImmutableList dynamicShortcuts = ExecutorPool.wrapShortcuts(shortcutManager.getDynamicShortcuts());
					ArrayImmutableList pinnedShortcuts = ExecutorPool.wrapShortcuts(shortcutManager.getPinnedShortcuts());
					Task task;
					// When the loaded info has at least one entry, the remote sync call receives
					// the current dynamic and pinned shortcuts, and its result is mapped by the
					// continuation. Otherwise the filtered local lists are wrapped into a result
					// that is already complete.
					if (config != null && config.count > 0) {
						Api api = ShortcutsClient.API;
						Api.ApiOptions.NoOptions options = Api.ApiOptions.NO_OPTIONS;
						GoogleApi.Settings settings = GoogleApi.Settings.DEFAULT_SETTINGS;
						ShortcutsClient client = new ShortcutsClient(context, api, options, settings);
						task = client.doRead(TaskApiCall.builder()
										.setMethodKey(6744)
										.setFeatures(zzd.zzg)
										.setAutoResolveMissingFeatures(false)
										.run(new ShortcutSyncCall(client, config, dynamicShortcuts, pinnedShortcuts))
										.build())
								.continueWith(executor, new TaskContinuationDispatcher(dynamicShortcuts, 13, pinnedShortcuts));
					} else {
						ArrayImmutableList dynamicList = ExecutorPool.filterShortcuts(dynamicShortcuts);
						ArrayImmutableList empty = ArrayImmutableList.EMPTY;
						ArrayImmutableList pinnedList = ExecutorPool.filterShortcuts(pinnedShortcuts);
						task = Tasks.forResult(new ShortcutsResult(dynamicList, empty, pinnedList, empty));
					}
					// On either path, a successful result is applied to the ShortcutManager on the
					// direct executor, so the listener runs on the thread that completes the task.
					task.addOnSuccessListener(executor, new ShortcutUpdateListener(shortcutManager));
				}
				return;
			}
			case 28: {
				PlayGamesAppShortcutsActivity activity = (PlayGamesAppShortcutsActivity) target;
				int requestCode = 1005000001;
				// The activity launches its stored intent for a result, finishes, and then ends
				// the whole process with System.exit(0).
				Intent intent = activity.a;
				activity.startActivityForResult(intent, requestCode);
				activity.finish();
				System.exit(0);
				return;
			}
			default: {
				zzac overlay = (zzac) target;
				// finish is called on b only when the target's g flag is set; otherwise this
				// branch does nothing.
				if (overlay.g) {
					overlay.b.finish();
				}
				return;
			}
		}
	}
}
