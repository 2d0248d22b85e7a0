/*
 * Decorates a user profile settings view model and its choice items so that each item tap is
 * reported to a UserActionTracker before the original handler runs. Every wrapper builds a
 * dot-separated path from its parent's path plus its own segment. It derives ScreenMetadata from
 * that path and pushes it into the wrapped object at construction when the object is
 * ScreenMetadataAware. The top-level wrapper passes its own path, tracker and instance id down to
 * each choice item through wrapAnyViewModel, so nested action names extend the parent path.
 */
package live.bunch.viewmodel.user_profile.user_profile_settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.viewmodel.wrapAnyViewModel

/**
 * Wraps a user profile settings view model and reports user actions to the tracker.
 */
class UserProfileSettingsViewModelWithMetrics(
    private val original: UserProfileSettingsViewModel,
    private val userActionTracker: live.bunch.metrics.UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : UserProfileSettingsViewModel, live.bunch.metrics.ScreenMetadataProvider {
    /**
     * An empty parent yields just "UserProfileSettings". A parent "Home" yields
     * "Home.UserProfileSettings". Any dots already in the parent are kept as separate segments.
     */
    private val path = when {
        parentPath.isEmpty() -> "UserProfileSettings"
        else -> "$parentPath.UserProfileSettings"
    }

    /**
     * This block runs after path is initialized because it is declared below it. Moving it above
     * the path declaration would make the metadata getter read path before it is initialized.
     */
    init {
        (original as? live.bunch.metrics.ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * A new ScreenMetadata is built on every read, from the first and last path segments. For
     * "Home.UserProfileSettings" the second argument is "UserProfileSettings" and the third is
     * "Home". With an empty parent, both are "UserProfileSettings".
     */
    override val metadata: live.bunch.metrics.ScreenMetadata
        get() = live.bunch.metrics.ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * The values are passed through unchanged. Lazy means the mapped flow is created on first
     * access and then reused for later reads.
     */
    override val displayName: Flow<String> by lazy {
        original.displayName.map { item ->
            item
        }
    }

    /**
     * Each emitted list is rebuilt so that consumers only see wrapped items. Those items carry
     * this wrapper's path as their parent path.
     */
    override val choices: Flow<List<UserProfileSettingsViewModel.ChoiceItemViewModel>> by lazy {
        // The mapping runs per emission, so every new list from the original yields freshly
        // constructed wrappers. Each of those runs its own init block again.
        original.choices.map { items ->
            items.map { item ->
                item.wrapAnyViewModel(
                    userActionTracker,
                    instanceId,
                    path
                )
            }
        }
    }

    /**
     * @see UserProfileSettingsViewModel.AddFriendChoiceViewModel
     */
    class AddFriendChoiceViewModelWithMetrics(
        private val original: UserProfileSettingsViewModel.AddFriendChoiceViewModel,
        private val userActionTracker: live.bunch.metrics.UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : UserProfileSettingsViewModel.AddFriendChoiceViewModel, live.bunch.metrics.ScreenMetadataProvider {
        /**
         * With parent "X", the path becomes "X.AddFriendChoice" and the tracked action name
         * becomes "X.AddFriendChoice.Item".
         */
        private val path = when {
            parentPath.isEmpty() -> "AddFriendChoice"
            else -> "$parentPath.AddFriendChoice"
        }

        /**
         * The init block must follow the path declaration, which it does here. The same ordering
         * holds in every wrapper in this document.
         */
        init {
            (original as? live.bunch.metrics.ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * The tap is recorded with the verb TAPPED, and the action name is the path plus ".Item".
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Item",
                live.bunch.metrics.UserActionVerb.TAPPED
            )
            // Delegation happens after tracking, so the tap is recorded even if the original
            // handler throws.
            original.onItemTapped()
        }

        /**
         * Because path always ends in "AddFriendChoice", the second argument is always that
         * segment. The third is the first segment of the parent, or "AddFriendChoice" itself when
         * the parent is empty.
         */
        override val metadata: live.bunch.metrics.ScreenMetadata
            get() = live.bunch.metrics.ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
    }

    /**
     * @see UserProfileSettingsViewModel.UnfriendChoiceViewModel
     */
    class UnfriendChoiceViewModelWithMetrics(
        private val original: UserProfileSettingsViewModel.UnfriendChoiceViewModel,
        private val userActionTracker: live.bunch.metrics.UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : UserProfileSettingsViewModel.UnfriendChoiceViewModel, live.bunch.metrics.ScreenMetadataProvider {
        /**
         * Built the same way as the other choice paths. For example, parent "X" gives
         * "X.UnfriendChoice".
         */
        private val path = when {
            parentPath.isEmpty() -> "UnfriendChoice"
            else -> "$parentPath.UnfriendChoice"
        }

        init {
            (original as? live.bunch.metrics.ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * The tap is recorded as "$path.Item" with the verb TAPPED, before the original handler is
         * called.
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Item",
                live.bunch.metrics.UserActionVerb.TAPPED
            )
            original.onItemTapped()
        }

        /**
         * The metadata takes its second field from "UnfriendChoice" and its third from the root
         * segment of the path.
         */
        override val metadata: live.bunch.metrics.ScreenMetadata
            get() = live.bunch.metrics.ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
    }

    /**
     * @see UserProfileSettingsViewModel.BlockChoiceViewModel
     */
    class BlockChoiceViewModelWithMetrics(
        private val original: UserProfileSettingsViewModel.BlockChoiceViewModel,
        private val userActionTracker: live.bunch.metrics.UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : UserProfileSettingsViewModel.BlockChoiceViewModel, live.bunch.metrics.ScreenMetadataProvider {
        /**
         * Parent "X" gives "X.BlockChoice". An empty parent gives "BlockChoice".
         */
        private val path = when {
            parentPath.isEmpty() -> "BlockChoice"
            else -> "$parentPath.BlockChoice"
        }

        init {
            (original as? live.bunch.metrics.ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * This method tracks first and then delegates, matching the other choice wrappers.
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Item",
                live.bunch.metrics.UserActionVerb.TAPPED
            )
            original.onItemTapped()
        }

        /**
         * The metadata is recomputed on each access from the first and last segments of the path.
         */
        override val metadata: live.bunch.metrics.ScreenMetadata
            get() = live.bunch.metrics.ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
    }

    /**
     * @see UserProfileSettingsViewModel.UnblockChoiceViewModel
     */
    class UnblockChoiceViewModelWithMetrics(
        private val original: UserProfileSettingsViewModel.UnblockChoiceViewModel,
        private val userActionTracker: live.bunch.metrics.UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : UserProfileSettingsViewModel.UnblockChoiceViewModel, live.bunch.metrics.ScreenMetadataProvider {
        /**
         * Parent "X" gives "X.UnblockChoice". An empty parent gives "UnblockChoice".
         */
        private val path = when {
            parentPath.isEmpty() -> "UnblockChoice"
            else -> "$parentPath.UnblockChoice"
        }

        init {
            (original as? live.bunch.metrics.ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * The tap is recorded as "X.UnblockChoice.Item" for parent "X", before the original
         * handler runs.
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Item",
                live.bunch.metrics.UserActionVerb.TAPPED
            )
            original.onItemTapped()
        }

        override val metadata: live.bunch.metrics.ScreenMetadata
            get() = live.bunch.metrics.ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
    }

    /**
     * @see UserProfileSettingsViewModel.ReportChoiceViewModel
     */
    class ReportChoiceViewModelWithMetrics(
        private val original: UserProfileSettingsViewModel.ReportChoiceViewModel,
        private val userActionTracker: live.bunch.metrics.UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : UserProfileSettingsViewModel.ReportChoiceViewModel, live.bunch.metrics.ScreenMetadataProvider {
        /**
         * Parent "X" gives "X.ReportChoice". An empty parent gives "ReportChoice".
         */
        private val path = when {
            parentPath.isEmpty() -> "ReportChoice"
            else -> "$parentPath.ReportChoice"
        }

        init {
            (original as? live.bunch.metrics.ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * The report tap is tracked before delegation, so it is logged even when the original
         * handler fails.
         */
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Item",
                live.bunch.metrics.UserActionVerb.TAPPED
            )
            original.onItemTapped()
        }

        override val metadata: live.bunch.metrics.ScreenMetadata
            get() = live.bunch.metrics.ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
    }

    /**
     * Wraps a user profile settings choice item and supplies its screen metadata.
     *
     * @see UserProfileSettingsViewModelWithMetrics
     * @see UserProfileSettingsViewModel
     * @see UserProfileSettingsViewModel.ChoiceItemViewModel
     */
    class ChoiceItemViewModelWithMetrics(
        private val original: UserProfileSettingsViewModel.ChoiceItemViewModel,
        private val userActionTracker: live.bunch.metrics.UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : UserProfileSettingsViewModel.ChoiceItemViewModel, live.bunch.metrics.ScreenMetadataProvider {
        /**
         * This wrapper only extends the path and supplies metadata. It has no action methods, so
         * it never calls the tracker itself.
         */
        private val path = when {
            parentPath.isEmpty() -> "ChoiceItem"
            else -> "$parentPath.ChoiceItem"
        }

        init {
            (original as? live.bunch.metrics.ScreenMetadataAware)?.setMetadata(metadata)
        }

        /**
         * For parent "X", this yields a second field of "ChoiceItem" and a third field of "X".
         */
        override val metadata: live.bunch.metrics.ScreenMetadata
            get() = live.bunch.metrics.ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
    }
}
