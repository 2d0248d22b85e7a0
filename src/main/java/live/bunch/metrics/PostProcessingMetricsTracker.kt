/*
 * Wraps another MetricsTracker and rewrites event properties before forwarding them. On
 * construction it launches collectors in the injected application-wide scope that copy account,
 * battery, space, friend, chat, network and session state into fields. track builds a new
 * BaseEvent whose properties start as a copy of the original. Each known key that still holds its
 * sentinel is then filled from those fields or from providers, or dropped. identify is forwarded
 * unchanged.
 */
package live.bunch.metrics

import amplitude.ampli.BaseEvent
import amplitude.ampli.Identify
import amplitude.ampli.PipPipExited
import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import live.bunch.model.AccountId
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.performance.ThermalState
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceType
import live.bunch.platform.BatteryStateProvider
import live.bunch.platform.NetworkStatusHelper
import live.bunch.platform.ThermalStateProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.session.SessionRepository
import live.bunch.repository.space.SpaceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * Returns the receiver wrapped so that its tracked events pass through property post-processing.
 */
fun MetricsTracker.postProcessing(): MetricsTracker = PostProcessingMetricsTracker(this)

/**
 * Post-processes tracked event properties prior to passing them on:
 * properties that still hold their sentinel value (e.g. `-1`, `""`, `false`)
 * are replaced with values gathered from device state and repositories,
 * or removed if no value is available.
 */
