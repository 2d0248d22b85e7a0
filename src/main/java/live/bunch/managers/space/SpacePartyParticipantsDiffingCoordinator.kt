package live.bunch.managers.space

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.PartyDetails
import live.bunch.model.PartyParticipant
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.PartyParticipantsStatusTracker
import live.bunch.repository.metrics.isCameraSafetyEnabled
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.utils.CurrentAndPreviousTuple
import live.bunch.repository.utils.withPreviousValue
import live.bunch.video.VideoController

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Diffs the participants of the current space's party and reacts to the ones who joined.
 *
 * When camera safety is enabled, also waits for the joined participants' cameras to be on.
 */
class SpacePartyParticipantsDiffingCoordinator : KoinComponent, AppActiveDependency {
    private val spaceRepository: SpaceRepository by inject()
    internal val blockRepository: BlockRepository by inject()
    private val partyRepository: PartyRepository by inject()
    internal val accountRepository: AccountRepository by inject()
    internal val videoController: VideoController by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    internal val inAppNotificationHandler: InAppNotificationHandler by inject()
    internal val partyParticipantsStatusTracker: PartyParticipantsStatusTracker by inject()
    private val scope: CoroutineScope by inject()

    // Accounts that were already notified about as having obscured video.
    internal var videoObscuredAccountIdsNotified = mutableSetOf<AccountId>()

    override fun onAppFirstBecameActive() {
        /**
         * Notify about users joining the party using in-app notifications
         */
        scope.launch {
            participantsDiff {
                // only diffs within the same party
                it.current != null && it.previous?.id == it.current?.id
            }.map { it.new }.filter { it.isNotEmpty() }.collect {
                // Sends one notification per joined account, so three joiners in one update send
                // three.
                it.forEach { accountId ->
                    inAppNotificationHandler.send(
                        InAppNotificationEvent.ParticipantJoinedParty(pushId = null, accountId = accountId)
                    )
                }
            }
        }

        /**
         * With camera safety enabled, notify once for each joined participant whose camera turned on.
         */
        scope.launch {
            // Entering a different party yields no diff, so people already in it are not reported
            // as joined. flatMapLatest cancels the camera waits of the previous batch when a new
            // batch of joiners arrives. Turning the flag off maps to null, which mapNotNull drops,
            // so waits already running go on.
            participantsDiff {
                // only diffs within the same party
                it.current != null && it.previous?.id == it.current?.id
            }.combine(abTestingRepository.isCameraSafetyEnabled()) { participantsDiff, isCameraSafetyEnabled ->
                if (isCameraSafetyEnabled) participantsDiff else null
            }.mapNotNull { it?.new }.filter { it.isNotEmpty() }.flatMapLatest { accountIds ->
                accountIds.map { accountId -> waitForCameraEnabled(accountId) }.merge()
            }.filter { accountId ->
                accountId !in videoObscuredAccountIdsNotified
            }.collect { accountId ->
                videoObscuredAccountIdsNotified.add(accountId)
                // The set only grows, so each account is notified at most once for the life of
                // this coordinator, even across parties.
                inAppNotificationHandler.send(
                    InAppNotificationEvent.UserVideoObscured(accountId)
                )
            }
        }

        /**
         * With camera safety enabled, report joined participants whose camera turned on once they are unblurred.
         */
        scope.launch {
            // Camera waits emit only once, but combine keeps that value, so every later change
            // to unblurred is reported again. Like the notifier above, a new batch of joiners
            // cancels the tracking of the previous batch.
            participantsDiff {
                // only diffs within the same party
                it.current != null && it.previous?.id == it.current?.id
            }.combine(abTestingRepository.isCameraSafetyEnabled()) { participantsDiff, isCameraSafetyEnabled ->
                if (isCameraSafetyEnabled) participantsDiff else null
            }.mapNotNull { it?.new }.filter { it.isNotEmpty() }.flatMapLatest { accountIds ->
                OnAppFirstBecameActiveSecondFlow(OnAppFirstBecameActiveUnblurredFlow(accountIds.map { accountId ->
                    blockRepository.blurStatus(accountId)
                        .combine(waitForCameraEnabled(accountId), ::Pair)
                }.merge()))
            }.collect { accountId ->
                partyParticipantsStatusTracker.participantUnblurred(accountId)
            }
        }
    }

    /**
     * Each caller collects its own copy, with its own previous value. customFilter sees each
     * consecutive pair of party details, including a null party when the space has none.
     */
    private fun participantsDiff(customFilter: (CurrentAndPreviousTuple<PartyDetails?>) -> Boolean): Flow<ParticipantsDiff> =
        spaceRepository.currentSpace
            .map { it?.breakoutParty?.partyDetails }
            .withPreviousValue()
            .filter { customFilter(it) }
            .map {
                // Read on each emission, and left out so the user never shows up as joining or
                // leaving their own party.
                val ownAccountId = accountRepository.identity.first()
                val currentAccountIds = participantsDiffAccountIds(it.current?.participants.orEmpty(), ownAccountId)
                val previousAccountIds = participantsDiffAccountIds(it.previous?.participants.orEmpty(), ownAccountId)
                // For example, previous {A, B} and current {B, C} give new {C} and removed {A}.
                ParticipantsDiff(
                    new = currentAccountIds - previousAccountIds,
                    removed = previousAccountIds - currentAccountIds,
                    current = currentAccountIds,
                )
            }

    /**
     * Emits [accountId] once, as soon as that participant's camera is enabled.
     */
    internal fun waitForCameraEnabled(accountId: AccountId): Flow<AccountId> =
        partyRepository.appVideoUserForAccountId(accountId)
            .filterNotNull()
            .transformLatest { videoUser -> WaitForCameraEnabledFlatMapLatest(this@SpacePartyParticipantsDiffingCoordinator)(this, videoUser) }
            .filterNotNull()
            .transformLatest { participant -> WaitForCameraEnabledParticipantFlatMap()(this, participant) }
            .filter { it }
            .take(1)
            .map { accountId }

    // Account ids of the participants, leaving out accountId.
    internal fun participantsDiffAccountIds(
        participants: List<PartyParticipant>,
        accountId: AccountId?
    ) =
        participants.mapNotNull { it.accountId.takeIf { participantAccountId -> participantAccountId != accountId } }
            .toSet()
}
