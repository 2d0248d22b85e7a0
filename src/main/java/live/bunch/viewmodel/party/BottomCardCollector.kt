/*
 * Casts each upstream value to a nullable bottom card view model and forwards it, wrapped with the
 * action tracker, instance id and path taken from the metrics object. A null card passes through
 * unchanged. Each of the six listed card types is matched by its runtime class and passed to
 * wrapViewModel with the same three metrics values. Any other BottomCardViewModel subtype raises
 * an exception that lists the accepted class names, so a new card type needs its own branch here.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.BottomCardViewModel
import live.bunch.viewmodel.user_profile.UserProfileBottomCardViewModel

/**
 * metrics is read on every emission, so the tracker, instance id and path attached to a card are
 * the values it holds at that moment.
 */
class BottomCardCollector(
    private val downstream: FlowCollector<BottomCardViewModel?>,
    private val metrics: PartyRoomViewModelWithMetrics
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The nullable cast lets null through, but it throws if a non-null value is not a
        // BottomCardViewModel at all.
        val bottomCard: BottomCardViewModel? = value as BottomCardViewModel?
        downstream.emit(
            when (bottomCard) {
                // Branches are tried in order. Each branch smart-casts bottomCard, so
                // wrapViewModel receives the concrete card type. For example, a
                // UserProfileBottomCardViewModel matches the third branch, and an unlisted subtype
                // falls through to else.
                null -> null
                is GameBottomCardViewModel -> wrapViewModel(
                    bottomCard,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                is PartyBottomCardViewModel -> wrapViewModel(
                    bottomCard,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                is UserProfileBottomCardViewModel -> wrapViewModel(
                    bottomCard,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                is BreakoutPartyBottomCardViewModel -> wrapViewModel(
                    bottomCard,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                is BackpackBottomCardViewModel -> wrapViewModel(
                    bottomCard,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                is YouTubeBottomCardViewModel -> wrapViewModel(
                    bottomCard,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                else -> throw Exception(
                    "Unrecognized view model found.\n" +
                    "Possible types: ${listOf(GameBottomCardViewModel::class.java.name, PartyBottomCardViewModel::class.java.name, UserProfileBottomCardViewModel::class.java.name, BreakoutPartyBottomCardViewModel::class.java.name, BackpackBottomCardViewModel::class.java.name, YouTubeBottomCardViewModel::class.java.name)}."
                )
            }
        )
    }
}
