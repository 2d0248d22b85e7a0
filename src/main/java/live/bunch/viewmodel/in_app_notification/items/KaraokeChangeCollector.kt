/*
 * Turns each activity-selection change into either a karaoke notification item or null. The
 * current space and the current identity are read from the Koin scope on every event, so each
 * decision follows the repositories' latest state rather than values cached at construction.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.activity.ActivitySelection
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import org.koin.core.scope.Scope

class KaraokeChangeCollector(
    private val collector: FlowCollector<InAppNotificationItemViewModelImpl?>,
    private val scope: Scope,
) : FlowCollector<InAppNotificationEvent> {
    override suspend fun emit(value: InAppNotificationEvent) {
        // The cast throws ClassCastException for any other event type, so this collector must only
        // receive upstream that ActivitySelectionChangedCollector has already filtered.
        value as InAppNotificationEvent.ActivitySelectionChanged

        val previousKaraoke = value.previousActivity as? ActivitySelection.Karaoke
        val currentKaraoke = value.activity as? ActivitySelection.Karaoke

        // first() suspends until the space flow emits, and a null space gives a null party id.
        val currentSpace = scope.get<SpaceRepository>().currentSpace.first()
        val breakoutPartyId = currentSpace?.breakoutParty?.partyDetails?.id
        val karaokeVideoViewModel =
            if (breakoutPartyId == value.partyId && !currentSpace.isExperienceSpace) {
                val identity = scope.get<AccountRepository>().identity.first()
                // Changes made by the current user are not notified
                if (value.selectionChangedBy != identity) {
                    // PICKED covers starting karaoke and switching to a different video. ENDED
                    // needs the activity cleared entirely, so moving from karaoke to another
                    // activity gives null. Example: previous Karaoke with video A and current
                    // Karaoke with video A also gives null.
                    val changeType = when {
                        previousKaraoke == null && currentKaraoke != null ->
                            InAppNotificationViewModel.KaraokeVideoChangedViewModel.ChangeType.PICKED
                        previousKaraoke != null
                                && currentKaraoke != null
                                && currentKaraoke.selectedVideo != previousKaraoke.selectedVideo ->
                            InAppNotificationViewModel.KaraokeVideoChangedViewModel.ChangeType.PICKED
                        previousKaraoke != null
                                && currentKaraoke == null
                                && value.activity == null ->
                            InAppNotificationViewModel.KaraokeVideoChangedViewModel.ChangeType.ENDED
                        else -> null
                    }
                    // The account that made the change, not the current user, is the one the item
                    // shows.
                    changeType?.let { KaraokeVideoChangedViewModelImpl(scope, it, value.selectionChangedBy) }
                } else {
                    null
                }
            } else {
                null
            }
        // Null is emitted as well, which keeps the output at one element per input event.
        collector.emit(karaokeVideoViewModel)
    }
}
