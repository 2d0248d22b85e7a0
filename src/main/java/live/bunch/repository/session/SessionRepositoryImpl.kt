package live.bunch.repository.session

import co.touchlab.kermit.Logger

import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import live.bunch.core.AppActiveStateProvider
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.coroutines.streams.collectIndefinitely
import live.bunch.model.AccountId
import live.bunch.model.ClientVersionStatus
import live.bunch.model.PartyStatus
import live.bunch.model.space.Space
import live.bunch.network.QuantumConfigHolder
import live.bunch.network.requireSuccess
import live.bunch.network.session.SessionApi
import live.bunch.network.session.SessionUpdateRequest
import live.bunch.network.session.SessionUpdateResponse
import live.bunch.platform.TimestampProvider
import live.bunch.repository.ClientVersionStatusListener
import live.bunch.repository.ForceUpgradeListener
import live.bunch.repository.IdentityListener
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.party.CurrentSpaceListener
import live.bunch.repository.utils.ValueCache

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds the global app connection state. This is done by connecting - and maintaining a connection -
 * to the session stream endpoint.
 */
internal class SessionRepositoryImpl(
    private val updateListeners: Lazy<List<SessionUpdateListener>>,
    private val versionStatusListeners: List<ClientVersionStatusListener>
) : SessionRepository, IdentityListener, CurrentSpaceListener, ForceUpgradeListener, KoinComponent {

    private val sessionApi: SessionApi by inject(REPOSITORY_WRAPPED_API)
    private val coroutineScope: CoroutineScope by inject()
    private val appActiveStateProvider: AppActiveStateProvider by inject()
    private val timestampProvider: TimestampProvider by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject(NON_TRACKING_ASYNC_OPERATIONS)
    private val quantumConfigHolder: QuantumConfigHolder by inject()

    /**
     * Defaults to a 40 second idle limit until the server sends its own initial context on the
     * stream.
     */
    private var streamInitialContext = SessionUpdateResponse.SessionStreamInitialContext(40.seconds)
    private var sessionUpdatesJob: Job? = null
    private val logger = Logger.withTag("SessionRepository")

    private var forceReconnectJob: Job? = null

    private val identity = MutableStateFlow<AccountId?>(null)
    private val currentSpace = MutableStateFlow<Space?>(null)

    private val clientUpgradeCache = ValueCache(
        timestampProvider = timestampProvider,
        expiry = 24.hours,
        scope = coroutineScope,
        asyncExecutor = asyncExecutorProvider.newExecutor(
            label = "CheckUpgrade",
            errorHandler = swallowAllErrors()
        ),
        fetch = {
            val versionStatus = sessionApi.checkClientVersion().requireSuccess().result
            versionStatusListeners.forEach { it.onClientVersionStatusUpdated(versionStatus) }
            return@ValueCache versionStatus
        },
    )

    /**
     * Holds the current connected state. This gets updated as soon as the stream is created or
     * a disconnect gets detected.
     */
    override val isConnected = MutableStateFlow(false)

    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // Marking the cache stale makes the next version check run for the new identity instead of
        // reusing the previous account's result.
        identity.value = accountId
        // Upgrade should be checked for provided identity
        clientUpgradeCache.markStale()
    }

    override fun onCurrentSpaceUpdated(space: Space?) {
        /* tryEmit on a state flow never suspends. Only the latest value matters here, so it is fine
         * if it gets replaced with newer values before processing. */
        currentSpace.tryEmit(space)
    }

    override fun onForceUpgradeDetected() {
        // Marks the cached status as mandatory right away, reusing the last known version details.
        // This stops the session stream through shouldConnectToSessionStream without waiting for a
        // new check.
        clientUpgradeCache.predictValue {
            ClientVersionStatus.MandatoryUpgradeAvailable(it.latestVersionDetails)
        }
    }

    override val clientVersionStatus: Flow<ClientVersionStatus> = clientUpgradeCache.value.map {
        // A null cache value, meaning no check result yet, counts as up to date, so the stream can
        // connect before the first version check finishes.
        it ?: ClientVersionStatus.UpToDate(null)
    }.distinctUntilChanged()

    private fun shouldConnectToSessionStream(
        identity: AccountId?,
        isAppActive: Boolean,
        currentSpace: Space?,
        clientVersionStatus: ClientVersionStatus
    ): Pair<Boolean, ClientVersionStatus> {
        // Never connect if force upgrade is required
        if (clientVersionStatus is ClientVersionStatus.MandatoryUpgradeAvailable) return false to clientVersionStatus

        // Connect if we have an identity and the app is active or we are in an active or semi-passive breakout party
        val isInActiveOrSemiPassiveParty = when (currentSpace?.breakoutParty?.partyDetails?.status) {
            // In an active or semi-passive breakout party we stay connected even while the app is
            // in the background
            PartyStatus.PASSIVE -> false
            PartyStatus.ACTIVE -> true
            PartyStatus.SEMI_PASSIVE -> true
            null -> false
        }
        // Example: identity set, app in background, party SEMI_PASSIVE gives true. The same case
        // with party PASSIVE or no party gives false.
        return (identity != null && (isInActiveOrSemiPassiveParty || isAppActive)) to clientVersionStatus
    }

    /**
     * Schedules idle detection, in case a connection breaks on the client before its detected on the
     * server (indicated by no pings coming from the server anymore). If the stream stays idle for
     * longer than the max idle time, we force a reconnect.
     */
    private fun scheduleIdleDetection() {
        // Only one idle timer runs at a time. Each call pushes the deadline back by a full
        // maxIdleTime.
        forceReconnectJob?.cancel()
        forceReconnectJob = coroutineScope.launch {
            // This is read when the timer starts, so a new maxIdleTime from the server takes
            // effect at the next update.
            delay(streamInitialContext.maxIdleTime)
            logger.i {
                "Session stream was idle for over ${streamInitialContext.maxIdleTime}, forcefully reconnect"
            }
            // disconnect() clears sessionUpdatesJob, so the connect() after it is not skipped by
            // its active-job guard and opens a fresh stream.
            disconnect()
            connect()
        }
    }

    /**
     * Connects to the session stream. This is responsible for keep the connection alive.
     */
    private fun connect() {
        // Repeated connect requests while a stream is running are ignored, so at most one stream
        // exists.
        if (sessionUpdatesJob?.isActive == true) return
        sessionUpdatesJob = coroutineScope.launch {
            // A new request flow for each stream launch. One buffered slot lets tryEmit queue a
            // pong without suspending. A pong sent while that slot is still full is dropped.
            val requests = MutableSharedFlow<SessionUpdateRequest>(extraBufferCapacity = 1)
            collectIndefinitely(
                { sessionApi.sessionUpdates(requests) },
                {
                    isConnected.value = true
                    // Runs on every successful (re)connect, not just the first, so listeners can
                    // resync state they may have missed.
                    updateListeners.value.forEach { it.onUpdateStreamReconnected() }
                },
                {
                    when (it) {
                        is SessionUpdateResponse.ServerPing -> {
                            requests.tryEmit(SessionUpdateRequest.ClientPong(it.pingId))
                        }
                        is SessionUpdateResponse.SessionStreamInitialContext -> {
                            streamInitialContext = it
                        }
                        else -> {
                            // NO-Op for other updates
                        }
                    }
                    // Every update counts as activity, including pings and the initial context, so
                    // the idle timer measures silence since the last message of any kind.
                    scheduleIdleDetection()
                    updateListeners.value.forEach { listener -> listener.onUpdateReceived(it) }
                },
                {
                    logger.e("Error received on session stream", it)
                    isConnected.value = false
                    // Reset the reconnect job, since we are going to reconnect anyways already.
                    forceReconnectJob?.cancel()
                    forceReconnectJob = null
                },
                BACKOFF_RANGE,
            )
        }
    }

    private fun disconnect() {
        sessionUpdatesJob?.cancel()
        sessionUpdatesJob = null
        forceReconnectJob?.cancel()
        forceReconnectJob = null
        isConnected.value = false
    }

    init {
        // Collects state updates from all dependent flows
        coroutineScope.launch {
            // distinctUntilChanged compares the whole pair. A version status change can therefore
            // re-emit true while already connected, and the connect() guard absorbs it.
            val connectToSessionStream = combine(
                identity,
                appActiveStateProvider.isAppActive(),
                this@SessionRepositoryImpl.currentSpace,
                clientVersionStatus,
                transform = ::shouldConnectToSessionStream
            ).distinctUntilChanged()

            connectToSessionStream.collect { (shouldConnectToSessionStream, versionStatus) ->
                if (shouldConnectToSessionStream) {
                    quantumConfigHolder.setQuantumAppId(versionStatus.latestVersionDetails?.quantumAppId)
                    connect()
                } else {
                    // Also runs when identity is cleared or a mandatory upgrade is found. It
                    // cancels the idle timer and reports disconnected.
                    disconnect()
                }
            }
        }
    }

    companion object {
        private val BACKOFF_RANGE = 250L..15000L
    }
}
