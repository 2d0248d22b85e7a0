/*
 * Wraps a give-feedback view model and its item view models so that taps are reported to a
 * UserActionTracker before the wrapped object handles them. Each wrapper builds a dotted path from
 * its parent path plus its own segment. It derives ScreenMetadata from that path and, in init,
 * passes it to the wrapped object when that object is ScreenMetadataAware. The outer wrapper maps
 * every emitted choice list through wrapAnyViewModel with its own path as the parent, so child
 * items get nested paths.
 */
package live.bunch.viewmodel.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.viewmodel.wrapAnyViewModel

class GiveFeedbackViewModelWithMetrics(
    private val original: GiveFeedbackViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : GiveFeedbackViewModel, ScreenMetadataProvider {

    /**
     * Dotted path of this screen. An empty parent yields just the segment, so parent "Home" gives
     * "Home.GiveFeedback" and "" gives "GiveFeedback".
     */
    private val path = if (parentPath.isEmpty()) "GiveFeedback" else "$parentPath.GiveFeedback"
    /**
     * Recomputed on every read. The name is the last path segment and the second field is the
     * first segment, so "Home.Settings.GiveFeedback" gives "GiveFeedback" and "Home", and with no
     * parent both are "GiveFeedback".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * Must stay below path: initializers run in declaration order, and metadata reads path, which
     * would still be null if it were declared later.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    // Each emitted choice is wrapped so that its interactions are tracked too.
    override val choices: Flow<List<GiveFeedbackViewModel.ChoiceItemViewModel>> by lazy {
        // Built once, on first access. Each upstream list is mapped item by item with this
        // screen's path as the parent, and the cast throws if a wrapped item is not a
        // ChoiceItemViewModel.
        original.choices.map { item ->
            item.map { it.wrapAnyViewModel(userActionTracker, instanceId, path) as GiveFeedbackViewModel.ChoiceItemViewModel }
        }
    }

    /**
     * Only hands metadata to the wrapped choice; it records no actions of its own.
     */
    class ChoiceItemViewModelWithMetrics(
        private val original: GiveFeedbackViewModel.ChoiceItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : GiveFeedbackViewModel.ChoiceItemViewModel, ScreenMetadataProvider {

        private val path = if (parentPath.isEmpty()) "ChoiceItem" else "$parentPath.ChoiceItem"
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }
    }

    class FeatureRequestItemViewModelWithMetrics(
        private val original: GiveFeedbackViewModel.FeatureRequestItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : GiveFeedbackViewModel.FeatureRequestItemViewModel, ScreenMetadataProvider {

        private val path = if (parentPath.isEmpty()) "FeatureRequestItem" else "$parentPath.FeatureRequestItem"
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Records the tap before delegating, so the action is logged even if the wrapped handler
         * throws. With path "GiveFeedback.FeatureRequestItem" the action name is
         * "GiveFeedback.FeatureRequestItem.Item".
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }

    class ReportBugItemViewModelWithMetrics(
        private val original: GiveFeedbackViewModel.ReportBugItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : GiveFeedbackViewModel.ReportBugItemViewModel, ScreenMetadataProvider {

        private val path = if (parentPath.isEmpty()) "ReportBugItem" else "$parentPath.ReportBugItem"
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Same order as the feature-request wrapper: track under "$path.Item" first, then
         * delegate.
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }

    class ShareFeedbackItemViewModelWithMetrics(
        private val original: GiveFeedbackViewModel.ShareFeedbackItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : GiveFeedbackViewModel.ShareFeedbackItemViewModel, ScreenMetadataProvider {

        private val path = if (parentPath.isEmpty()) "ShareFeedbackItem" else "$parentPath.ShareFeedbackItem"
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * Tracks first, then delegates, like the other item wrappers.
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }
}
