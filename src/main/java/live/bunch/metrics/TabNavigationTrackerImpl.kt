/*
 * Turns tab focus and visibility changes into tab entered and tab exited metrics events for one
 * tabs root. setRootMetadata must be called exactly once, before the other two methods, which fail
 * without it. The object keeps the focused tab, whether the tabs are visible, and the time mark of
 * the last enter, and each exit event takes its duration from that mark, or 0 when there is none.
 * No events are sent until a tab has been focused, and focus changes while the tabs are hidden
 * only record the new tab.
 */
package live.bunch.metrics

import amplitude.ampli.TabsTabEntered
import amplitude.ampli.TabsTabExited
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TabNavigationTrackerImpl(
    private val timeSource: TimeSource = TimeSource.Monotonic
) : TabNavigationTracker, KoinComponent {

    private val metricsTracker: MetricsTracker by inject()

    private var rootMetadata: ScreenMetadata? = null

    private var becameVisible: TimeMark? = null
    private var visible: Boolean = false
    private var tabName: String? = null

    override fun setRootMetadata(metadata: ScreenMetadata) {
        check(this.rootMetadata == null) { "setRootMetadata should only be called once" }
        this.rootMetadata = metadata
    }

    override fun onTabsVisibilityChanged(visible: Boolean) {
        checkNotNull(this.rootMetadata) { "setRootMetadata should be called beforehand" }

        // A repeated visibility value sends nothing, so a tab is not entered or exited twice in a
        // row.
        if (visible == this.visible) return

        this.visible = visible

        // visible is stored before this return, so a tab focused later still knows whether to send
        // its enter event.
        val tabName = this.tabName ?: return // do not send any actions if tab wasn't specified yet

        if (visible) {
            // screen became visible
            becameVisible = timeSource.markNow()
            metricsTracker.track(
                TabsTabEntered(screenName = rootMetadata!!.screenName, tabName = tabName, previousTabName = null)
            )
        } else {
            // screen became hidden
            metricsTracker.track(
                TabsTabExited(
                    durationMilliseconds = becameVisible?.elapsedNow()?.inWholeMilliseconds?.toInt() ?: 0,
                    screenName = rootMetadata!!.screenName,
                    tabName = tabName
                )
            )
        }
    }

    override fun onTabFocused(tabName: String) {
        checkNotNull(this.rootMetadata) { "setRootMetadata should be called beforehand" }

        if (tabName == this.tabName) return

        val prevTabName = this.tabName

        // While the tabs are hidden only the name is recorded, and the next change to visible
        // sends the enter event for it.
        if (visible) {
            if (prevTabName != null) {
                metricsTracker.track(
                    TabsTabExited(
                        durationMilliseconds = becameVisible?.elapsedNow()?.inWholeMilliseconds?.toInt() ?: 0,
                        screenName = rootMetadata!!.screenName,
                        tabName = prevTabName
                    )
                )
            }
            metricsTracker.track(
                TabsTabEntered(
                    screenName = rootMetadata!!.screenName,
                    tabName = tabName,
                    previousTabName = prevTabName
                )
            )
            // allow calculate visible duration between tab enter/exit
            becameVisible = timeSource.markNow()
        }

        this.tabName = tabName
    }
}
