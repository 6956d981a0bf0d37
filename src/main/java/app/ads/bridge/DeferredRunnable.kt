package app.ads.bridge

import android.os.Bundle
import measurement.MeasurementServiceHost
import menu.MenuItemModel
import menu.MenuModel
import menu.PopupInfo

/**
 * Work a MultiModeHandler posts to run later, selected by kind. Kind 3 (hover over a cascading
 * menu item): the popup after the hovered one, if any, is closed, so the cascade ends at the
 * hovered menu; then an enabled hovered item with a submenu is performed on its menu, which opens
 * the submenu. Kind 14: the event (appId, name, params) is logged on the scheduler's thread
 * through the host's runtime.
 */
class DeferredRunnable(
    @JvmField val owner: MultiModeHandler,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
    @JvmField val flag: Boolean,
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                (first as PopupInfo?)?.menu?.close(false)
                val item = second as MenuItemModel
                // Disabled items and items without a submenu do nothing.
                if (item.enabled && item.subMenu != null) (third as MenuModel).performItemAction(item)
            }
            else -> {
                // Every kind other than 3 lands here, so owner.delegate must be a
                // MeasurementServiceHost or this cast throws.
                val runtime = (owner.delegate as MeasurementServiceHost).attachedRuntime
                // The time is read when the runnable runs, not when it was posted.
                runtime.triggerHelper.logEventAt(System.currentTimeMillis(), third as Bundle?, "app", second as String)
            }
        }
    }
}
