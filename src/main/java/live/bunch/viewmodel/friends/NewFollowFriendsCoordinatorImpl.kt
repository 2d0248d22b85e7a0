/*
 * Watches friends moving from one space instance to another and tells the user when a friend
 * leaves the space and party the user is in. Once the app first becomes active, it collects the
 * party repository's follow events and keeps only those whose source matches the current space and
 * breakout party. For each match it either sends an in-app notification or opens the
 * follow-friends modal, depending on what the current space is doing. Both the filter and the
 * style choice read the current space afresh for each event.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class NewFollowFriendsCoordinatorImpl(
    override val scope: Scope
) : FollowFriendsCoordinator, KoinScopeComponent, AppActiveDependency {

    private val followFriendNavigator: FollowFriendsModalViewModel.Navigator by inject()
    private val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val partyRepository: PartyRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    /**
     * The follow-event collection is launched in this scope, so it runs for as long as this scope
     * does.
     */
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Emits a single true for every friend; the friend id is not consulted.
     */
    override suspend fun shouldShowFollowFriendsPrompt(friendId: AccountId): Flow<Boolean> {
        return flowOf(true)
    }

    /**
     * Each call starts a further collection, so a second call would make every matching event
     * notify twice.
     */
    override fun onAppFirstBecameActive() {
        coroutineScope.launch {
            partyRepository
                .followToSpaceInstance
                // Only react to friends leaving the space and party the user is currently in
                .filter { followToSpaceInstance ->
                    val currentSpace = spaceRepository.currentSpace.first()
                    // With no current space the event is dropped. If the user has no breakout
                    // party, the source party id is compared against null.
                    currentSpace?.let {
                        followToSpaceInstance.sourceSpaceInstanceId == it.spaceInstanceDetails.id
                                && followToSpaceInstance.sourcePartyId == it.breakoutParty?.partyDetails?.id
                    } ?: false
                }
                .collect { followToSpaceInstance ->
                    when (notificationStyle()) {
                        NotificationStyle.IN_APP_NOTIFICATION -> {
                            val event = InAppNotificationEvent.FriendLeftSpace(
                                followToSpaceInstance.accountId,
                                followToSpaceInstance.destinationSpaceInstanceId,
                                followToSpaceInstance.destinationPartyId,
                            )
                            inAppNotificationHandler.send(event)
                        }
                        NotificationStyle.MODAL -> {
                            followFriendNavigator.navigateToFollowFriendsModal(
                                followToSpaceInstance.accountId,
                                followToSpaceInstance.destinationSpaceInstanceId,
                                followToSpaceInstance.destinationPartyId,
                            )
                        }
                    }
                }
        }
    }

    private enum class NotificationStyle {
        IN_APP_NOTIFICATION,
        MODAL,
    }

    /**
     * Checks are ordered: a running experience wins, then a selected activity. With no current
     * space both details are null, so the result is MODAL.
     */
    private suspend fun notificationStyle(): NotificationStyle {
        val currentSpace = spaceRepository.currentSpace.first()
        val spaceDetails = currentSpace?.spaceDetails
        val partyDetails = currentSpace?.breakoutParty?.partyDetails
        if (spaceDetails?.experienceDetails != null) {
            // The current space has an experience running: use an in-app notification
            // instead of a modal.
            return NotificationStyle.IN_APP_NOTIFICATION
        }
        if (partyDetails?.selectedActivity != null) {
            // The current party has an activity selected: use an in-app notification
            // instead of a modal.
            return NotificationStyle.IN_APP_NOTIFICATION
        }
        return NotificationStyle.MODAL
    }
}
