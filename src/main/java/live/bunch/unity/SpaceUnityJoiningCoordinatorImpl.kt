/*
 * Keeps the Unity client joined to the user's current space instance and recovers when joining
 * fails. Once the app first becomes active, it combines the signed-in identity with the current
 * space and a single snapshot of its participants. It then asks the Unity navigation coordinator
 * to join whenever the instance or account changes. Join failures and Unity connection failures
 * share one error path: it marks the Unity space as disconnected, shows a dialog, and then either
 * retries the last requested join or falls back to the user's home space.
 */
package live.bunch.unity

import amplitude.ampli.SpacesSpaceEntered
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.JoinSpaceCanceledException
import live.bunch.bunchverse.unity.MapNotFoundException
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.ColorHex
import live.bunch.model.space.SpaceType
import live.bunch.network.requireSuccess
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningRetryErrorViewModel
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SpaceUnityJoiningCoordinatorImpl : SpaceUnityJoiningCoordinator, AppActiveDependency,
    KoinComponent {

    private val accountRepository: AccountRepository by inject()
    private val avatarRepository: AvatarRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val userProfileRepository: UserProfileRepository by inject()
    private val blockRepository: BlockRepository by inject()
    private val clubsRepository: ClubsRepository by inject()
    private val unityNavigationCoordinator: UnityNavigationCoordinator by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val spaceUnityJoiningErrorNavigator: SpaceUnityJoiningErrorViewModel.Navigator by inject()
    private val spaceUnityJoiningRetryErrorNavigator: SpaceUnityJoiningRetryErrorViewModel.Navigator by inject()
    private val spaceInstanceJoiner: SpaceInstanceJoiner by inject()
    private val scope: CoroutineScope by inject()
    private val logger = Logger.withTag("SpaceUnityJoiningCoordinator")
    /**
     * Supplies the current-space and participant flows that observeSpaceAndParticipants combines.
     */
    private val helper by lazy { SpaceCoordinatorHelper() }

    /**
     * Failures of the home-space fallback go to the joiner's own error handler rather than to
     * handleError.
     */
    private val joinUserHomeSpaceExecutor =
        asyncExecutorProvider.newExecutor(
            label = "JoinUserHomeSpace",
            errorHandler = spaceInstanceJoiner.joinErrorHandler(null, null)
        )
    /**
     * Each exception thrown by a join block on this executor is logged and passed to handleError.
     */
    private val joinUnitySpaceExecutor =
        asyncExecutorProvider.newExecutor(label = "JoinUnitySpace", errorHandler = SimpleErrorHandler { t ->
            logger.i("Error handler called for join unity space: $t")
            handleError(t)
            true
        })

    /**
     * Set while the error path is running, so a second failure that arrives during an open dialog
     * is dropped.
     */
    private var isShowingError = false
    /**
     * The last data that passed the skip checks in joinUnitySpace, kept so the retry dialog can
     * repeat that join.
     */
    private var retryJoinSpaceData: JoinSpaceData? = null

    override fun onAppFirstBecameActive() {
        scope.launch {
            observeSpaceAndParticipants()
                // only rejoin when the space instance or the signed-in account changes
                .distinctUntilChangedBy { it.space.spaceInstanceDetails.id to it.accountId }
                .collect { joinUnitySpace(it) }
        }
        scope.launch {
            // Connection failures carry no throwable, so handleError treats them as retriable
            // because null is not a MapNotFoundException.
            unityNavigationCoordinator.space.unityConnectionFailed.collect {
                handleError(null)
            }
        }
    }

    private suspend fun handleError(t: Throwable?) {
        // only one error dialog at a time
        if (isShowingError) return
        isShowingError = true
        // A canceled join is silent: the flag is cleared again, nothing is disconnected and no
        // dialog is shown.
        if (t is JoinSpaceCanceledException) {
            isShowingError = false
            return
        }

        val unitySpace = unityNavigationCoordinator.space
        unitySpace.disconnectedFromSpace()
        // A missing map cannot succeed on retry, so only MapNotFoundException skips the retry
        // dialog and goes straight home.
        when (t) {
            is MapNotFoundException -> {
                handleNonRetriableError()
            }

            else -> {
                handleRetryError()
            }
        }
        // Cleared only after the dialog flow returns, because handleRetryError suspends until the
        // dialog yields a result.
        isShowingError = false
    }

    private suspend fun handleNonRetriableError() {
        spaceUnityJoiningErrorNavigator.navigateToSpaceUnityJoiningError()
        joinUserHomeSpace()
    }

    private suspend fun handleRetryError() {
        val result =
            spaceUnityJoiningRetryErrorNavigator.navigateToSpaceUnityJoiningRetryError(true).value
        // True repeats the stored join, while false or null falls back to the home space.
        when (result) {
            true -> {
                // If no join has reached the stored-data step yet, accepting the retry does
                // nothing.
                val retryJoinSpaceData = retryJoinSpaceData ?: return
                joinUnitySpace(retryJoinSpaceData)
            }

            false, null -> {
                joinUserHomeSpace()
            }
        }
    }

    private fun joinUserHomeSpace() {
        joinUserHomeSpaceExecutor.executeAsync {
            // requireSuccess turns a failed result into an exception, which the executor's handler
            // then receives.
            spaceInstanceJoiner.startHomeSpace(SpacesSpaceEntered.EnteredVia.FALLBACK_TO_HOME).requireSuccess()

        }

    }

    private fun observeSpaceAndParticipants(): Flow<JoinSpaceData> {
        // combine emits again when either the identity or the space-and-participants pair changes.
        // transformLatest cancels the participant collection of the previous space, and take(1)
        // keeps only the first participant list. For example, entering space A emits once; someone
        // joining A later emits nothing; a new account re-emits with A's earlier snapshot.
        return combine(
            accountRepository.identity.distinctUntilChanged(),
            helper.distinctCurrentSpace()
                .transformLatest { spaceInstanceData ->
                    emitAll(
                        helper.observeParticipantsWithAvatars(spaceInstanceData).take(1)
                            .map { spaceInstanceData to it }
                    )
                }) { accountId, (spaceInstanceData, participantInstances) ->
            JoinSpaceData(
                accountId = accountId,
                space = spaceInstanceData,
                participants = participantInstances
            )
        }
    }

    private suspend fun joinUnitySpace(data: JoinSpaceData) {
        val accountId = data.accountId
        // No signed-in account means there is nothing to join as, so nothing is stored for retry
        // either.
        if (accountId == null) {
            logger.i("skipping joinUnitySpace because accountId is missing")
            return
        }
        // Compares the target with the instance Unity already reports, so the same instance is not
        // joined twice.
        val joinedSpaceInstanceId = unityNavigationCoordinator.space.currentSpaceInstanceId.first()
        val spaceInstanceToJoinId = data.space.spaceInstanceDetails.id
        if (spaceInstanceToJoinId == joinedSpaceInstanceId) {
            logger.i("skipping joinUnitySpace because we are already joining or have joined this space")
            return
        }

        // Stored before the club lookup, so a later failure can still be retried with this data.
        retryJoinSpaceData = data
        val isClubSpace = data.space.spaceDetails.spaceType == SpaceType.CLUB
        var spaceName = data.space.spaceDetails.name.rawValue
        var emojiLogo: String? = null
        var emojiLogoBackground: ColorHex? = null
        val clubId = data.space.spaceDetails.clubId

        // club spaces show the club's name and emoji icon instead of the space's own name
        if (isClubSpace && clubId != null) {
            // Suspends until the club details flow produces a non-null value.
            val clubDetails = (clubsRepository.clubDetails(clubId).filterNotNull().first())
            spaceName = clubDetails.profile.name
            emojiLogo = clubDetails.profile.icon.emoji
            emojiLogoBackground = clubDetails.profile.icon.color

        }

        logger.i("joinUnitySpace - attempting to join $spaceInstanceToJoinId")
        // Runs on the executor, so this method returns before the join finishes; a failure then
        // reaches handleError through the executor's handler.
        joinUnitySpaceExecutor.executeAsync {
            unityNavigationCoordinator.space.joinSpace(
                spaceInstanceId = spaceInstanceToJoinId,
                mapId = data.space.spaceDetails.mapId,
                accountId = data.accountId,
                participants = data.participants,
                partyId = data.space.breakoutParty?.partyDetails?.id,
                friendId = spaceInstanceJoiner.invitingUserForRecentlyJoinedSpaceInstance,
                type = data.space.spaceDetails.spaceType,
                displayName = spaceName,
                emojiLogo = emojiLogo,
                emojiLogoBackgroundColor = emojiLogoBackground
            ).requireSuccess()
        }

    }
}
