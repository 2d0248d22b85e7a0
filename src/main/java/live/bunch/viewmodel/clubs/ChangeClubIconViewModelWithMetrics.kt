/*
 * Wraps a ChangeClubIconViewModel so that each user handler first records an action with the
 * UserActionTracker and then delegates to the wrapped model, while flows and values pass through
 * unchanged. Every tracked control name is built from a dotted path that grows by one segment per
 * nesting level. Color items emitted by the wrapped model are re-wrapped with the same tracker,
 * instance id and this screen's path, so their events nest under this screen.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.ColorHex
import live.bunch.model.clubs.ClubIcon
import live.bunch.viewmodel.wrapViewModel

/**
 * A Delegating decorator for [ChangeClubIconViewModel] that will report metrics
 *
 */
internal class ChangeClubIconViewModelWithMetrics(
    private val original: ChangeClubIconViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ChangeClubIconViewModel, ScreenMetadataProvider {

    /**
     * An empty parent gives "ChangeClubIcon", while "Clubs" gives "Clubs.ChangeClubIcon".
     */
    private val path = parentPath.run { if (isEmpty()) "ChangeClubIcon" else "$this.ChangeClubIcon" }

    /**
     * This must stay below the path declaration, because the metadata getter reads path and would
     * see it uninitialized if this block ran first.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * This is rebuilt on every read, using the last path segment and then the first one;
     * "Clubs.ChangeClubIcon" yields "ChangeClubIcon" and "Clubs", and an empty parent yields
     * "ChangeClubIcon" twice.
     */
    override val metadata: ScreenMetadata get() =
        ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * Lazy, so the identity-mapped flow is created once and shared by every collector.
     */
    override val icon: Flow<ClubIcon> by lazy {
        original.icon.map {

            it
        }
    }
    override val colorItems: Flow<List<ChangeClubIconViewModel.ColorItemViewModel>> by lazy {
        original.colorItems.map {

            // Each emitted list is wrapped again in full, so every new emission yields fresh
            // wrapper objects.
            it.map { original ->
                wrapViewModel(original, userActionTracker, instanceId, path)
            }
        }
    }

    override fun onEmojiChanged(emoji: String) {
        // Tracking runs before delegation, so the action is recorded even if the wrapped handler
        // throws.
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Emoji",
            verb = UserActionVerb.CHANGED
        )
        return original.onEmojiChanged(emoji)
    }

    override fun onDoneTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Done",
            verb = UserActionVerb.TAPPED
        )
        return original.onDoneTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Cancel",
            verb = UserActionVerb.TAPPED
        )
        return original.onCancelTapped()
    }

    class ColorItemViewModelWithMetrics(
        private val original: ChangeClubIconViewModel.ColorItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : ChangeClubIconViewModel.ColorItemViewModel, ScreenMetadataProvider {

        /**
         * Under this screen the path becomes "Clubs.ChangeClubIcon.ColorItem", and a tap reports
         * "Clubs.ChangeClubIcon.ColorItem.Item".
         */
        private val path = parentPath.run { if (isEmpty()) "ColorItem" else "$this.ColorItem" }

        init {
            (original as? ScreenMetadataAware)?.setMetadata(metadata)
        }

        override val metadata: ScreenMetadata get() =
            ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

        override val isSelected: Flow<Boolean> by lazy {
            original.isSelected.map {

                it
            }
        }
        /**
         * Read from the wrapped item only on first access and then cached.
         */
        override val color: ColorHex by lazy {
            original.color
        }

        override fun onItemTapped() {
            userActionTracker.userPerformedAction(
                screenMetadata = metadata,
                controlName = "$path.Item",
                verb = UserActionVerb.TAPPED
            )
            return original.onItemTapped()
        }
    }
}
