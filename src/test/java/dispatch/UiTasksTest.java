/*
 * Runs TaskDispatcher, built from an integer selector and a target object, through the UI tasks
 * each selector performs, and checks the visible effects under Robolectric. Each test builds a
 * real activity, view, fragment, dialog or service connection, sets the fields the task reads,
 * calls run() one or more times and then asserts on the target's state. Several tests call run()
 * before the target is fully set up, to show the task then completes without throwing. The shared
 * activity comes from a field initializer, so each test method gets its own instance.
 */
package dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.PopupMenu;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import hsdp.HsdpClient;
import hsdp.HsdpOverlay;
import hsdp.ServiceConnectionManager;
import image.FullScreenImageHost;
import image.FullScreenImageView;
import loading.LoadingPanel;
import scroll.ListAutoScroller;
import widget.DropDownList;
import widget.OverflowMenuPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UiTasksTest {
    /**
     * Lets a test choose what the back press does: when error is set, onBackPressed throws it, so
     * the back task's exception handling can be probed. With error null it falls through to the
     * normal handling, which the first test expects to finish the activity.
     */
    public static class BackActivity extends ComponentActivity {
        RuntimeException error;

        @Override
        public void onBackPressed() {
            if (error != null) throw error;
            super.onBackPressed();
        }
    }

    /**
     * Records each scrollListBy distance in order and counts ACTION_CANCEL touch events, then
     * passes both on to the real list. The auto-scroll test uses these records to see how far each
     * frame moved the list and how many times the touch was cancelled.
     */
    static class RecordingList extends DropDownList {
        final List<Integer> scrolls = new ArrayList<>();
        int cancels;

        RecordingList(Activity activity) {
            super(activity);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_CANCEL) cancels++;
            return super.onTouchEvent(event);
        }

        @Override
        public void scrollListBy(int y) {
            scrolls.add(y);
            super.scrollListBy(y);
        }
    }

    /**
     * setup() takes the activity through create, start and resume. JUnit makes a new test object
     * for every test method, so no test sees another's activity, window views or
     * picture-in-picture mode.
     */
    private final BackActivity activity = Robolectric.buildActivity(BackActivity.class).setup().get();

    /**
     * Selector 1 performs the back press. The two exceptions carrying these exact messages must be
     * swallowed by run(), while the same types with any other message, or with no message at all,
     * must escape. Clearing error at the end lets the press reach the activity, which is then
     * finishing.
     */
    @Test
    public void backPressClosesActivityAndOnlyTwoKnownErrorsAreSwallowed() {
        TaskDispatcher back = new TaskDispatcher(1, activity);
        activity.error = new IllegalStateException("Can not perform this action after onSaveInstanceState");
        back.run();
        activity.error = new NullPointerException("Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference");
        back.run();
        // Same exception type but a different message: the filter matches on the message, so this
        // one propagates.
        activity.error = new IllegalStateException("other");
        assertThrows(IllegalStateException.class, back::run);
        activity.error = new NullPointerException();
        assertThrows(NullPointerException.class, back::run);
        activity.error = null;
        back.run();
        assertTrue(activity.isFinishing());
    }

    /**
     * With a zero ramp-up and a target velocity of 2, two frames 16 ms apart scroll 0 and then 32,
     * which is 2 × 16. A single cancel arrives across both frames. Once the 100 ms ramp-down has
     * run out, a later frame stops the animation without scrolling again.
     */
    @Test
    public void autoScrollRampsCancelsTouchOnceAndStopsAfterRampDown() {
        RecordingList list = new RecordingList(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(50, "item")));
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 200);
        ListAutoScroller autoScroller = new ListAutoScroller(list);
        autoScroller.scroller.rampUpDuration = 0;
        autoScroller.scroller.rampDownDuration = 100;
        autoScroller.scroller.targetVelocity = 2f;
        // Starts the scroller in the running state with a pending reset and a pending touch
        // cancel; the count of 1 below shows the cancel is sent only once across the two frames.
        autoScroller.animating = autoScroller.needsReset = autoScroller.needsCancel = true;
        TaskDispatcher frame = new TaskDispatcher(8, autoScroller);
        frame.run();
        // Under Robolectric, SystemClock runs on the test's paused clock, and sleep advances it by
        // exactly 16 ms, so the second frame sees that much elapsed time.
        SystemClock.sleep(16);
        frame.run();
        // The first frame scrolls 0 because no time has passed yet; the second scrolls 32,
        // velocity 2 times 16 ms.
        assertEquals(List.of(0, 32), list.scrolls);
        assertEquals(1, list.cancels);
        // Setting stopTime to now starts the 100 ms ramp-down. Sleeping 101 ms puts the next frame
        // just past its end.
        autoScroller.scroller.stopTime = SystemClock.uptimeMillis();
        SystemClock.sleep(101);
        frame.run();
        assertFalse(autoScroller.animating);
        // Still two entries: the frame that stops the animation adds no scroll.
        assertEquals(2, list.scrolls.size());
    }

    /**
     * Selector 10 clears resolveHoverRunnable and refreshes the drawable state. While the runnable
     * is set, setPressed(true) does not reach the background's state, as the first assertion
     * shows. After the task runs, the runnable is null and the pressed state reaches the
     * background.
     */
    @Test
    public void clearingHoverRunnableRefreshesDrawableState() {
        DropDownList list = new DropDownList(activity);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(0xffff0000));
        list.setBackground(background);
        list.resolveHoverRunnable = () -> { };
        list.setPressed(true);
        assertFalse(Arrays.stream(background.getState()).anyMatch(s -> s == android.R.attr.state_pressed));
        new TaskDispatcher(10, list).run();
        assertNull(list.resolveHoverRunnable);
        assertTrue(Arrays.stream(background.getState()).anyMatch(s -> s == android.R.attr.state_pressed));
    }

    /**
     * Selector 11 shows the toolbar's overflow menu. The first run, with no menu view, and the
     * second, with a menu view but no presenter, must both return without throwing. Only the third
     * run, with both set, shows the popup.
     */
    @Test
    public void toolbarShowsOverflowOnlyWithMenuViewAndPresenter() {
        Toolbar toolbar = new Toolbar(activity);
        activity.setContentView(toolbar);
        new TaskDispatcher(11, toolbar).run();
        ActionMenuView menuView = new ActionMenuView(activity);
        toolbar.a = menuView;
        toolbar.addView(menuView);
        new TaskDispatcher(11, toolbar).run();
        PopupMenu overflow = new PopupMenu(activity, menuView);
        overflow.getMenu().add("Settings");
        menuView.I = new OverflowMenuPresenter(overflow);
        new TaskDispatcher(11, toolbar).run();
        assertTrue(shadowOf(overflow).isShowing());
    }

    /**
     * Selector 9 gives the image view a two-layer background: an opaque black color at index 0 and
     * the view's own bitmap, as the same object, drawn on top at index 1.
     */
    @Test
    public void fullScreenImageHasBlackLayerUnderBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        FullScreenImageView view = new FullScreenImageView(activity, bitmap);
        new TaskDispatcher(9, new FullScreenImageHost(view)).run();
        LayerDrawable layers = (LayerDrawable) view.getBackground();
        assertEquals(0xff000000, ((ColorDrawable) layers.getDrawable(0)).getColor());
        assertSame(bitmap, ((BitmapDrawable) layers.getDrawable(1)).getBitmap());
    }

    /**
     * Adds a plain 100 x 100 view to the activity's window manager so it carries window layout
     * params. It then wraps the view in a LoadingPanel and runs selector 19, which resizes or
     * hides the view for the current screen. The panel is returned so callers can read the
     * adjusted params.
     */
    private LoadingPanel showLoadingPanel() {
        View loadingView = new View(activity);
        activity.getWindowManager().addView(loadingView, new WindowManager.LayoutParams(100, 100, WindowManager.LayoutParams.TYPE_APPLICATION, 0, 0));
        LoadingPanel panel = new LoadingPanel(activity, loadingView);
        new TaskDispatcher(19, panel).run();
        return panel;
    }

    // 500dp at 4x is a 2000 px high screen; the 400dp (1600 px) panel is capped at 1200 px.
    @Test
    @Config(qualifiers = "w800dp-h500dp-xxxhdpi")
    public void loadingPanelIsCappedAt60PercentAnd640dpWide() {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) showLoadingPanel().loadingView.getLayoutParams();
        assertEquals(1200, params.height);
        // The 800 dp screen is wider than the 640 dp cap, so the width becomes 640 dp, and 640 × 4
        // = 2560 px.
        assertEquals(2560, params.width);
    }

    /**
     * At 360 dp the screen is narrower than the 640 dp cap, so the width is -1, MATCH_PARENT. A
     * panel shown after entering picture-in-picture mode sets its view to GONE instead.
     */
    @Test
    @Config(qualifiers = "w360dp-h500dp-xxxhdpi")
    public void loadingPanelIsFullWidthOnNarrowScreensAndHiddenInPip() {
        assertEquals(-1, showLoadingPanel().loadingView.getLayoutParams().width);
        activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        assertEquals(View.GONE, showLoadingPanel().loadingView.getVisibility());
    }

    /**
     * Drives the manager's ServiceConnection directly. A connect stores the service. A disconnect
     * while bound clears the service and the bound flag and calls the listener once. Running
     * selector 20 on the same connection with bound set again clears the flag without calling the
     * listener a second time.
     */
    @Test
    public void serviceDisconnectUnlinksAndNotifiesOnlyWhenConnected() {
        int[] disconnects = {0};
        ServiceConnectionManager manager = new ServiceConnectionManager(new Handler(Looper.getMainLooper()), () -> disconnects[0]++);
        ComponentName name = new ComponentName(activity, "HsdpService");
        manager.bound = true;
        manager.connection.onServiceConnected(name, new Binder());
        // The manager was given a main-looper handler; idling runs anything it posted before the
        // state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.service);
        manager.connection.onServiceDisconnected(name);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.service);
        assertFalse(manager.bound);
        assertEquals(1, disconnects[0]);
        manager.bound = true;
        new TaskDispatcher(20, manager.connection).run();
        assertFalse(manager.bound);
        assertEquals(1, disconnects[0]);
    }

    /**
     * Selector 2 dismisses the fragment's dialog, and the first run with mDialog still null must
     * return without throwing. Selector 3 ends a postponed enter transition and clears postponed.
     */
    @Test
    public void dialogFragmentDismissesItsDialogAndPostponementEnds() {
        DialogFragment fragment = new DialogFragment();
        new TaskDispatcher(2, fragment).run();
        fragment.mDialog = new Dialog(activity);
        fragment.mDialog.show();
        new TaskDispatcher(2, fragment).run();
        assertFalse(fragment.mDialog.isShowing());
        fragment.postponeEnterTransition();
        new TaskDispatcher(3, fragment).run();
        assertFalse(fragment.postponed);
    }

    /**
     * Selector 21 dismisses every overlay's dialog and then empties the overlays map.
     */
    @Test
    public void allOverlaysAreDismissedAndRemoved() {
        HsdpClient client = new HsdpClient();
        Dialog first = new Dialog(activity);
        Dialog second = new Dialog(activity);
        first.show();
        second.show();
        client.overlays.put("a", new HsdpOverlay(first));
        client.overlays.put("b", new HsdpOverlay(second));
        new TaskDispatcher(21, client).run();
        assertTrue(client.overlays.isEmpty());
        assertFalse(first.isShowing() || second.isShowing());
    }
}
