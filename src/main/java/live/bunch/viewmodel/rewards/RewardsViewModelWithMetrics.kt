/*
 * Wraps a rewards view model and its nested section and item view models so that taps are reported
 * to a UserActionTracker before the wrapped object handles them. Each wrapper carries a shared
 * instanceId and a dot-separated path built from its parent's path. That path becomes the metadata
 * the wrapper reports and also pushes into the wrapped object when it is built. Sections and items
 * are wrapped as their flows emit, so the path grows by one segment per level. Everything else,
 * data flows and diffable keys alike, is forwarded unchanged.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.rewards.RewardStatus
import live.bunch.viewmodel.lists.DiffableKey

/**
 * Callers use this in place of the original; each member either forwards straight through or
 * records an action first.
 */
class RewardsViewModelWithMetrics(
    private val original: RewardsViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String
) : RewardsViewModel, ScreenMetadataProvider {

    /**
     * With parentPath "Home" the path is "Home.Rewards"; with an empty parentPath it is just
     * "Rewards", so no leading dot appears. This must stay declared above the init block, because
     * init reads metadata, which reads path.
     */
    internal val path: String = if (parentPath.isEmpty()) "Rewards" else "$parentPath.Rewards"

    /**
     * Gives the wrapped object the same metadata this wrapper reports; an original that is not
     * ScreenMetadataAware is left untouched.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    // Screen name is the last path segment, feature name the first
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    // Decorated properties
    override val dailyResetTimestamp: Flow<Long> by lazy {
        // map { it } passes each value through unchanged, and lazy makes every read of the
        // property return the same Flow instance.
        original.dailyResetTimestamp.map { it }
    }

    override val tokenBalance: Flow<Int> by lazy {
        original.tokenBalance.map { it }
    }

    /**
     * Each emitted list is rewrapped element by element, so every emission builds new
     * SectionViewModelWithMetrics objects. They share this instanceId and extend this path, for
     * example to "Home.Rewards.Section".
     */
    override val sections: Flow<List<RewardsViewModel.SectionViewModel>> by lazy {
        original.sections.map { sections ->
            sections.map { section ->
                SectionViewModelWithMetrics(section, userActionTracker, instanceId, path)
            }
        }
    }

    /**
     * Forwarded as is, so list diffing sees the same identity whether or not the object is
     * wrapped.
     */
    override val diffableKey: DiffableKey by lazy {
        original.diffableKey
    }

    // Decorated method for onTokenBalanceTapped
    override fun onTokenBalanceTapped() {
        // The tap is recorded under an action name such as "Home.Rewards.TokenBalance" before the
        // original handler runs. If the tracker throws, the original handler is never reached.
        userActionTracker.userPerformedAction(
            metadata,
            "$path.TokenBalance",
            UserActionVerb.TAPPED
        )

        original.onTokenBalanceTapped()
    }

    // DailyRewardViewModelWithMetrics
    class DailyRewardViewModelWithMetrics(
        private val original: RewardsViewModel.DailyRewardViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : RewardsViewModel.DailyRewardViewModel, ScreenMetadataProvider {

        /**
         * Follows the outer class's path rule: a parent of "Home.Rewards" gives
         * "Home.Rewards.DailyReward", and an empty parent gives "DailyReward".
         */
        internal val path: String = if (parentPath.isEmpty()) "DailyReward" else "$parentPath.DailyReward"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        /**
         * For path "Home.Rewards.DailyReward" this yields screen name "DailyReward" and feature
         * name "Home". The getter rebuilds the value on every read rather than caching it.
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        // Decorated properties
        override val buttonText: Flow<String?> by lazy {
            original.buttonText.map { it }
        }

        override val status: Flow<RewardStatus> by lazy {
            original.status.map { it }
        }

        override val unifiedDescription: Flow<String?> by lazy {
            original.unifiedDescription.map { it }
        }

        override val imageUrl: Flow<String?> by lazy {
            original.imageUrl.map { it }
        }

        override val isClaimed: Flow<Boolean> by lazy {
            original.isClaimed.map { it }
        }

        override val isClaimable: Flow<Boolean> by lazy {
            original.isClaimable.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        // Decorated method for onItemTapped
        override fun onItemTapped() {
            // Records "<path>.Item" as tapped with this wrapper's metadata, then lets the original
            // handle the tap.
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Item",
                UserActionVerb.TAPPED
            )

            original.onItemTapped()
        }
    }

    // WeeklyRewardViewModelWithMetrics
    class WeeklyRewardViewModelWithMetrics(
        private val original: RewardsViewModel.WeeklyRewardViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : RewardsViewModel.WeeklyRewardViewModel, ScreenMetadataProvider {

        /**
         * A parent of "Home.Rewards" gives "Home.Rewards.WeeklyReward", which reports screen
         * "WeeklyReward" under feature "Home".
         */
        internal val path: String = if (parentPath.isEmpty()) "WeeklyReward" else "$parentPath.WeeklyReward"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        // Decorated properties
        override val pointsEarned: Flow<Int> by lazy {
            // The point and progress flows below are passed through untouched, so any relation
            // between earned, required and progress values comes only from the original.
            original.pointsEarned.map { it }
        }

        override val pointsRequired: Flow<Int> by lazy {
            original.pointsRequired.map { it }
        }

        override val isCompleted: Flow<Boolean> by lazy {
            original.isCompleted.map { it }
        }

        override val isActive: Flow<Boolean> by lazy {
            original.isActive.map { it }
        }

        override val progress: Flow<Float> by lazy {
            original.progress.map { it }
        }

        override val status: Flow<RewardStatus> by lazy {
            original.status.map { it }
        }

        override val unifiedDescription: Flow<String?> by lazy {
            original.unifiedDescription.map { it }
        }

        override val imageUrl: Flow<String?> by lazy {
            original.imageUrl.map { it }
        }

        override val isClaimed: Flow<Boolean> by lazy {
            original.isClaimed.map { it }
        }

        override val isClaimable: Flow<Boolean> by lazy {
            original.isClaimable.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        // Decorated method for onItemTapped
        override fun onItemTapped() {
            // Same order as the daily reward: record the tap first, then delegate.
            userActionTracker.userPerformedAction(
                metadata,
                "$path.Item",
                UserActionVerb.TAPPED
            )

            original.onItemTapped()
        }
    }

    // SectionViewModelWithMetrics
    class SectionViewModelWithMetrics(
        private val original: RewardsViewModel.SectionViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : RewardsViewModel.SectionViewModel, ScreenMetadataProvider {

        /**
         * Sections created by the outer wrapper's sections flow receive its path, giving for
         * example "Home.Rewards.Section".
         */
        internal val path: String = if (parentPath.isEmpty()) "Section" else "$parentPath.Section"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        // Decorated properties
        override val items: Flow<List<RewardsViewModel.RewardItemViewModel>> by lazy {
            // Items are rewrapped on every emission, each by its own type (daily or weekly), and
            // each wrapper extends this section's path.
            SectionItemsFlow(original.items, this)
        }

        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }
    }

    // RewardItemViewModelWithMetrics
    class RewardItemViewModelWithMetrics(
        private val original: RewardsViewModel.RewardItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String
    ) : RewardsViewModel.RewardItemViewModel, ScreenMetadataProvider {

        /**
         * For path "Home.Rewards.Section.RewardItem" the metadata reports screen "RewardItem" and
         * feature "Home", so every level under one rewards screen shares the first segment as its
         * feature name.
         */
        internal val path: String = if (parentPath.isEmpty()) "RewardItem" else "$parentPath.RewardItem"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        // Decorated properties
        override val status: Flow<RewardStatus> by lazy {
            original.status.map { it }
        }

        override val unifiedDescription: Flow<String?> by lazy {
            original.unifiedDescription.map { it }
        }

        override val imageUrl: Flow<String?> by lazy {
            original.imageUrl.map { it }
        }

        override val isClaimed: Flow<Boolean> by lazy {
            original.isClaimed.map { it }
        }

        override val isClaimable: Flow<Boolean> by lazy {
            original.isClaimable.map { it }
        }

        override val diffableKey: DiffableKey by lazy {
            // Kept identical to the original so that wrapping does not change how lists match old
            // and new items.
            original.diffableKey
        }

        // Records the tap like the daily and weekly wrappers, then delegates.
        override fun onItemTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }
}
