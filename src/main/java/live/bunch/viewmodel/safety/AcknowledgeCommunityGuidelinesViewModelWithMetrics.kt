/*
 * Wraps a community-guidelines screen view model and its item view models in decorators that
 * report taps to a UserActionTracker and then call the wrapped instance. Each wrapper builds a
 * dot-separated path from its parent's path plus its own segment, and derives ScreenMetadata from
 * its instance id and that path. When built, a wrapper passes its metadata to the wrapped object
 * if that object is ScreenMetadataAware. The screen wrapper wraps each item emitted by items,
 * passing its own path and instance id down so item taps are reported under the screen. Flows pass
 * through with their values unchanged.
 */
package live.bunch.viewmodel.safety

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.viewmodel.wrapViewModel

class AcknowledgeCommunityGuidelinesViewModelWithMetrics(
    private val original: AcknowledgeCommunityGuidelinesViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : AcknowledgeCommunityGuidelinesViewModel, ScreenMetadataProvider {

    /**
     * With an empty parentPath the path is just "AcknowledgeCommunityGuidelines"; with parent
     * "Home" it becomes "Home.AcknowledgeCommunityGuidelines".
     */
    private val path = if(parentPath.isEmpty()) "AcknowledgeCommunityGuidelines" else "$parentPath.AcknowledgeCommunityGuidelines"

    override val metadata: ScreenMetadata
        get() {
            // Rebuilt on every read. The last path segment is the second argument and the first
            // segment is the third; for "Home.AcknowledgeCommunityGuidelines" those are
            // "AcknowledgeCommunityGuidelines" and "Home". With no parent, both are the same word.
            return ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
        }

    class NudityProhibitedItemViewModelWithMetrics(
        private val original: AcknowledgeCommunityGuidelinesViewModel.NudityProhibitedItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : AcknowledgeCommunityGuidelinesViewModel.NudityProhibitedItemViewModel, ScreenMetadataProvider {

        private val path = if(parentPath.isEmpty()) "NudityProhibitedItem" else "$parentPath.NudityProhibitedItem"

        /**
         * Initializers run in declaration order, so path is already set when this block reads
         * metadata.
         */
        init {
            if(original is ScreenMetadataAware) {
                original.metadata = this.metadata
            }
        }

        override val metadata: ScreenMetadata
            get() {
                return ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
            }

        override fun onItemTapped() {
            // The tap is recorded before delegating, so it is tracked even if the wrapped handler
            // throws. At screen level the element is
            // "AcknowledgeCommunityGuidelines.NudityProhibitedItem.Item".
            userActionTracker.userPerformedAction(this.metadata, path + ".Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }

        /**
         * The identity map yields a new Flow with the same values; lazy builds it once, on first
         * read.
         */
        override val isSelected: Flow<Boolean> by lazy { original.isSelected.map { it } }
    }
    /**
     * Same tracking pattern as the nudity item, with the "HateSpeechProhibitedItem" path segment.
     */
    class HateSpeechProhibitedItemViewModelWithMetrics(
        private val original: AcknowledgeCommunityGuidelinesViewModel.HateSpeechProhibitedItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : AcknowledgeCommunityGuidelinesViewModel.HateSpeechProhibitedItemViewModel, ScreenMetadataProvider {

        private val path = if(parentPath.isEmpty()) "HateSpeechProhibitedItem" else "$parentPath.HateSpeechProhibitedItem"

        init {
            if(original is ScreenMetadataAware) {
                original.metadata = this.metadata
            }
        }

        override val metadata: ScreenMetadata
            get() {
                return ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
            }

        override fun onItemTapped() {
            userActionTracker.userPerformedAction(this.metadata, path + ".Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }

        override val isSelected: Flow<Boolean> by lazy { original.isSelected.map { it } }
    }
    /**
     * Same tracking pattern, with the "HowToReportItem" path segment.
     */
    class HowToReportItemViewModelWithMetrics(
        private val original: AcknowledgeCommunityGuidelinesViewModel.HowToReportItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : AcknowledgeCommunityGuidelinesViewModel.HowToReportItemViewModel, ScreenMetadataProvider {

        private val path = if(parentPath.isEmpty()) "HowToReportItem" else "$parentPath.HowToReportItem"

        init {
            if(original is ScreenMetadataAware) {
                original.metadata = this.metadata
            }
        }

        override val metadata: ScreenMetadata
            get() {
                return ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
            }

        override fun onItemTapped() {
            userActionTracker.userPerformedAction(this.metadata, path + ".Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }

        override val isSelected: Flow<Boolean> by lazy { original.isSelected.map { it } }
    }
    /**
     * Wraps the base item type; its own segment is "Item", so its tap element ends in "Item.Item".
     */
    class ItemViewModelWithMetrics(
        private val original: AcknowledgeCommunityGuidelinesViewModel.ItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : AcknowledgeCommunityGuidelinesViewModel.ItemViewModel, ScreenMetadataProvider {

        private val path = if(parentPath.isEmpty()) "Item" else "$parentPath.Item"

        init {
            if(original is ScreenMetadataAware) {
                original.metadata = this.metadata
            }
        }

        override val metadata: ScreenMetadata
            get() {
                return ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
            }

        override fun onItemTapped() {
            userActionTracker.userPerformedAction(this.metadata, path + ".Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }

        override val isSelected: Flow<Boolean> by lazy { original.isSelected.map { it } }
    }

    /**
     * Each emitted list is mapped element by element, and each item is wrapped with this screen's
     * path as its parent. The three subtype checks are the only accepted cases. Any other item
     * throws, and that exception reaches the collector of this flow. Because the property is lazy,
     * it is created on first read, after init has run.
     */
    override val items: Flow<List<AcknowledgeCommunityGuidelinesViewModel.ItemViewModel>> by lazy {
        original.items.map {
            it.map { 
                when (it) {
                    is AcknowledgeCommunityGuidelinesViewModel.NudityProhibitedItemViewModel -> it.wrapViewModel(userActionTracker = userActionTracker, screenInstanceId = instanceId, path = path)
                    is AcknowledgeCommunityGuidelinesViewModel.HateSpeechProhibitedItemViewModel -> it.wrapViewModel(userActionTracker = userActionTracker, screenInstanceId = instanceId, path = path)
                    is AcknowledgeCommunityGuidelinesViewModel.HowToReportItemViewModel -> it.wrapViewModel(userActionTracker = userActionTracker, screenInstanceId = instanceId, path = path)
                    else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.safety.AcknowledgeCommunityGuidelinesViewModel.NudityProhibitedItemViewModel, live.bunch.viewmodel.safety.AcknowledgeCommunityGuidelinesViewModel.HateSpeechProhibitedItemViewModel, live.bunch.viewmodel.safety.AcknowledgeCommunityGuidelinesViewModel.HowToReportItemViewModel].")
                }
            }
        }
    }

    /**
     * Passes the screen's metadata to the wrapped view model. Items get their own metadata only
     * when they are wrapped inside items.
     */
    init {
        if(original is ScreenMetadataAware) {
            original.metadata = this.metadata
        }
    }

    /**
     * Passes the enabled state through unchanged; lazy keeps one mapped Flow instance.
     */
    override val isDoneButtonEnabled: Flow<Boolean> by lazy { original.isDoneButtonEnabled.map { it } }

    override fun onDoneButtonTapped() {
        // Tracks the tap as "<path>.DoneButton" before the wrapped handler runs.
        userActionTracker.userPerformedAction(this.metadata, path + ".DoneButton", UserActionVerb.TAPPED)
        original.onDoneButtonTapped()
    }

    override fun onReviewAllCommunityGuidelinesTapped() {
        // Tracks the tap as "<path>.ReviewAllCommunityGuidelines", then delegates.
        userActionTracker.userPerformedAction(this.metadata, path + ".ReviewAllCommunityGuidelines", UserActionVerb.TAPPED)
        original.onReviewAllCommunityGuidelinesTapped()
    }

}