internal class PostProcessingMetricsTracker(
    private val wrapped: MetricsTracker,
) : MetricsTracker, KoinComponent {

    private val appBootTimeProvider: AppBootTimeProvider by inject()
    private val batteryStateProvider: BatteryStateProvider by inject()
    private val thermalStateProvider: ThermalStateProvider by inject()
    private val networkStatusHelper: NetworkStatusHelper by inject()
    private val accountRepository: AccountRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val friendsRepository: FriendsRepository by inject()
    private val chatRepository: ChatRepository by inject()
    private val sessionRepository: SessionRepository by inject()
    private val scope: CoroutineScope by inject(named("application-wide-coroutine-scope"))

    // Each of these fields is null until its flow first emits, and replaceKey removes any key
    // whose value is null, so events tracked early lose those properties.
    private var identity: AccountId? = null
    private var isCharging: Boolean? = null
    private var numFriendsInParty: Int? = null
    private var currentSpace: Space? = null
    private var numUnreadConversations: Int? = null
    private var numUnreadMessages: Int? = null
    private var hasNetworkConnection: Boolean? = null
    private var numFriendsInSpaceInstance: Int? = null
    private var isConnectedToSession: Boolean? = null

    init {
        scope.launch { accountRepository.identity.collect { this@PostProcessingMetricsTracker.identity = it } }
        scope.launch { batteryStateProvider.isCharging().collect { this@PostProcessingMetricsTracker.isCharging = it } }

        scope.launch {
            // combine emits only after both flows have emitted once. Friend counts come from
            // intersecting participant account ids with the friends' keys: participants A, B, C
            // and friends B, C, D give 2. The count is null when there is no space, party or
            // instance.
            combine(spaceRepository.currentSpace, friendsRepository.friends, ::Pair).collect { (space, friends) ->
                val numFriendsInParty = space?.breakoutParty?.partyDetails?.participants?.map { it.accountId }?.intersect(friends.keys)?.size
                val numFriendsInSpaceInstance = space?.spaceInstanceDetails?.participants?.map { it.accountId }?.intersect(friends.keys)?.size

                this@PostProcessingMetricsTracker.currentSpace = space
                this@PostProcessingMetricsTracker.numFriendsInParty = numFriendsInParty
                this@PostProcessingMetricsTracker.numFriendsInSpaceInstance = numFriendsInSpaceInstance
            }
        }

        scope.launch { chatRepository.channelUnreadCount.collect { this@PostProcessingMetricsTracker.numUnreadConversations = it } }
        scope.launch { chatRepository.messageUnreadCount.collect { this@PostProcessingMetricsTracker.numUnreadMessages = it } }

        scope.launch { networkStatusHelper.isConnectedToNetwork.collect { hasNetworkConnection = it } }
        scope.launch { sessionRepository.isConnected.collect { isConnectedToSession = it } }
    }

    override fun identify(userId: String?, newTraits: Map<String, Any?>) {
        wrapped.identify(userId, newTraits)
    }

    override fun track(event: BaseEvent) {
        // Only eventType and the processed properties are set on the new event.
        wrapped.track(BaseEvent().apply {
            eventType = event.eventType
            eventProperties = postProcessProperties(event.eventProperties ?: emptyMap())
        })
    }

    // putAll runs first, so every sentinel check compares against the caller's original value;
    // replaceKey edits the builder map in place.
    private fun postProcessProperties(eventProperties: Map<String, Any?>): MutableMap<String, Any?> = buildMap<String, Any?> {
        putAll(eventProperties)

        // Matching uses equals on boxed values, so only an Int -1 counts as this sentinel; a Long
        // -1 or a Double -1.0 is left as it is.
        val sentinelIValue = -1

        replaceKey("timeSinceAppStartedMilliseconds", sentinelIValue) { appBootTimeProvider.getTimeSinceBootMilliseconds().toInt() }
        // This time can be null, and in that case the key is removed rather than left at -1.
        replaceKey("timeSinceUIStartedMilliseconds", sentinelIValue) { appBootTimeProvider.getTimeSinceUIInitializedMilliseconds()?.toInt() }

        val sentinelDValue = -1.0
        replaceKey("batteryTemperatureCelsius", sentinelDValue) { thermalStateProvider.getCurrentBatteryTemperature().celsius }
        replaceKey("batteryLevel", sentinelDValue) { batteryStateProvider.getCurrentBatteryCharge().charge }
        // The sentinel is NOMINAL's own value, so a caller passing NOMINAL also gets it replaced
        // by the provider's current state, and a null state removes the key.
        replaceKey("thermalState", SpacesSpaceEntered.ThermalState.NOMINAL.value) {
            when (thermalStateProvider.getCurrentThermalState()) {
                ThermalState.NOMINAL -> SpacesSpaceEntered.ThermalState.NOMINAL
                ThermalState.FAIR -> SpacesSpaceEntered.ThermalState.FAIR
                ThermalState.SERIOUS -> SpacesSpaceEntered.ThermalState.SERIOUS
                ThermalState.CRITICAL -> SpacesSpaceEntered.ThermalState.CRITICAL
                null -> null
            }?.value
        }

        // Because false is the sentinel, an explicit false from the caller is treated as unset and
        // replaced with the collected value.
        val sentinelBValue = false
        replaceKey("isBatteryCharging", sentinelBValue) { isCharging }
        replaceKey("numFriendsInParty", sentinelIValue) { numFriendsInParty }
        // The identity check keeps ownership false when there is no account; without it, a null
        // identity and a null owner id would compare equal and give true.
        replaceKey("isOwnerOfCurrentSpace", sentinelBValue) { identity != null && currentSpace?.spaceDetails?.ownerId == identity }
        replaceKey("spaceMapId", "") { currentSpace?.spaceDetails?.mapId?.rawValue }
        replaceKey("spaceName", "") { currentSpace?.spaceDetails?.name?.rawValue }
        // A null sentinel fills keys that are present with a null value; PUBLIC spaces are
        // reported as OPEN.
        replaceKey("spaceType", null) {
            when (currentSpace?.spaceDetails?.spaceType) {
                SpaceType.HOME -> SpacesSpaceEntered.SpaceType.HOME
                SpaceType.PUBLIC -> SpacesSpaceEntered.SpaceType.OPEN
                SpaceType.GAME -> SpacesSpaceEntered.SpaceType.GAME
                SpaceType.CLUB -> SpacesSpaceEntered.SpaceType.CLUB
                null -> null
            }?.value
        }

        replaceKey("currentPartyId", "") { currentSpace?.breakoutParty?.partyDetails?.id?.rawValue }
        replaceKey("spaceInstanceId", "") { currentSpace?.spaceInstanceDetails?.id?.rawValue }
        replaceKey("numParticipantsInCurrentParty", sentinelIValue) { currentSpace?.breakoutParty?.partyDetails?.participants?.size }
        replaceKey("numDistinctUsersInSpaceInstance", sentinelIValue) { currentSpace?.spaceInstanceDetails?.participants?.size }
        replaceKey("numFriendsInSpaceInstance", sentinelIValue) { numFriendsInSpaceInstance }

        replaceKey("numUnreadConversations", sentinelIValue) { numUnreadConversations }
        replaceKey("numUnreadMessages", sentinelIValue) { numUnreadMessages }
        // Re-derived from identity: REGISTERED when an account id is known, otherwise NONE again.
        replaceKey("accountType", Identify.AccountType.NONE.value) { (if (identity == null) Identify.AccountType.NONE else Identify.AccountType.REGISTERED).value }
        replaceKey("hasNetworkConnection", sentinelBValue) { hasNetworkConnection }
        replaceKey("isConnectedToSessionStream", sentinelBValue) { isConnectedToSession }

        // Maps the selected activity of the current party to the event's activity enum, with Game
        // reported as EXTERNAL_GAME.
        replaceKey("currentActivityType", null) {
            when (currentSpace?.breakoutParty?.partyDetails?.selectedActivity) {
                is ActivityDetails.YouTube -> PipPipExited.CurrentActivityType.YOUTUBE.value
                is ActivityDetails.Photobooth -> PipPipExited.CurrentActivityType.PHOTOBOOTH.value
                is ActivityDetails.Game -> PipPipExited.CurrentActivityType.EXTERNAL_GAME.value
                null -> null
            }
        }
    }.toMutableMap()

    // Replaces the value of [key] only if it still holds [sentinelValue]; removes the key if no value is available.
    private fun <T> MutableMap<String, Any?>.replaceKey(key: String, sentinelValue: T, getValue: () -> T?) {
        // Keys the event does not declare are never added, so only events that carry a property
        // get it filled.
        if (!containsKey(key)) return
        if (get(key) != sentinelValue) return

        val newValue = getValue()

        // An unavailable value removes the key instead of storing null or keeping the sentinel.
        if (newValue == null)
            remove(key)
        else
            put(key, newValue)
    }

}
