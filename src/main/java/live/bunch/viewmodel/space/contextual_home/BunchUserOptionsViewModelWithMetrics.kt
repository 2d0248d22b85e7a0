/*
 * Wraps a BunchUserOptionsViewModel so its flows pass through unchanged while each item tap is
 * reported to a UserActionTracker before being forwarded. Screen metadata comes from a dotted path
 * built from parentPath, and the init block pushes that metadata into the wrapped model when it is
 * ScreenMetadataAware.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class BunchUserOptionsViewModelWithMetrics(
    private val original: BunchUserOptionsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : BunchUserOptionsViewModel, ScreenMetadataProvider {
    /**
     * For example, a parentPath of "Home.Space" gives "Home.Space.BunchUserOptions", and an empty
     * one gives just "BunchUserOptions".
     */
    private val path: String = if(parentPath.isEmpty()) {
        "BunchUserOptions"
    } else {
        "${parentPath}.BunchUserOptions"
    }

    /**
     * This must stay below the path initializer, because the metadata getter reads path and would
     * see it uninitialized if the block ran first.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Rebuilt on each access: for "Home.Space.BunchUserOptions" the second argument is
     * "BunchUserOptions" (last segment) and the third is "Home" (first segment).
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )

    override val availableChoices: Flow<List<BunchUserOptionsViewModel.Choice>> by lazy {
        original.availableChoices.map { array ->
            array.map { value ->
                when(value) {
                    else -> value
                }
            }
        }
    }
    override val displayName: Flow<String> by lazy {
        original.displayName.map { value -> value }
    }

    /**
     * The tap is tracked before delegating, under a control name such as
     * "Home.BunchUserOptions.Item"; the chosen value is not part of the tracked event.
     */
    override fun onItemTapped(choice: BunchUserOptionsViewModel.Choice) {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "${path}.Item",
            verb = UserActionVerb.TAPPED,
        )
        original.onItemTapped(
            choice = choice
        )
    }
}
