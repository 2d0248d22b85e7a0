/*
 * Decorates a StatusProfileViewModel so that each user action is recorded through
 * UserActionTracker before the call goes on to the wrapped instance, while state flows pass
 * through unchanged. Every wrapper builds a dot-separated path from its parent's path and derives
 * ScreenMetadata from it. It also pushes that metadata into the wrapped object when the object is
 * ScreenMetadataAware. Child view models (the debug info object and each expression grouping item)
 * go through wrapViewModel with this screen's path as their parent. Because of that, nested
 * wrappers report paths that start from this screen's path.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL
import live.bunch.model.asset.EmoteId
import live.bunch.model.asset.ExpressionGroupingId
import live.bunch.model.asset.PoseId
import live.bunch.viewmodel.lists.DiffableKey

/**
 * Screen-level wrapper: the instanceId and path given here are reused in every ScreenMetadata it
 * builds and are handed down to every child view model it wraps.
 */
internal class StatusProfileViewModelWithMetrics(
    private val original: StatusProfileViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : StatusProfileViewModel,
    ScreenMetadataProvider {

        /**
         * With an empty parentPath the path is just "StatusProfile"; with parentPath "Home.Feed"
         * it becomes "Home.Feed.StatusProfile", so the segments of a path record nesting from
         * outermost to innermost.
         */
        private val path =
            if (parentPath.isEmpty()) {
                "StatusProfile"
            } else {
                "$parentPath.StatusProfile"
            }

        /**
         * The init block must stay below the path initializer, because Kotlin runs initializers in
         * declaration order and the metadata getter reads path; moved above it, path would still
         * be unset when split is called.
         */
        init {
            // The wrapped object gets a one-time snapshot of this wrapper's metadata at
            // construction; objects that are not ScreenMetadataAware get none.
            if (original is ScreenMetadataAware) {
                original.metadata = this.metadata
            }
        }

        /**
         * A nested (not inner) class, so it holds no reference to the outer wrapper and relies
         * only on the tracker, instanceId and parentPath passed to it.
         */
        class DebugInfoViewModelWithMetrics(
            private val original: StatusProfileViewModel.DebugInfoViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String,
        ) : StatusProfileViewModel.DebugInfoViewModel,
            ScreenMetadataProvider {

                private val path =
                    if (parentPath.isEmpty()) {
                        "DebugInfo"
                    } else {
                        "$parentPath.DebugInfo"
                    }

                /**
                 * As in the outer class, this runs after path is assigned, so the metadata handed
                 * to the wrapped object already has its final identifier and route.
                 */
                init {
                    if (original is ScreenMetadataAware) {
                        original.metadata = this.metadata
                    }
                }

                /**
                 * The getter builds a new ScreenMetadata on every read. For path
                 * "StatusProfile.DebugInfo", identifier is "DebugInfo" (last segment) and route is
                 * "StatusProfile" (first segment); a path with no dot gives the same value for
                 * both.
                 */
                override val metadata: ScreenMetadata
                    get() =
                        ScreenMetadata(
                            instanceId,
                            path.split(".").last(),
                            path.split(".").first(),
                        )

                /**
                 * The identity map returns a new cold Flow that re-collects original.isVisible
                 * each time it is collected; lazy makes every read after the first return that
                 * same Flow instance.
                 */
                override val isVisible: Flow<Boolean> by lazy {
                    original.isVisible.map {
                        it
                    }
                }

                /**
                 * Each string is read from the wrapped object once, on first access, and the
                 * cached value is returned from then on, even if the original later reports
                 * something else.
                 */
                override val buildNumber: String by lazy {
                    original.buildNumber
                }

                override val commitHash: String by lazy {
                    original.commitHash
                }

                override val bunchverseVersion: String by lazy {
                    original.bunchverseVersion
                }
            }

        /**
         * Records only taps; diffableKey is passed through so that list diffing sees the same key
         * for the wrapper as for the item it wraps.
         */
        class DefaultExpressionGroupingItemViewModelWithMetrics(
            private val original: StatusProfileViewModel.DefaultExpressionGroupingItemViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String,
        ) : StatusProfileViewModel.DefaultExpressionGroupingItemViewModel,
            ScreenMetadataProvider {

                private val path =
                    if (parentPath.isEmpty()) {
                        "DefaultExpressionGroupingItem"
                    } else {
                        "$parentPath.DefaultExpressionGroupingItem"
                    }

                init {
                    if (original is ScreenMetadataAware) {
                        original.metadata = this.metadata
                    }
                }

                override val metadata: ScreenMetadata
                    get() =
                        ScreenMetadata(
                            instanceId,
                            path.split(".").last(),
                            path.split(".").first(),
                        )

                /**
                 * Cached on first read, so the key the list sees for this wrapper stays fixed for
                 * the wrapper's lifetime.
                 */
                override val diffableKey: DiffableKey by lazy {
                    original.diffableKey
                }

                override fun onItemTapped() {
                    // With parentPath "StatusProfile" the recorded name is
                    // "StatusProfile.DefaultExpressionGroupingItem.Item". The action is recorded
                    // before delegation, so it is logged even if the original handler throws.
                    userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
                    original.onItemTapped()
                }
            }

        /**
         * Same pattern as the default grouping item, plus an iconUrl flow passed through
         * unchanged.
         */
        class ExpressionGroupingItemViewModelWithMetrics(
            private val original: StatusProfileViewModel.ExpressionGroupingItemViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String,
        ) : StatusProfileViewModel.ExpressionGroupingItemViewModel,
            ScreenMetadataProvider {

                private val path =
                    if (parentPath.isEmpty()) {
                        "ExpressionGroupingItem"
                    } else {
                        "$parentPath.ExpressionGroupingItem"
                    }

                init {
                    if (original is ScreenMetadataAware) {
                        original.metadata = this.metadata
                    }
                }

                override val metadata: ScreenMetadata
                    get() =
                        ScreenMetadata(
                            instanceId,
                            path.split(".").last(),
                            path.split(".").first(),
                        )

                /**
                 * A null icon URL is passed downstream as null; the identity map neither filters
                 * nor replaces it.
                 */
                override val iconUrl: Flow<URL> by lazy {
                    original.iconUrl.map {
                        it
                    }
                }

                override val diffableKey: DiffableKey by lazy {
                    original.diffableKey
                }

                override fun onItemTapped() {
                    // The action name ends in ".Item" under this class's own path segment, so taps
                    // on this and on the default grouping item are told apart by the segment
                    // before ".Item".
                    userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
                    original.onItemTapped()
                }
            }

        /**
         * Passes diffableKey through and records no actions of its own; its metadata still follows
         * the same path rules as the other wrappers.
         */
        class ItemViewModelWithMetrics(
            private val original: StatusProfileViewModel.ItemViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String,
        ) : StatusProfileViewModel.ItemViewModel,
            ScreenMetadataProvider {

                private val path =
                    if (parentPath.isEmpty()) {
                        "Item"
                    } else {
                        "$parentPath.Item"
                    }

                init {
                    if (original is ScreenMetadataAware) {
                        original.metadata = this.metadata
                    }
                }

                override val metadata: ScreenMetadata
                    get() =
                        ScreenMetadata(
                            instanceId,
                            path.split(".").last(),
                            path.split(".").first(),
                        )

                override val diffableKey: DiffableKey by lazy {
                    original.diffableKey
                }
            }

        /**
         * Wraps a selectable pose entry: iconUrl and isSelected pass through as identity-mapped
         * flows, and taps are recorded before they are forwarded.
         */
        class PoseItemViewModelWithMetrics(
            private val original: StatusProfileViewModel.PoseItemViewModel,
            private val userActionTracker: UserActionTracker,
            private val instanceId: Int,
            parentPath: String,
        ) : StatusProfileViewModel.PoseItemViewModel,
            ScreenMetadataProvider {

                private val path =
                    if (parentPath.isEmpty()) {
                        "PoseItem"
                    } else {
                        "$parentPath.PoseItem"
                    }

                init {
                    if (original is ScreenMetadataAware) {
                        original.metadata = this.metadata
                    }
                }

                override val metadata: ScreenMetadata
                    get() =
                        ScreenMetadata(
                            instanceId,
                            path.split(".").last(),
                            path.split(".").first(),
                        )

                override val iconUrl: Flow<URL?> by lazy {
                    original.iconUrl.map {
                        it
                    }
                }

                /**
                 * Selection state is not read or changed here; every emission of the original is
                 * forwarded as is.
                 */
                override val isSelected: Flow<Boolean> by lazy {
                    original.isSelected.map {
                        it
                    }
                }

                override val diffableKey: DiffableKey by lazy {
                    original.diffableKey
                }

                override fun onItemTapped() {
                    // Produces, for example, "StatusProfile.PoseItem.Item" with TAPPED when
                    // parentPath is "StatusProfile".
                    userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
                    original.onItemTapped()
                }
            }

        /**
         * Every screen-level flow below follows the same rule: an identity map created once on
         * first access, with nullability kept exactly as the original declares it.
         */
        override val displayName: Flow<String?> by lazy {
            original.displayName.map {
                it
            }
        }

        override val username: Flow<String?> by lazy {
            original.username.map {
                it
            }
        }

        override val currentStatusMessage: Flow<String?> by lazy {
            original.currentStatusMessage.map {
                it
            }
        }

        override val currentStatusPoseId: Flow<PoseId?> by lazy {
            original.currentStatusPoseId.map {
                it
            }
        }

        override val currentStatusEmoteId: Flow<EmoteId?> by lazy {
            original.currentStatusEmoteId.map {
                it
            }
        }

        override val isShareHighlighted: Flow<Boolean> by lazy {
            original.isShareHighlighted.map {
                it
            }
        }

        override val isChangeStatusInputVisible: Flow<Boolean> by lazy {
            original.isChangeStatusInputVisible.map {
                it
            }
        }

        /**
         * One-shot request signals like this and requestCollapsedBottomCard are forwarded value
         * for value; this wrapper neither filters repeats nor resets them.
         */
        override val requestChangeStatusInputFocus: Flow<Unit> by lazy {
            original.requestChangeStatusInputFocus.map {
                it
            }
        }

        override val requestCollapsedBottomCard: Flow<Unit> by lazy {
            original.requestCollapsedBottomCard.map {
                it
            }
        }

        override val isDimViewVisible: Flow<Boolean> by lazy {
            original.isDimViewVisible.map {
                it
            }
        }

        override val isEditPencilVisible: Flow<Boolean> by lazy {
            original.isEditPencilVisible.map {
                it
            }
        }

        override val currentSongArtworkUrl: Flow<URL?> by lazy {
            original.currentSongArtworkUrl.map {
                it
            }
        }

        override val isMusicButtonVisible: Flow<Boolean> by lazy {
            original.isMusicButtonVisible.map {
                it
            }
        }

        override val isMusicInfoButtonVisible: Flow<Boolean> by lazy {
            original.isMusicInfoButtonVisible.map {
                it
            }
        }

        override val isWeatherButtonVisible: Flow<Boolean> by lazy {
            original.isWeatherButtonVisible.map {
                it
            }
        }

        override val isDashAssistantButtonVisible: Flow<Boolean> by lazy {
            original.isDashAssistantButtonVisible.map {
                it
            }
        }

        override val isCyclePoseOverlayVisible: Flow<Boolean> by lazy {
            original.isCyclePoseOverlayVisible.map {
                it
            }
        }

        override val isCyclePoseIndicatorVisible: Flow<Boolean> by lazy {
            original.isCyclePoseIndicatorVisible.map {
                it
            }
        }

        override val showInternalDeveloperOptionsButton: Flow<Boolean> by lazy {
            original.showInternalDeveloperOptionsButton.map {
                it
            }
        }

        /**
         * The screen's own metadata: with an empty parentPath both identifier and route are
         * "StatusProfile". With parentPath "Home" the identifier is "StatusProfile" and the route
         * is "Home".
         */
        override val metadata: ScreenMetadata
            get() =
                ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first(),
                )

        /**
         * Only the CHANGED verb is recorded, not the focused value, so gaining and losing focus
         * produce identical tracker entries.
         */
        override fun onStatusUpdateFocusChanged(focused: Boolean) {
            userActionTracker.userPerformedAction(metadata, "$path.StatusUpdateFocus", UserActionVerb.CHANGED)
            original.onStatusUpdateFocusChanged(focused = focused)
        }

        override fun onUsernameTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Username", UserActionVerb.TAPPED)
            original.onUsernameTapped()
        }

        override fun onShareBunchieTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.ShareBunchie", UserActionVerb.TAPPED)
            original.onShareBunchieTapped()
        }

        override fun onAccountSettingsTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.AccountSettings", UserActionVerb.TAPPED)
            original.onAccountSettingsTapped()
        }

        override fun onBunchShopTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.BunchShop", UserActionVerb.TAPPED)
            original.onBunchShopTapped()
        }

        override fun onEditAvatarTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.EditAvatar", UserActionVerb.TAPPED)
            original.onEditAvatarTapped()
        }

        override fun onChangeHomeTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.ChangeHome", UserActionVerb.TAPPED)
            original.onChangeHomeTapped()
        }

        override fun onEmoteButtonTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.EmoteButton", UserActionVerb.TAPPED)
            original.onEmoteButtonTapped()
        }

        override fun onMusicButtonTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.MusicButton", UserActionVerb.TAPPED)
            original.onMusicButtonTapped()
        }

        override fun onMusicInfoButtonTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.MusicInfoButton", UserActionVerb.TAPPED)
            original.onMusicInfoButtonTapped()
        }

        override fun onWeatherButtonTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.WeatherButton", UserActionVerb.TAPPED)
            original.onWeatherButtonTapped()
        }

        override fun onDashAssistantButtonTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.DashAssistantButton", UserActionVerb.TAPPED)
            original.onDashAssistantButtonTapped()
        }

        /**
         * The only handler that uses the GESTURED verb, which keeps the developer-mode gesture
         * separate from ordinary taps.
         */
        override fun onEnableDeveloperModeGestured() {
            userActionTracker.userPerformedAction(metadata, "$path.EnableDeveloperMode", UserActionVerb.GESTURED)
            original.onEnableDeveloperModeGestured()
        }

        override fun onCyclePoseOverlayTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.CyclePoseOverlay", UserActionVerb.TAPPED)
            original.onCyclePoseOverlayTapped()
        }

        /**
         * Next and previous both record "$path.Pose" with TAPPED, so the tracker receives the same
         * entry for either direction.
         */
        override fun nextPoseTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Pose", UserActionVerb.TAPPED)
            original.nextPoseTapped()
        }

        override fun previousPoseTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Pose", UserActionVerb.TAPPED)
            original.previousPoseTapped()
        }

        override fun onInternalOptionsTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.InternalOptions", UserActionVerb.TAPPED)
            original.onInternalOptionsTapped()
        }

        /**
         * Forwarded without calling the tracker, so no action is recorded for this event.
         */
        override fun onReadyForUnity() {
            original.onReadyForUnity()
        }

        /**
         * The view is recorded before the original handler runs; paired with onScreenExited, both
         * use the same "$path.Screen" name and differ only in the verb.
         */
        override fun onScreenViewed() {
            userActionTracker.userPerformedAction(metadata, "$path.Screen", UserActionVerb.VIEWED)
            original.onScreenViewed()
        }

        override fun onScreenExited() {
            userActionTracker.userPerformedAction(metadata, "$path.Screen", UserActionVerb.EXITED)
            original.onScreenExited()
        }

        /**
         * Only the fact of a change is recorded; the message text goes to the original alone and
         * never reaches the tracker.
         */
        override fun onStatusMessagedChanged(message: String) {
            userActionTracker.userPerformedAction(metadata, "$path.StatusMessaged", UserActionVerb.CHANGED)
            original.onStatusMessagedChanged(message = message)
        }

        /**
         * Back taps are recorded under this screen's own path, not under a child's.
         */
        override fun onBackTapped() {
            userActionTracker.userPerformedAction(metadata, "$path.Back", UserActionVerb.TAPPED)
            original.onBackTapped()
        }

        /**
         * The debug info child is wrapped once, on first access, with this screen's path as its
         * parent; later reads return the same wrapped object.
         */
        override val debugInfo: StatusProfileViewModel.DebugInfoViewModel by lazy {
            DebugInfoViewModelWithMetrics(original.debugInfo, userActionTracker, instanceId, path)
        }

        override val expressionGroupings: Flow<List<ExpressionGroupingId>> by lazy {
            original.expressionGroupings.map {
                it
            }
        }
    }
