/*
 * Decides whether this device should be in a video channel, and drives the video controller to
 * join or leave it. The inputs are account identity, current space, app activity and remote RTC
 * participants. A combined flow maps each input change to a Join or Leave status, setting the
 * controller's auth token as a side effect. onAppFirstBecameActive collects that flow, handing
 * each distinct status to an executor and waiting for it to finish before taking the next. The
 * same class renews RTC tokens for the controller and publishes whether video was dropped because
 * the account's SDK user appeared in the party.
 */
package live.bunch.video

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import live.bunch.core.AppActiveStateProvider
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackTo
import live.bunch.metrics.CrashContextLogger
import live.bunch.model.GameStatus
import live.bunch.model.PartyDetails
import live.bunch.model.PartyMode
import live.bunch.model.PartyStatus
import live.bunch.model.RtcChannelName
import live.bunch.model.RtcUserId
import live.bunch.model.space.SpaceInstanceStatus
import live.bunch.model.space.SpaceType
import live.bunch.network.ApiResult
import live.bunch.network.errors.GrpcError
import live.bunch.network.requireSuccess
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.utils.sendInAppEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Registered with the video controller as its token renewer in onAppFirstBecameActive, so
 * token-expiry callbacks arrive in onTokenWillExpire.
 */
class VideoSpacePartyJoiningCoordinatorImpl : VideoSpacePartyJoiningCoordinator, VideoController.TokenRenewer,
    AppActiveDependency, KoinComponent {
    private val logger = Logger.withTag("VideoSpacePartyJoiningCoordinator")

    private val partyRepository: PartyRepository by inject()
    private val accountRepository: AccountRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val appActiveStateProvider: AppActiveStateProvider by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val videoController: VideoController by inject()
    private val crashContextLogger: CrashContextLogger by inject()
    private val scope: CoroutineScope by inject()

    /**
     * Used only by onTokenWillExpire; the expired-token retry in handleJoinOrLeaveVideoParty calls
     * refreshRtcToken directly instead.
     */
    private val refreshTokenExecutor = asyncExecutorProvider.newExecutor(
        "RefreshRTCToken", inAppNotificationHandler.sendInAppEvent()
    )

    /**
     * Data classes, so distinctUntilChanged drops a status equal to the previous one, e.g. the
     * same auth and mode after an unrelated space update.
     */
    private sealed class JoinStatus {
        data class Join(val auth: VideoAuth, val partyMode: PartyMode) : JoinStatus()
        data class Leave(val detectedSdkUser: Boolean) : JoinStatus()
    }

    /**
     * Every join or leave runs here, with an error handler built by fallbackTo from a
     * SimpleErrorHandler matching gRPC FAILED_PRECONDITION errors and the in-app event sender.
     */
    internal val handleJoinOrLeaveExecutor = asyncExecutorProvider.newExecutor(
        "VideoSpacePartyJoiningCoordinator.handleJoinOrLeave",
        fallbackTo(
            SimpleErrorHandler { it is GrpcError && it.status == GrpcError.Status.FAILED_PRECONDITION },
            inAppNotificationHandler.sendInAppEvent(),
        ),
    )

    /**
     * Called only from the collector in onAppFirstBecameActive, which waits on it, so any
     * suspension here delays handling of later statuses.
     */
    private suspend fun handleJoinOrLeaveVideoParty(status: JoinStatus) {
        crashContextLogger.log("handleJoinOrLeaveVideoParty: $status")

        logger.d { status.toString() }

        when (status) {
            is JoinStatus.Join -> {
                // Joining from this device clears the SDK handoff flag
                isDisconnectedDueToSdkHandoff.value = false

                val result = videoController.join(status.auth, status.partyMode)
                // On failure, only an expired-token reason is retried, and only once after a
                // refresh; any other reason is thrown to the executor.
                if (result is ApiResult.Failure) {
                    when (result.reason) {
                        is RtcTokenExpiredException -> {
                            logger.d { "Detected expired RTC token, refreshing token and then retrying request..." }

                            refreshRtcToken()
                            // requireSuccess on the retry means a second failure is not retried
                            // again.
                            videoController.join(status.auth, status.partyMode).requireSuccess()
                        }

                        else -> throw result.reason
                    }
                }
            }

            is JoinStatus.Leave -> {
                // The controller leaves in every Leave case, but the party itself is left through
                // the repository only when the SDK user was detected.
                videoController.leave()

                if (status.detectedSdkUser) {
                    partyRepository.leaveParty(explicitLeave = true)

                    // Set after leaving the party and cleared by the next Join.
                    isDisconnectedDueToSdkHandoff.value = true

                    // Wait until the app becomes active again
                    appActiveStateProvider.isAppActive().filter { it }.first()
                }
            }
        }
    }

    private suspend fun refreshRtcToken() {
        // A failed refresh throws via requireSuccess; otherwise the party token is used when
        // present and the space token when it is not.
        val refreshedSpaceDetails = spaceRepository.refreshRtcToken().requireSuccess().result
        val activeRtcToken = refreshedSpaceDetails.rtcPartyAuthToken ?: refreshedSpaceDetails.rtcAuthToken
        videoController.setAuthToken(activeRtcToken)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun remoteParticipantIds(): Flow<List<RtcUserId>> {
        // flatMapLatest drops the flows of the previous participant list whenever the list
        // changes.
        return videoController.remoteParticipants.flatMapLatest {
            if (it.isEmpty()) {
                // Needed because combine over no flows emits nothing, which would keep the outer
                // combine in shouldBeInVideoParty from producing a status.
                flowOf(emptyList())
            } else {
                // Convert to multiple remote participant id flows and combine
                combine(it.map { status -> status.id }) { ids -> ids.filterNotNull() }
            }
        }
    }

    /**
     * Checks run in order and the first one that fails yields Leave(false): no identity or space,
     * a public space with a passive instance, the account missing from the instance, a home space
     * with a passive breakout party, or the account missing from the breakout party.
     */
    private fun shouldBeInVideoParty(): Flow<JoinStatus> {
        return combine(
            accountRepository.identity,
            spaceRepository.currentSpace,
            appActiveStateProvider.isAppActive(),
            remoteParticipantIds(),
        ) { id, space, isAppActive, remoteParticipantIds ->
            if (space == null || id == null) {
                return@combine JoinStatus.Leave(detectedSdkUser = false)
            }

            val spaceInstance = space.spaceInstanceDetails
            val breakoutParty = space.breakoutParty?.partyDetails

            // If space instance is not active then do not join party
            if (space.spaceDetails.spaceType == SpaceType.PUBLIC &&
                spaceInstance.status == SpaceInstanceStatus.PASSIVE
            ) {
                return@combine JoinStatus.Leave(detectedSdkUser = false)
            }

            // If we don't have them in the space instance then we shouldn't try to join the party channel
            val spaceInstanceParticipant = spaceInstance.participants.firstOrNull { it.accountId == id }
                ?: return@combine JoinStatus.Leave(detectedSdkUser = false)

            // False when there is no breakout party, which sends the decision to the space channel
            // below.
            val shouldJoinBreakoutChannel = if (breakoutParty != null) {
                // If we are in a home space but the breakout party isn't active then don't join the party channel
                val isHomeSpaceWithInactiveParty = space.spaceDetails.spaceType == SpaceType.HOME
                    && breakoutParty.status == PartyStatus.PASSIVE
                if (isHomeSpaceWithInactiveParty) {
                    return@combine JoinStatus.Leave(detectedSdkUser = false)
                }

                // If we don't have them in the breakout instance then we shouldn't try to join the party channel
                val breakoutParticipant = breakoutParty.participants.firstOrNull { it.accountId == id }
                    ?: return@combine JoinStatus.Leave(detectedSdkUser = false)

                // If their SDK user is already a remote participant while the app is inactive, leave on this device
                val deviceInSdkParty = breakoutParticipant.sdkRtcUserId
                // Only this case yields Leave(true); while the app is active, the same SDK user
                // being present does not force a leave.
                if (!isAppActive && remoteParticipantIds.contains(deviceInSdkParty)) {
                    return@combine JoinStatus.Leave(detectedSdkUser = true)
                }

                // Decide whether to join the breakout party channel
                shouldJoinBreakoutPartyAgoraChannel(breakoutParty, space.spaceDetails.spaceType)
            } else false

            // Without a breakout party the mode defaults to VOICE_ONLY, so a space channel join is
            // voice-only.
            val partyMode = breakoutParty?.partyMode ?: PartyMode.VOICE_ONLY

            // The breakout channel is joined regardless of app activity; the space channel only while active
            val videoAuth = if (shouldJoinBreakoutChannel) {
                // breakoutParty is non-null here because shouldJoinBreakoutChannel is only true on
                // that branch; the uid is the space-instance participant's app RTC id for both
                // channels.
                VideoAuth(
                    uid = spaceInstanceParticipant.appRtcUserId,
                    channel = RtcChannelName(breakoutParty!!.id.rawValue),
                )
            } else {
                // E.g. a semi-passive party in a public space with nobody in game and the app in
                // the background: no breakout join, so Leave.
                if (!isAppActive) {
                    return@combine JoinStatus.Leave(detectedSdkUser = false)
                }

                VideoAuth(
                    uid = spaceInstanceParticipant.appRtcUserId,
                    channel = RtcChannelName(space.spaceInstanceDetails.id.rawValue),
                )
            }

            // The token choice follows the same flag as the channel choice, so the token belongs
            // to the channel being joined.
            val rtcToken = if (shouldJoinBreakoutChannel) {
                space.breakoutParty!!.rtcToken
            } else space.rtcToken

            // Set while the status is computed, before distinctUntilChanged, so it also runs for
            // statuses that are then dropped as duplicates.
            videoController.setAuthToken(rtcToken)

            JoinStatus.Join(videoAuth, partyMode)
        }
    }

    override fun onAppFirstBecameActive() {
        // Register as token renewer before starting to collect join status changes
        videoController.setTokenRenewer(this)

        scope.launch {
            shouldBeInVideoParty().distinctUntilChanged().collect { status ->
                handleJoinOrLeaveExecutor.executeAsync {
                    handleJoinOrLeaveVideoParty(status)
                }.join()
            }
        }
    }

    override fun onTokenWillExpire() {
        // The returned job is not awaited, so the controller callback returns without waiting for
        // the refresh.
        refreshTokenExecutor.executeAsync { refreshRtcToken() }
    }

    /**
     * Starts false; written only by handleJoinOrLeaveVideoParty.
     */
    override val isDisconnectedDueToSdkHandoff = MutableStateFlow(false)
}

/**
 * ACTIVE always joins, PASSIVE never, and SEMI_PASSIVE only with a participant IN_GAME or in a
 * home space. E.g. a semi-passive party in a public space with nobody in game gives false, while
 * the same party in a home space gives true.
 */
fun shouldJoinBreakoutPartyAgoraChannel(partyDetails: PartyDetails, spaceType: SpaceType): Boolean {
    val hasInGameParticipant = partyDetails.participants.any { it.gameStatus?.status == GameStatus.IN_GAME }
    return when (partyDetails.status) {
        PartyStatus.SEMI_PASSIVE -> hasInGameParticipant || spaceType == SpaceType.HOME
        PartyStatus.ACTIVE -> true
        PartyStatus.PASSIVE -> false
    }
}
