/*
 * Turns activity-selection-change events into in-app notification items telling the user that
 * another member started, switched or ended a game in the party of the current space. The
 * companion's emitter listens to the notification repository, checks the current space and the
 * signed-in identity, works out the kind of change, and builds one view model per event that
 * qualifies. Each view model then supplies the game title and the changer's display name as flows.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.activity.ActivitySelection
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.in_app_notification.CollapseGroups
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.GameChangedViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.GameChangedViewModel.ChangeType
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.scope.Scope

class GameChangedViewModelImpl(
    override val scope: Scope,
    override val changeType: GameChangedViewModel.ChangeType,
    private val accountId: AccountId,
    private val gameKey: GameKey?,
) : InAppNotificationItemViewModelImpl(), GameChangedViewModel {

    override val pushId: Nothing? = null
    override val timeout: Duration = NotificationTimeout.SHORT
    override val collapseGroup: DiffableKey = CollapseGroups.ACTIVITY_CHANGE
    /**
     * With no game key this emits a single null; otherwise it maps the game details to their
     * nested title, which may also be null.
     */
    override val gameTitle: Flow<String?>
        get() = gameKey?.let { gamesRepository.gameDetails(it).map { it?.title?.title } } ?: flowOf(null)

    override val profileIds: List<AccountId> = listOf(accountId)

    /**
     * The account here is the one that made the change, because the emitter passes the event's
     * selectionChangedBy, not the viewer.
     */
    override val displayName: Flow<String?>
        get() = profileViewModelHelper.forAccountId(accountId).displayName

    companion object {

        /**
         * For each event, the current space and the identity are read once with first(), so the
         * checks use the values at the moment the event arrives. Events that fail a check, or
         * match no change type, become null and are dropped by filterNotNull.
         */
        fun emitter(
            scope: Scope,
        ): Flow<InAppNotificationItemViewModelImpl> = with(scope) {
            get<InAppNotificationRepository>()
                .notifications
                .filterIsInstance<InAppNotificationEvent.ActivitySelectionChanged>()
                .transform { event ->
                    val breakOutParty = get<SpaceRepository>().currentSpace.first()

                    // An event only becomes a notification if it is for the current space's
                    // breakout party, the space is not an experience space, and someone other than
                    // the signed-in account made the change.
                    emit(
                        if (breakOutParty?.breakoutParty?.partyDetails?.id == event.partyId &&
                            !breakOutParty.isExperienceSpace &&
                            get<AccountRepository>().identity.first() != event.selectionChangedBy
                        ) {
                            val game =
                                (event.previousActivity as? ActivitySelection.Game)
                            val activityAfter =
                                (event.activity as? ActivitySelection.Game)
                            // Example: a non-game before and a game after gives STARTED. Two games
                            // with different selectedGame give CHANGED, while the same game gives
                            // null. ENDED needs the new activity to be null, so a switch from a
                            // game to a non-game activity gives null.
                            val type = when {
                                game == null && activityAfter != null -> ChangeType.STARTED
                                game != null
                                        && activityAfter != null
                                        && activityAfter.selectedGame != game.selectedGame -> ChangeType.CHANGED

                                game != null
                                        && activityAfter == null
                                        && event.activity == null -> ChangeType.ENDED

                                else -> null
                            }

                            type?.let {
                                // ENDED shows the title of the game that was left; STARTED and
                                // CHANGED show the new game.
                                val gameTitleKey = when (it) {
                                    ChangeType.ENDED -> game?.selectedGame

                                    ChangeType.STARTED,
                                    ChangeType.CHANGED -> activityAfter?.selectedGame
                                }

                                GameChangedViewModelImpl(
                                    scope = scope,
                                    changeType = it,
                                    accountId = event.selectionChangedBy,
                                    gameKey = gameTitleKey
                                )
                            }
                        } else {
                            null
                        }
                    )
                }
                .filterNotNull()
        }
    }
}
