/*
 * Decides which space the app opens once it is active. It keeps one RestoreContext state built
 * from app activity, session connection, login and onboarding, plus any pending push, share-code
 * or club-invite input, and reacts to each change of that state. A pending push context wins, then
 * a share code, then a club invitation token; otherwise a delayed restore of the last space runs
 * once on cold boot. Each kind of work runs on its own async executor, whose error handler clears
 * the input that failed and, unless a client upgrade is required, falls back to a restore. None of
 * this reacts until onAppFirstBecameActive starts the collectors.
 */
package live.bunch.managers.restore

import amplitude.ampli.SpacesSpaceEntered
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import live.bunch.core.AppActiveStateProvider
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackTo
import live.bunch.model.PartyMediaSettings
import live.bunch.model.ShareCode
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitationToken
import live.bunch.network.clubs.ClubInvitationInvalidTokenException
import live.bunch.network.clubs.ClubNotFoundException
import live.bunch.network.requireSuccess
import live.bunch.network.space.ClientUpgradeRequiredException
import live.bunch.network.space.SpaceInstanceNotFoundException
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.metrics.SpaceInstanceStatusTracker
import live.bunch.repository.metrics.partyEquivalent
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.repository.session.SessionRepository
import live.bunch.repository.space.RestoreSpaceRepository
import live.bunch.repository.space.RestoredSpaceSettingsListener
import live.bunch.viewmodel.clubs.ClubNotFoundErrorViewModel
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class RestoreCoordinatorImpl: RestoreCoordinator,
    RestoredSpaceSettingsListener,
    AppActiveDependency,
    KoinComponent {

    /**
     * These dependencies are resolved lazily by Koin on first access, so asyncExecutorProvider and
     * spaceInstanceJoiner are already resolved while the executors below are constructed.
     */
    private val accountRepository: AccountRepository by inject()
    private val sessionRepository: SessionRepository by inject()
    private val restoreSpaceRepository: RestoreSpaceRepository by inject()
    private val onboardingRepository: OnboardingRepository by inject()
    private val spaceInstanceJoiner: SpaceInstanceJoiner by inject()
    private val appActiveStateProvider: AppActiveStateProvider by inject()
    private val spaceInstanceStatusTracker: SpaceInstanceStatusTracker by inject()
    private val partyStatusTracker: PartyStatusTracker by inject()
    private val scope: CoroutineScope by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    internal val clubsRepository: ClubsRepository by inject()
    private val clubNotFoundErrorNavigator: ClubNotFoundErrorViewModel.Navigator by inject()


    /**
     * Every flag starts false and every pending input starts null, so nothing is joined or
     * restored until the collectors fill in real values.
     */
    internal val restoreContext = MutableStateFlow(
        RestoreContext(false, false, false, false, false, false, null, null, null)
    )
    /**
     * With replay = 1, a collector that subscribes after a restore still receives the last emitted
     * media settings.
     */
    override val restoredSpaceSettings = MutableSharedFlow<PartyMediaSettings>(replay = 1)

    private val startHomeSpaceExecutor = asyncExecutorProvider.newExecutor(
        label = "StartHomeSpace",
        errorHandler = spaceInstanceJoiner.joinErrorHandler(null, null)
    )

    /**
     * Restores of the saved space run here; the handler that follows treats only a vanished space
     * instance specially.
     */
    internal val restoreExecutor = asyncExecutorProvider.newExecutor(
        label = "Restore",
        errorHandler = SimpleErrorHandler { throwable ->
            when {
                // The restored space instance no longer exists, fall back to the home space
                throwable is SpaceInstanceNotFoundException -> {
                    // Starts the home space on its own executor, so a failure while starting home
                    // is handled there and not by this handler.
                    startHomeSpace(SpacesSpaceEntered.EnteredVia.FALLBACK_TO_HOME)
                    true
                }
                else -> false
            }
        }.fallbackTo(spaceInstanceJoiner.joinErrorHandler(null, null))
    )

    /**
     * This handler has no fallbackTo; it builds a join error handler from the failed push context
     * and returns that handler's result directly.
     */
    private val joinSpaceFromPushNotificationExecutor = asyncExecutorProvider.newExecutor(
        label = "JoinSpaceFromPushNotification",
        errorHandler = SimpleErrorHandler { throwable ->
            val pushNotificationContext = restoreContext.value.pushNotificationContext
            // The push context is read before it is cleared, so the invite type and inviting
            // account still reach the join error handler.
            restoreContext.tryEmit(restoreContext.value.copy(pushNotificationContext = null))
            // When a client upgrade is required, no fallback restore is started; the error only
            // goes on to the join error handler.
            if (throwable !is ClientUpgradeRequiredException) {
                restoreExecutor.executeAsync { restore(SpacesSpaceEntered.EnteredVia.FALLBACK_TO_HOME) }
            }
            val errorHandler = spaceInstanceJoiner.joinErrorHandler(
            expiredInvitationType = pushNotificationContext?.inviteType,
            invitingUser = pushNotificationContext?.invitingAccount
        )
        errorHandler.handle(throwable, "JoinSpaceFromPushNotification")
    }
)

/**
 * Join failures from a share code, and from club joins started by the club branch, land here; this
 * handler clears only deepLinkShareCode.
 */
private val joinSpaceFromDeepLinkExecutor = asyncExecutorProvider.newExecutor(
    label = "JoinSpaceFromDeepLink",
    errorHandler = SimpleErrorHandler { throwable ->
        restoreContext.tryEmit(restoreContext.value.copy(deepLinkShareCode = null))
        if (throwable !is ClientUpgradeRequiredException) {
            restoreExecutor.executeAsync { restore(SpacesSpaceEntered.EnteredVia.FALLBACK_TO_HOME) }
        }
        // Returning false leaves every error to the join error handler chained with fallbackTo.
        false
    }.fallbackTo(spaceInstanceJoiner.joinErrorHandler(null, null))
)


 /**
  * Covers the club-details lookup in the club-token branch; the club join itself runs on the
  * deep-link executor.
  */
 internal val clubDetailsExecutor =
     asyncExecutorProvider.newExecutor("RestoreCoordinator_FetchClubDetails",
         SimpleErrorHandler { throwable ->
            restoreContext.tryEmit(restoreContext.value.copy(clubInvitationToken = null))
            if (throwable !is ClientUpgradeRequiredException) {
                restoreExecutor.executeAsync { restore(SpacesSpaceEntered.EnteredVia.FALLBACK_TO_HOME) }
            }
            // An invalid token or a missing club opens the club-not-found screen and counts as
            // handled; any other error goes on to the join error handler.
            return@SimpleErrorHandler if (throwable is ClubInvitationInvalidTokenException
                || throwable is ClubNotFoundException
            ) {
                clubNotFoundErrorNavigator.navigateToClubNotFoundError()
                true
            } else {
                false
            }
        }.fallbackTo(spaceInstanceJoiner.joinErrorHandler(null, null)))


/**
 * Each collector copies one source into restoreContext, so a change in any of them produces a new
 * context for the collector started below.
 */
override fun onAppFirstBecameActive() {
    scope.launch {
        appActiveStateProvider.isAppActive().collect { isAppActive ->
            restoreContext.value = restoreContext.value.copy(isAppActive = isAppActive)
        }
    }

    scope.launch {
        sessionRepository.isConnected.collect { isConnected ->
            restoreContext.value = restoreContext.value.copy(isSessionConnected = isConnected)
        }
    }

    scope.launch {
        accountRepository.identity.collect { identity ->
            restoreContext.value = restoreContext.value.copy(isUserLoggedIn = identity != null)
        }
    }

    // A null onboarding value counts as not completed, since only true sets the flag.
    scope.launch {
        onboardingRepository.hasCompletedOnboarding
            .collect { hasCompletedOnboarding ->
                restoreContext.value = restoreContext.value.copy(hasUserCompletedOnboarding = hasCompletedOnboarding == true)
            }
    }

    // Reacts to each new context and picks at most one action per emission, with the when branches
    // checked in order.
    scope.launch {
        //starts cold, once
        var isColdBoot = true

        //last handled context, used to skip unchanged emissions
        var previousContext: RestoreContext? = null

        //delayed restore, cancelled when a newer context arrives
        var restoreJob: Job? = null

        // Contexts equal to the last handled one are dropped. Because a context that still holds a
        // push, share code or token differs whenever any other field changes, the matching branch
        // runs again until the join clears that input.
        restoreContext.mapNotNull { context ->
            context.takeIf { it != previousContext }
        }.collect { context ->
            val lastContext = previousContext
            // previousContext is updated before the branches run, while lastContext keeps the
            // earlier value for shouldRestoreSpace.
            previousContext = context
            //clean up pending job on any change to cancel the current one
            restoreJob?.cancel()
            // Cancelling only stops a restore that is still waiting out RESTORE_DELAY. Because
            // isColdBoot is already false by then, a cold-boot restore cancelled by a newer
            // context is not scheduled again.
            restoreJob = null

            when {
                //join push restore context first
                context.pushNotificationContext != null -> {
                    joinSpaceFromPushNotification(context.pushNotificationContext)
                }
                context.deepLinkShareCode != null -> {
                    joinSpaceFromDeepLink(context.deepLinkShareCode)
                }

                context.clubInvitationToken != null->{
                    val token = context.clubInvitationToken
                    clubDetailsExecutor.executeAsync {
                        // A missing result makes the non-null assertion throw, which sends the
                        // failure to the club-details handler, where the token is cleared.
                        val clubDetails = clubsRepository.detailsForInvitationToken(token).requireSuccess().result!!
                        joinClubSpaceFromDeepLink(clubDetails.clubId)
                    }
                }

                //this will run once upon the first launch
                isColdBoot && context.shouldRestoreSpace(lastContext) -> {
                    // Cleared before the job starts, so later contexts never reach this branch
                    // even if this restore is cancelled or fails.
                    isColdBoot = false
                    restoreJob = scope.launch {
                        // Example: the restore is queued 200 ms after this context arrives, unless
                        // another context arrives within those 200 ms.
                        delay(RESTORE_DELAY)
                        restoreExecutor.executeAsync {
                            restore(SpacesSpaceEntered.EnteredVia.FOREGROUNDED)
                        }
                    }
                }
            }
        }
    }

}

/**
 * Fetches the saved space, publishes its media settings only when it has a breakout party with
 * party details, records the enter reason with both trackers and then makes it the current space.
 * Any failure surfaces through requireSuccess to the restore executor's handler.
 */
internal suspend fun restore(enteredVia: SpacesSpaceEntered.EnteredVia) {
    val restoreSpaceResult = restoreSpaceRepository.restoreSpace().requireSuccess()
    val spaceRestoreInfo = restoreSpaceResult.result

    val restoredSpace = spaceRestoreInfo.space
    val partyDetails = restoredSpace.breakoutParty?.partyDetails
    if (partyDetails != null) {
        restoredSpaceSettings.emit(spaceRestoreInfo.userMediaSettings)
    }
    spaceInstanceStatusTracker.setSpaceInstanceEnterReason(enteredVia)
    partyStatusTracker.setPartyEnterReason(
        enteredVia.partyEquivalent()
    )
    restoreSpaceRepository.setCurrentSpaceToRestoredSpace(restoredSpace)
}

/**
 * Failures from starting the home space go to the join error handler built with null arguments.
 */
private fun startHomeSpace(enteredVia: SpacesSpaceEntered.EnteredVia) {
    startHomeSpaceExecutor.executeAsync {
        spaceInstanceJoiner.startHomeSpace(enteredVia).requireSuccess()
    }
}

private suspend fun waitForUnityReady() {
    delay(JOIN_DELAY_FOR_UNITY_READY)
}

/**
 * Runs after a fixed wait. It joins by party id, then by space instance id, then by club id, using
 * the first one that is set. The push context is cleared after a successful join, and also when
 * none of the ids is set.
 */
internal fun joinSpaceFromPushNotification(pushNotificationContext: PushNotificationContext) {
    joinSpaceFromPushNotificationExecutor.executeAsync {
        waitForUnityReady()
        when {
            pushNotificationContext.partyId != null -> {
                    val joinResult = spaceInstanceJoiner.joinByPartyId(
                        partyId = pushNotificationContext.partyId,
                        invitingUser = pushNotificationContext.invitingAccount,
                        reason = SpacesSpaceEntered.EnteredVia.PUSH_NOTIFICATION
                    ).requireSuccess()
                    // If the party could not be joined, restore the current space instead
                    if (!joinResult.result) {
                        // A party join that reports false is not an error, so the fallback restore
                        // is started here rather than by the error handler.
                        restoreExecutor.executeAsync { restore(SpacesSpaceEntered.EnteredVia.FALLBACK_TO_HOME) }
                    }
                }
                pushNotificationContext.spaceInstanceId != null -> {
                    spaceInstanceJoiner.joinBySpaceInstanceId(
                        instanceId = pushNotificationContext.spaceInstanceId,
                        invitingUser = pushNotificationContext.invitingAccount,
                        reason = SpacesSpaceEntered.EnteredVia.PUSH_NOTIFICATION
                    ).requireSuccess()
                }
                pushNotificationContext.clubId != null -> {
                    spaceInstanceJoiner.joinByClubId(
                        clubId = pushNotificationContext.clubId,
                        invitingUser = null,
                        reason = SpacesSpaceEntered.EnteredVia.PUSH_NOTIFICATION
                    ).requireSuccess()
                }
            }
            restoreContext.emit(restoreContext.value.copy(pushNotificationContext = null))
        }
    }

    /**
     * The share code is cleared only after a successful join; on failure the deep-link error
     * handler clears it instead.
     */
    internal fun joinSpaceFromDeepLink(shareCode: ShareCode) {
        joinSpaceFromDeepLinkExecutor.executeAsync {
            waitForUnityReady()
            spaceInstanceJoiner.joinByShareCode(
                code = shareCode,
                invitingUser = null,
                reason = SpacesSpaceEntered.EnteredVia.DEEPLINK
            ).requireSuccess()
            restoreContext.emit(restoreContext.value.copy(deepLinkShareCode = null))
        }
    }

    /**
     * Runs on the deep-link executor, whose handler does not clear clubInvitationToken, so this
     * method clears the token itself on both success and failure.
     */
    internal fun joinClubSpaceFromDeepLink(clubId: ClubId) {
        joinSpaceFromDeepLinkExecutor.executeAsync {
            waitForUnityReady()
            try {
                spaceInstanceJoiner.joinByClubId(
                    clubId = clubId,
                    invitingUser = null,
                    reason = SpacesSpaceEntered.EnteredVia.DEEPLINK
                ).requireSuccess()
            } catch (e: CancellationException) {
                // Cancellation is rethrown unchanged and leaves the token set.
                throw e
            } catch (throwable: Throwable) {
                // The club token is cleared on failure so the club join is not retried.
                restoreContext.tryEmit(restoreContext.value.copy(clubInvitationToken = null))
                throw throwable
            }
            restoreContext.emit(restoreContext.value.copy(clubInvitationToken = null))
        }
    }

    /**
     * Each of these callbacks only updates restoreContext; the collector started in
     * onAppFirstBecameActive decides what to do with the change.
     */
    override fun onPushNotificationOpened(pushNotificationContext: PushNotificationContext) {
        scope.launch {
            restoreContext.emit(restoreContext.value.copy(pushNotificationContext = pushNotificationContext))
        }
    }

    override fun onPushNotificationIntentProcessed() {
        scope.launch {
            restoreContext.emit(restoreContext.value.copy(isPushNotificationIntentProcessed = true))
        }
    }

    override fun onSpaceDeepLinkReceived(shareCode: ShareCode) {
        scope.launch {
            restoreContext.emit(restoreContext.value.copy(
                deepLinkShareCode = shareCode
            ))
        }
    }

    override fun onClubDeepLinkReceived(token: ClubInvitationToken) {
        scope.launch {
            restoreContext.emit(restoreContext.value.copy(
                clubInvitationToken = token,
                )
            )
        }
    }

    override fun onDeepLinkIntentProcessed() {
        scope.launch {
            restoreContext.emit(restoreContext.value.copy(isDeepLinkIntentProcessed = true))
        }
    }

    companion object {
        /**
         * Also used as the delay before the cold-boot restore; JOIN_DELAY_FOR_UNITY_READY sets the
         * wait before each push or deep-link join.
         */
        val RESTORE_DELAY = 200.milliseconds
        private val JOIN_DELAY_FOR_UNITY_READY = 500.milliseconds
    }
}
