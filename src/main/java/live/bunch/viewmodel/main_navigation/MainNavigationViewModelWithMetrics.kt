/*
 * Delegates every member to the wrapped view model while reporting tab changes to the
 * UserActionTracker; top and tab bar children are wrapped with the same tracker, instance id and
 * this dotted path, so their paths nest below it.
 */
package live.bunch.viewmodel.main_navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.viewmodel.wrapViewModel

class MainNavigationViewModelWithMetrics(
    private val original: MainNavigationViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : MainNavigationViewModel, ScreenMetadataProvider {
    /**
     * With parentPath "Home" this yields "Home.MainNavigation"; an empty parent makes this segment
     * the root.
     */
    private val path = if (parentPath.isEmpty()) {
        "MainNavigation"
    } else {
        "${parentPath}.MainNavigation"
    }

    /**
     * Reads metadata, which is built from path, so path must be initialised above this block.
     */
    init {
            (original as? ScreenMetadataAware)?.setMetadata(this.metadata)
    }

    override val tabs by lazy {
        original.tabs.map { it.map { it } }
    }
    override val currentTabIndex by lazy {
        original.currentTabIndex.map { it }
    }
    override fun onCurrentTabIndexChanged(value: Int) {
        userActionTracker.userPerformedAction(
            metadata,
            "${path}.CurrentTabIndex",
            UserActionVerb.CHANGED
        )
        original.onCurrentTabIndexChanged(value)
    }
    override val topBar by lazy {
        original.topBar.wrapViewModel(userActionTracker, instanceId, path)
    }
    override val tabBar by lazy {
        original.tabBar.wrapViewModel(userActionTracker, instanceId, path)
    }
    /**
     * Built anew on each read from the last and first path segments, so "Home.MainNavigation"
     * gives "MainNavigation" and "Home".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )
}
