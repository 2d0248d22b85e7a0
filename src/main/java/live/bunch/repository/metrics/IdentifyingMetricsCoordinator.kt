/*
 * Keeps the analytics user properties in step with app state by folding many repository,
 * permission and platform flows into one Identify snapshot and passing it to the metrics tracker.
 * Each source flow is first mapped into a small chunk data class. identify() combines the chunks
 * into a pair of account id and Identify. start() collects that pair in the injected scope, drops
 * repeats and debounces before calling metricsTracker.identify. Nothing is sent until start() is
 * called and every source flow has emitted at least once, because combine waits for a first value
 * from each input.
 */
package live.bunch.repository.metrics

import amplitude.ampli.Identify
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.core.OsContext
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.metrics.MetricsTracker
import live.bunch.model.AccountId
import live.bunch.model.FirebaseIdentity
import live.bunch.model.GameKey
import live.bunch.model.InstallStore
import live.bunch.model.PartyDetails
import live.bunch.model.PartyStatus
import live.bunch.model.PermissionState
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.model.friend.PendingFriendRequests
import live.bunch.platform.DarkModeHelper
import live.bunch.platform.FrameCountProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.parental_controls.ParentalControlsRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.settings.SettingsRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.third_party.ThirdPartyAppsRepository

/**
 * Its constructor only stores dependencies; the collector's lifetime is that of the injected
 * scope.
 */
