/*
 * Robolectric tests for the menu glue. One test drives a cascading popup's hover listener, which
 * posts delayed main-looper messages keyed by menu: after 200 ms a hover closes the popups shown
 * after that menu and opens the item's submenu, and hovering out cancels the pending message. The
 * other tests check that the action menu callbacks close the root menu before reporting, refuse to
 * open the top-level menu, and that type 29 holds an asynchronous main-looper Handler. A shared
 * MenuCallback records every menu it is told to close or open, in order.
 */
package webview.feature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;

import app.ads.bridge.MultiModeHandler;
import menu.CascadingPopup;
import menu.MenuItemModel;
import menu.PopupInfo;
import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;
import widget.ActionMenuHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class UiMenuHandlersTest {
    private final List<Object> events = new ArrayList<>();
    /**
     * Records every menu it is told to close or open; onOpenSubMenu returns List.add's result,
     * which is always true.
     */
    private final MenuCallback recorder = new MenuCallback() {
        @Override
        public void onCloseMenu(MenuModel menu, boolean closeAll) {
            events.add(menu);
        }

        @Override
        public boolean onOpenSubMenu(MenuModel menu) {
            return events.add(menu);
        }
    };

    @Test
    public void hoverClosesTheNextPopupAndOpensTheItemsSubmenuAfter200msUnlessCancelled() {
        CascadingPopup popup = new CascadingPopup();
        MenuModel root = new MenuModel();
        MenuModel last = new MenuModel();
        last.callbacks.add(recorder);
        popup.showingMenus.add(new PopupInfo(root));
        popup.showingMenus.add(new PopupInfo(last));
        // The popup is added after the recorder, so the recorder sees a close of last before the
        // popup does.
        last.callbacks.add(popup);
        MultiModeHandler listener = new MultiModeHandler(0, (Object) popup);
        listener.onHoverEnter(root, new MenuItemModel());
        listener.onHoverEnter(last, new MenuItemModel());
        // Only the most recent hover has a pending message: hovering last removed the one posted
        // for root.
        assertFalse(popup.handler.hasMessages(0, root));
        assertTrue(popup.handler.hasMessages(0, last));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Hovering last, the final popup, closes nothing after 200 ms, and the item has no
        // submenu, so nothing is recorded.
        assertTrue(events.isEmpty());
        listener.onHoverEnter(root, new MenuItemModel());
        // At 199 ms the message is still pending; the extra 1 ms reaches the 200 ms delay, so last
        // is closed and only root's popup remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of(last), events);
        assertEquals(1, popup.showingMenus.size());
        root.callbacks.add(recorder);
        MenuItemModel parent = new MenuItemModel();
        parent.subMenu = new SubMenuModel(root, new RoboMenuItem());
        // This item has a submenu, so 200 ms later it is opened through root's callbacks, which
        // now include the recorder.
        listener.onHoverEnter(root, parent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of(last, parent.subMenu), events);
        listener.onHoverEnter(root, new MenuItemModel());
        listener.onHoverExit(root, new RoboMenuItem());
        MenuModel notShowing = new MenuModel();
        listener.onHoverEnter(notShowing, new MenuItemModel());
        // Hovering out cancels the pending message for root, and hovering a menu that is not
        // showing posts nothing.
        assertFalse(popup.handler.hasMessages(0, root) || popup.handler.hasMessages(0, notShowing));
    }

    @Test
    public void actionMenuCallbacksCloseRootFirstAndRefuseTopLevelMenu() {
        MenuModel root = new MenuModel();
        SubMenuModel sub = new SubMenuModel(root, new RoboMenuItem());
        root.callbacks.add(recorder);
        ActionMenuHelper helper = new ActionMenuHelper(root);
        MultiTypeHandler handler = new MultiTypeHandler(0, (Object) helper);
        // Closing a submenu with closeAll closes its root, which the root's recorder logs as root.
        handler.onCloseMenu(sub, true);
        assertEquals(List.of(root), events);
        helper.callback = recorder;
        handler.onCloseMenu(root, true);
        // Opening the root itself is refused and nothing is recorded, while opening a submenu
        // reaches the helper's callback and returns true.
        assertFalse(handler.onOpenSubMenu(root));
        assertTrue(handler.onOpenSubMenu(sub));
        assertEquals(List.of(root, root, sub), events);
    }

    @Test
    public void type29HoldsAsyncMainHandler() {
        // Type 29 needs no extra argument; the held Handler runs on the main looper and marks
        // every message it sends as asynchronous, as the posted message shows.
        Handler handler = (Handler) new MultiTypeHandler(29).target;
        Message message = Message.obtain(handler, () -> { });
        handler.sendMessage(message);
        assertSame(Looper.getMainLooper(), handler.getLooper());
        assertTrue(message.isAsynchronous());
    }
}