class IdentifyingMetricsCoordinator(
    private val scope: CoroutineScope,
    internal val metricsTracker: MetricsTracker,
    private val spaceRepository: SpaceRepository,
    private val friendsRepository: FriendsRepository,
    private val accountRepository: AccountRepository,
    private val gamesRepository: GamesRepository,
    internal val thirdPartyAppsRepository: ThirdPartyAppsRepository,
    internal val userProfileRepository: UserProfileRepository,
    private val permissionsManager: PermissionsManager,
    private val darkModeHelper: DarkModeHelper,
    private val settingsRepository: SettingsRepository,
    private val parentalControlsRepository: ParentalControlsRepository,
    private val clubsRepository: ClubsRepository,
    private val frameCountProvider: FrameCountProvider,
    private val osContext: OsContext,
) {

    /**
     * Each call launches a separate collector in scope, so each call sends its own identify calls.
     */
    fun start() {
        scope.launch {
            // distinctUntilChanged compares the Pair, so its account id and Identify equality
            // decide what counts as a repeat. debounce then sends only a value followed by one
            // second of quiet: three permission changes 300 ms apart produce a single identify,
            // about one second after the last change.
            identify()
                .distinctUntilChanged()
                .debounce(DEBOUNCE_TIMEOUT)
                .collect { (accountId, properties) ->
                    metricsTracker.identify(accountId?.rawValue, properties.eventProperties ?: mapOf())
                }
        }
    }

    /**
     * The typed combine overloads in kotlinx.coroutines accept at most five flows. Friends, games
     * and settings, and separately party, parental controls and clubs, are grouped into Triples so
     * that eight sources fit into five arguments.
     */
    private fun identify(): Flow<Pair<AccountId?, Identify>> =
        combine(
            account(),
            permissions(),
            combine(
                friends(),
                games(),
                settings()
            ) { friends, games, settings -> Triple(friends, games, settings) },
            config(),
            combine(
                party(),
                parentalControls(),
                clubs()
            ) { party, parentalControls, clubs -> Triple(party, parentalControls, clubs) }
        ) { account, permissions, content, config, reactive ->
            val (friendsChunk, gamesChunk, settingsChunk) = content
            val (partyChunk, parentalControlsChunk, clubsChunk) = reactive

            // A null identity means signed out. It drives accountType, isLoggedIn and the id
            // passed to the tracker, and the tracker receives null for its raw value.
            val accountId = account.identity
            val numPendingIncomingClubInvites = clubsChunk.numPendingIncomingClubInvites

            // deviceRefreshRate and installAppStore are read directly here rather than from flows,
            // so they are only re-read when some other source emits.
            val properties = Identify(
                accountSettingsAreParentalControlsEnabled = parentalControlsChunk.areParentalControlsEnabled,
                accountSettingsArePublicSpacesDisabled = parentalControlsChunk.arePublicSpacesDisabled,
                accountSettingsIsSoundEffectsEnabled = settingsChunk.isSoundEffectsEnabled,
                accountType = if (account.identity == null) Identify.AccountType.NONE else Identify.AccountType.REGISTERED,
                permissionCamera = permissions.media.camera == PermissionState.GRANTED,
                permissionContacts = permissions.privacy.contacts == PermissionState.GRANTED,
                deviceRefreshRate = frameCountProvider.deviceFrameRate.fps.toInt(),
                gamesDownloaded = gamesChunk.downloadedGameKeys.map { it.rawValue }.sorted().toTypedArray(),
                gamesPlayed = gamesChunk.playedGameKeys.map { it.rawValue }.sorted().toTypedArray(),
                numDistinctGamesDownloaded = gamesChunk.downloadedGameKeys.size,
                numDistinctGamesPlayed = gamesChunk.playedGameKeys.size,
                installAppStore = when(osContext.installStore) {
                    // The when is an expression, so adding a value to InstallStore stops this from
                    // compiling until a mapping is added.
                    InstallStore.PLAY_STORE -> Identify.InstallAppStore.PLAYSTORE
                    InstallStore.APP_STORE -> Identify.InstallAppStore.APPSTORE
                    InstallStore.SAMSUNG_STORE -> Identify.InstallAppStore.SAMSUNGSTORE
                },
                isLoggedIn = accountId != null,
                legacyAuthProviderIds = account.legacyIdentity?.providerIds?.toTypedArray(),
                legacyUserId = account.legacyIdentity?.userId,
                numSuggestedContactsNotAdded = friendsChunk.numOfFriendProspects,
                numFriends = friendsChunk.friendsList.size,
                numFriendsOnline = friendsChunk.friendsList.values.count { it.presenceStatus.status is AccountPresenceStatus.Status.Online },
                numPendingIncomingClubInvites = numPendingIncomingClubInvites,
                numPendingIncomingFriendRequests = friendsChunk.friendRequests.waitingOnMeRequests.size,
                permissionNotifications = permissions.privacy.notifications == PermissionState.GRANTED,
                partyLocked = partyChunk.party?.privacyMode?.isLocked,
                partyParticipantCount = partyChunk.party?.participants?.size,
                partyStatus = when (partyChunk.party?.status) {
                    // A null party status, either from no current space or no breakout party, maps
                    // to a null property rather than a default status.
                    PartyStatus.PASSIVE -> Identify.PartyStatus.PASSIVE
                    PartyStatus.ACTIVE -> Identify.PartyStatus.ACTIVE
                    PartyStatus.SEMI_PASSIVE -> Identify.PartyStatus.SEMIPASSIVE
                    null -> null
                },
                permissionPip = permissions.media.pip == PermissionState.GRANTED,
                permissionGallerySaving = permissions.media.gallerySave == PermissionState.GRANTED,
                permissionIdfa = permissions.privacy.idfa == PermissionState.GRANTED,
                permissionMicrophone = permissions.media.mic == PermissionState.GRANTED,
                settingsDarkMode = config.darkMode,
                phoneNumberVerified = account.accountHasPhoneNumber,
                permissionBluetooth = permissions.media.bluetooth == PermissionState.GRANTED,
            )

            Pair(accountId, properties)
        }

    /**
     * The raw dark-mode flag is wrapped so that it fits the chunk-based combine.
     */
    private fun config() = darkModeHelper.isUsingDarkMode.map { darkMode ->
        ConfigChunk(darkMode)
    }

    /**
     * ::PermissionsChunk is used as the combine transform, so the media and privacy groups arrive
     * positionally in the constructor's order.
     */
    private fun permissions() = combine(
        mediaPermissions(),
        privacyPermissions(),
        ::PermissionsChunk
    )

    /**
     * The order of arguments must match the MediaPermissionsChunk parameters, mic, camera,
     * bluetooth, pip and gallerySave, because the constructor reference maps them positionally. If
     * two flows are swapped, their values land in the wrong properties without any compile error.
     */
    private fun mediaPermissions() = combine(
        permissionsManager.micPermissionState,
        permissionsManager.cameraPermissionState,
        permissionsManager.bluetoothConnectPermissionState,
        permissionsManager.pictureInPicturePermissionState,
        permissionsManager.writePhotosStoragePermissionState,
        ::MediaPermissionsChunk,
    )

    /**
     * Positional as above: contacts, notifications, then idfa.
     */
    private fun privacyPermissions() = combine(
        permissionsManager.contactsPermissionState,
        permissionsManager.notificationPermissionState,
        permissionsManager.idfaPermissionState,
        ::PrivacyPermissionsChunk,
    )

    private fun settings() = settingsRepository.isSoundEffectsEnabled().map { enabled ->
        SettingsChunk(enabled)
    }

    /**
     * A null prospects list becomes a null count, which is reported as is rather than as zero.
     */
    private fun friends() = combine(
        friendsRepository.friends,
        friendsRepository.pendingFriendRequests,
        friendsRepository.friendProspects.map { list ->
            list?.size
        }
    ) { friends, pending, numOfFriendProspects ->
        FriendsChunk(friends, pending, numOfFriendProspects)
    }

    /**
     * A missing space or breakout party yields PartyChunk(null). That makes partyLocked,
     * partyParticipantCount and partyStatus all null.
     */
    private fun party() = spaceRepository.currentSpace.map { space ->
        PartyChunk(space?.breakoutParty?.partyDetails)
    }

    private fun parentalControls() = combine(
        parentalControlsRepository.areParentalControlsEnabled,
        parentalControlsRepository.arePublicSpacesDisabled,
        ::ParentalControlsChunk,
    )

    /**
     * A null invitation list is counted as 0, so numPendingIncomingClubInvites is never null.
     */
    private fun clubs() =
        clubsRepository.pendingInvitations().map { clubs ->
            ClubsChunk(clubs?.size ?: 0)
        }

    /**
     * Emits only after both installed and played games have produced a first set.
     */
    private fun games() = combine(
        installedGames(),
        playedGames(),
        ::GamesChunk
    )

    /**
     * transformLatest cancels the installed-games lookup for an older catalogue when a new one
     * arrives, so only the latest catalogue is reported.
     */
    private fun installedGames() =
        gamesRepository.catalogue.transformLatest(IdentifyingMetricsCoordinatorInstalledGamesFlatMapLatest(this))

    /**
     * transformLatest restarts on each identity change and cancels the previous lookup, so played
     * games always belong to the current identity.
     */
    private fun playedGames() =
        accountRepository.identity.transformLatest { id ->
            with(PlayedGamesTransform(this@IdentifyingMetricsCoordinator)) { emitPlayedGames(id) }
        }

    /**
     * A change to identity, legacy identity or phone-number status re-emits the whole account
     * chunk.
     */
    private fun account() = combine(
        accountRepository.identity,
        accountRepository.legacyIdentity,
        accountRepository.accountHasPhoneNumber,
        ::AccountRepoChunk
    )

    private companion object {
        // One second is the quiet period debounce needs before sending a snapshot.
        val DEBOUNCE_TIMEOUT = 1.seconds
    }

    /**
     * These chunks only carry the typed output of each combine into the Identify builder.
     */
    internal data class ConfigChunk(val darkMode: Boolean)
    internal data class SettingsChunk(val isSoundEffectsEnabled: Boolean)
    internal data class PartyChunk(val party: PartyDetails?)
    /**
     * friendsList is keyed by account id, so its size is the distinct friend count used for
     * numFriends.
     */
    internal data class FriendsChunk(
        val friendsList: Map<AccountId, FriendDetails>,
        val friendRequests: PendingFriendRequests,
        val numOfFriendProspects: Int?,
    )
    /**
     * Sets hold distinct keys, so the sizes are distinct counts. The builder sorts the raw values
     * so that array order does not depend on set iteration.
     */
    internal data class GamesChunk(
        val downloadedGameKeys: Set<GameKey>,
        val playedGameKeys: Set<GameKey>,
    )
    /**
     * accountHasPhoneNumber is nullable and passed straight to phoneNumberVerified, so an unknown
     * value stays null.
     */
    internal data class AccountRepoChunk(
        val identity: AccountId?,
        val legacyIdentity: FirebaseIdentity?,
        val accountHasPhoneNumber: Boolean?,
    )
    /**
     * PermissionsChunk nests the two permission groups so that permissions() fills a single
     * argument of the outer combine.
     */
    internal data class PermissionsChunk(
        val media: MediaPermissionsChunk,
        val privacy: PrivacyPermissionsChunk,
    )
    /**
     * Each field is compared against GRANTED in the builder, so any other state reports false.
     */
    internal data class MediaPermissionsChunk(
        val mic: PermissionState,
        val camera: PermissionState,
        val bluetooth: PermissionState,
        val pip: PermissionState,
        val gallerySave: PermissionState,
    )
    /**
     * Same rule: only GRANTED counts as true.
     */
    internal data class PrivacyPermissionsChunk(
        val contacts: PermissionState,
        val notifications: PermissionState,
        val idfa: PermissionState,
    )
    /**
     * ParentalControlsChunk holds the two parental-control flags in the order parentalControls()
     * combines them.
     */
    internal data class ParentalControlsChunk(
        val areParentalControlsEnabled: Boolean,
        val arePublicSpacesDisabled: Boolean,
    )
    /**
     * This count is already defaulted to 0 by clubs().
     */
    internal data class ClubsChunk(val numPendingIncomingClubInvites: Int)
}
