/*
 * Caches club data for the signed-in account and exposes it as flows, backed by ClubApi calls and
 * ClubsStorage. Each kind of data sits in a ValueCache with a one-hour expiry. Some caches are
 * single instances, and the others are built per club id through LazyMap. Each fetch runs on a
 * labelled executor whose error handler depends on the build type. Read methods can force a fetch
 * and then return the cache's flow, while write methods call the API and, only on success, either
 * patch a cache with a transform or force a refetch. Identity, session-update and current-space
 * callbacks clear the caches, apply pushed changes and record recently joined clubs, whose ids
 * reorder the carousel list.
 */
package live.bunch.repository.clubs

import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import live.bunch.core.BuildType
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.ErrorHandler
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.clubs.ClubCarouselDetails
import live.bunch.model.clubs.ClubDetails
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitation
import live.bunch.model.clubs.ClubInvitationToken
import live.bunch.model.clubs.ClubInvitationTokenDetails
import live.bunch.model.clubs.ClubMembership
import live.bunch.model.clubs.ClubProfile
import live.bunch.model.space.Space
import live.bunch.network.ApiResult
import live.bunch.network.clubs.ClubApi
import live.bunch.network.session.SessionUpdateResponse
import live.bunch.platform.TimestampProvider
import live.bunch.repository.IdentityListener
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.party.CurrentSpaceListener
import live.bunch.repository.session.SessionUpdateListener
import live.bunch.repository.utils.LazyMap
import live.bunch.repository.utils.ValueCache
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.storage.clubs.ClubsStorage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ClubsRepositoryImpl: ClubsRepository, KoinComponent, IdentityListener,
    SessionUpdateListener, CurrentSpaceListener {
    /**
     * All six stale durations are one hour and are passed as the expiry of the matching caches;
     * the club invitations value is used by the per-club pending invitations cache.
     */
    companion object {
        private val CLUB_CAROUSEL_DETAILS_LIST_STALE_DURATION = 1.hours
        private val CLUB_DETAILS_STALE_DURATION = 1.hours
        private val CLUB_MEMBERS_STALE_DURATION = 1.hours
        private val ACTIVE_CLUB_MEMBERS_STALE_DURATION = 1.hours
        private val PENDING_INVITATIONS_STALE_DURATION = 1.hours
        private val CLUB_INVITATIONS_STALE_DURATION = 1.hours
    }

    private val clubsStorage: ClubsStorage by inject()
    internal val clubApi: ClubApi by inject(REPOSITORY_WRAPPED_API)
    private val timestampProvider: TimestampProvider by inject()
    private val scope: CoroutineScope by inject()
    /**
     * Set only in onIdentityChanged and read when a pushed club invitation is turned into a
     * ClubInvitation; while it is null, pushed invitations are not added to the cache.
     */
    internal var accountId: AccountId? = null
    private val asyncExecutorProvider: AsyncExecutorProvider by inject(
        NON_TRACKING_ASYNC_OPERATIONS
    )
    private val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val blockRepository: BlockRepository by inject()
    private val buildType: BuildType by inject()
    /**
     * Remembers the club of the latest space seen, so repeated space updates for the same club do
     * not write storage again; reset to null on logout.
     */
    private var lastJoinedClubId: ClubId? = null

    /**
     * PROD builds swallow fetch errors, while any other build type passes them to the in-app
     * notification handler through sendInAppEvent().
     */
    private val errorHandler: ErrorHandler = when(buildType) {
        BuildType.PROD -> swallowAllErrors()
        else -> inAppNotificationHandler.sendInAppEvent()
    }

    private val fetchClubCarouselDetailsList = asyncExecutorProvider.newExecutor(
        label = "FetchClubCarouselDetailsList",
        errorHandler = errorHandler
    )
    /**
     * The fetch folds the paged API flow into one list: pages [a, b] then [c] give running values
     * [a, b] and [a, b, c], and last() keeps [a, b, c]. If the API flow emits no page, last()
     * throws NoSuchElementException.
     */
    private val clubCarouselDetailsListCache = ValueCache(
        timestampProvider = timestampProvider,
        expiry = CLUB_CAROUSEL_DETAILS_LIST_STALE_DURATION,
        scope = scope,
        asyncExecutor = fetchClubCarouselDetailsList,
        fetch = {
            clubApi.listClubDetailsForCarousel()
                .runningReduce { accumulated, page -> accumulated + page }
                .last()
        }
    )
    // recently joined clubs come first, the rest keep their order
    private val sortedClubCarouselDetailsList: SharedFlow<List<ClubCarouselDetails>> by lazy {
        // Built on first use; shareIn with WhileSubscribed keeps the combine running only while
        // someone collects, and a replay of 1 gives each new collector the latest sorted list at
        // once.
        combine(
            clubCarouselDetailsListCache.value,
            clubsStorage.recentlyJoinedClubIds,
            SortedClubCarouselDetailsCombiner()
        ).shareIn(scope, SharingStarted.WhileSubscribed(), 1)
    }
    private val fetchClubDetails = asyncExecutorProvider.newExecutor(
        label = "FetchClubDetails",
        errorHandler = errorHandler
    )
    /**
     * The lambda builds a ValueCache for the given club id, whose fetch delegates to
     * ClubDetailsCacheLoader with this repository and that id.
     */
    private val clubDetailsCache = LazyMap<ClubId, ValueCache<ClubDetails>> { clubId ->
        ValueCache(
            timestampProvider = timestampProvider,
            expiry = CLUB_DETAILS_STALE_DURATION,
            scope = scope,
            asyncExecutor = fetchClubDetails,
            fetch = { ClubDetailsCacheLoader(this, clubId)() }
        )
    }
    /**
     * Per-club invitations reuse the fetchPendingInvitations executor rather than having one of
     * their own; the fetch goes through PendingInvitationsForClubCacheFetch.
     */
    private val pendingInvitationsForClubCache = LazyMap<ClubId, ValueCache<List<ClubInvitation>>> {
        clubId -> ValueCache(
            timestampProvider = timestampProvider,
            expiry = CLUB_INVITATIONS_STALE_DURATION,
            scope = scope,
            asyncExecutor = fetchPendingInvitations,
            fetch = { PendingInvitationsForClubCacheFetch(this, clubId)() }
        )
    }
    private val fetchClubMembers = asyncExecutorProvider.newExecutor(
        label = "FetchClubMembers",
        errorHandler = errorHandler
    )
    private val clubMembersCache = LazyMap<ClubId, ValueCache<List<ClubMembership>>> { clubId ->
        ValueCache(
            timestampProvider = timestampProvider,
            expiry = CLUB_MEMBERS_STALE_DURATION,
            scope = scope,
            asyncExecutor = fetchClubMembers,
            fetch = { ClubMembersCacheLoader(this, clubId)() }
        )
    }
    private val fetchActiveClubMembers = asyncExecutorProvider.newExecutor(
        label = "FetchActiveClubMembers",
        errorHandler = errorHandler
    )
    /**
     * Holds only account ids of active members per club, separate from the full memberships in
     * clubMembersCache, so each is refreshed and trimmed on its own.
     */
    private val activeClubMembersCache = LazyMap<ClubId, ValueCache<List<AccountId>>> { clubId ->
        ValueCache(
            timestampProvider = timestampProvider,
            expiry = ACTIVE_CLUB_MEMBERS_STALE_DURATION,
            scope = scope,
            asyncExecutor = fetchActiveClubMembers,
            fetch = { ActiveClubMembersCacheLoader(this, clubId)() }
        )
    }
    private val fetchPendingInvitations = asyncExecutorProvider.newExecutor(
        label = "FetchPendingInvitations",
        errorHandler = errorHandler
    )
    /**
     * Same page folding as the carousel cache, over the current account's pending invitations from
     * listPendingInvitations.
     */
    private val pendingInvitationsCache = ValueCache(
        timestampProvider = timestampProvider,
        expiry = PENDING_INVITATIONS_STALE_DURATION,
        scope = scope,
        asyncExecutor = fetchPendingInvitations,
        fetch = {
            clubApi.listPendingInvitations()
                .runningReduce { accumulated, page -> accumulated + page }
                .last()
        }
    )

    init {
        // Starts loading the carousel as soon as the repository is constructed, before anyone asks
        // for it.
        clubCarouselDetailsListCache.forceFetch()
    }

    /**
     * Each read method in this group forces a fetch when refresh is true and maps a null cache
     * value to an empty list, so collectors never see null.
     */
    override fun activeClubMembers(clubId: ClubId, refresh: Boolean, filterBanned: Boolean): Flow<List<AccountId>> {
        if(refresh) {
            activeClubMembersCache[clubId].forceFetch()
        }
        // The elements are account ids already, so the identity lambda hands each one to
        // withoutBlocked as its own id.
        return activeClubMembersCache[clubId].value.map { it.orEmpty() }.withoutBlocked(filterBanned) { it }
    }

    override fun clubMembers(clubId: ClubId, refresh: Boolean, filterBanned: Boolean): Flow<List<ClubMembership>>  {
        if(refresh) {
            clubMembersCache[clubId].forceFetch()
        }
        // Blocking is checked against the member account of each membership.
        return clubMembersCache[clubId].value.map { it.orEmpty() }.withoutBlocked(filterBanned) { it.member }
    }

    /**
     * With filter false the flow is returned unchanged; otherwise each emission of either flow
     * recomputes the result, and a null blocked list counts as empty. For items [A, B, C] with B
     * blocked, the result is [A, C].
     */
    private fun <T> Flow<List<T>>.withoutBlocked(filter: Boolean, accountId: (T) -> AccountId): Flow<List<T>> =
        if (!filter) this else combine(blockRepository.listBlockedAccounts()) { items, blocked ->
            val blockedIds = blocked.orEmpty().map { it.blockedAccountId }.toSet()
            items.filterNot { accountId(it) in blockedIds }
        }

    override fun pendingInvitations(refresh: Boolean): Flow<List<ClubInvitation>> {
        if(refresh) {
            pendingInvitationsCache.forceFetch()
        }
        return pendingInvitationsCache.value.map { it.orEmpty() }
    }

    override fun pendingInvitationsForClub(
        clubId: ClubId,
        refresh: Boolean
    ): Flow<List<ClubInvitation>> {
        if(refresh) {
            pendingInvitationsForClubCache[clubId].forceFetch()
        }
        return pendingInvitationsForClubCache[clubId].value.map { it.orEmpty() }
    }

    /**
     * Refresh forces a fetch of the unsorted cache; the returned shared flow then re-emits through
     * the combine with the new list.
     */
    override fun clubDetailsForCarousel(refresh: Boolean): Flow<List<ClubCarouselDetails>> {
        if(refresh) {
            clubCarouselDetailsListCache.forceFetch()
        }
        return sortedClubCarouselDetailsList
    }

    /**
     * Unlike the list methods, a missing value is passed on as null.
     */
    override fun clubDetails(clubId: ClubId, refresh: Boolean): Flow<ClubDetails?> {
        if(refresh) {
            clubDetailsCache[clubId].forceFetch()
        }
        return clubDetailsCache[clubId].value
    }

    /**
     * The carousel is refetched only when creation succeeds; the API result is returned unchanged
     * either way.
     */
    override suspend fun createClub(profile: ClubProfile): ApiResult<ClubId> =
        clubApi.createClub(profile).also { result ->
            if(result.isSuccess) {
                clubCarouselDetailsListCache.forceFetch()
            }
        }

    override suspend fun updateClubDetails(
        clubId: ClubId,
        profile: ClubProfile
    ): ApiResult<Unit> {
        // This is to avoid sending the current profile, as we need the name, description, icon nullable so we can
        // avoid sending name, description or icon to the backend unless they are changed
        // When editing a clubs description, the name and icon should be null
        val initialProfile = clubDetailsCache[clubId].value.first()?.profile

        // If no cached profile exists, initialProfile is null, so any non-null field counts as
        // changed and is sent. With a cached name "A" and description "x", passing "A" and "y"
        // sends a null name and description "y".
        val hasNameChanged = profile.name != initialProfile?.name
        val hasDescriptionChanged = profile.description != initialProfile?.description
        val hasIconChanged = profile.icon != initialProfile?.icon

        return clubApi.updateClubDetails(
            clubId = clubId,
            clubName = profile.name.takeIf { hasNameChanged },
            clubDescription = profile.description.takeIf { hasDescriptionChanged },
            clubIcon = profile.icon.takeIf { hasIconChanged }
        ).also { result ->
            if(result.isSuccess) {
                // The cache is patched locally with the full new profile rather than refetched.
                clubDetailsCache[clubId].updateValue(ClubDetailsProfileUpdate(profile))
            }
        }
    }

    override suspend fun inviteClubMembers(
        clubId: ClubId,
        invitees: List<AccountId>
    ): ApiResult<Unit> =
        clubApi.inviteClubMembers(clubId, invitees).also { result ->
            if(result.isSuccess) {
                // The per-club invitation list is extended locally by a transform that receives
                // this repository, the invitees and the club id.
                pendingInvitationsForClubCache[clubId].updateValue(InviteClubMembersTransform(this, invitees, clubId))
            }
        }

    override suspend fun acceptClubInvitation(clubId: ClubId): ApiResult<Unit> =
        clubApi.acceptClubInvitation(clubId).also { result ->
            if(result.isSuccess) {
                // The accepted invitation is filtered out locally, and the carousel is refetched
                // because the account now belongs to one more club.
                pendingInvitationsCache.updateValue(AcceptClubInvitationFilter(clubId))
                clubCarouselDetailsListCache.forceFetch()
            }
        }

    override suspend fun rejectClubInvitation(clubId: ClubId): ApiResult<Unit> =
        clubApi.rejectClubInvitation(clubId).also { result ->
            if(result.isSuccess) {
                // Rejecting changes no membership, so only the invitation list is filtered.
                pendingInvitationsCache.updateValue(RejectClubInvitationFilter(clubId))
            }
        }

    override suspend fun removeFromClub(clubId: ClubId, accountId: AccountId): ApiResult<Unit> =
        clubApi.removeClubMembers(clubId, listOf(accountId)).also { result ->
            if(result.isSuccess) {
                // Both member caches are trimmed locally instead of refetched.
                clubMembersCache[clubId].updateValue(RemoveFromClubMemberFilter(accountId))
                activeClubMembersCache[clubId].updateValue(RemoveFromClubAccountFilter(accountId))
                // Sent only after both caches are trimmed, so handlers reading the caches see the
                // removal.
                inAppNotificationHandler.send(InAppNotificationEvent.RemovedFromClub(clubId, accountId))
            }
        }

    /**
     * Uses the same API call as removeFromClub, but edits the carousel, dropping the club locally,
     * instead of the member lists.
     */
    override suspend fun leaveClub(clubId: ClubId, accountId: AccountId): ApiResult<Unit> =
        clubApi.removeClubMembers(clubId, listOf(accountId)).also { result ->
            if(result.isSuccess) {
                clubCarouselDetailsListCache.updateValue(LeaveClubFilter(clubId))
            }
        }

    /**
     * The token methods pass the API result straight through and touch no cache.
     */
    override suspend fun generateInvitationToken(
        clubId: ClubId
    ): ApiResult<ClubInvitationTokenDetails> =
        clubApi.generateInvitationToken(clubId)

    override suspend fun detailsForInvitationToken(
        token: ClubInvitationToken
    ): ApiResult<ClubInvitationTokenDetails?> =
        clubApi.getInviteTokenDetails(token)

    override suspend fun joinClubWithInvitationToken(
        token: ClubInvitationToken
    ): ApiResult<Unit> =
        clubApi.joinClubWithInvitationToken(token).also { result ->
            if(result.isSuccess) {
                // Joining by token changes membership, so the carousel is refetched on success.
                clubCarouselDetailsListCache.forceFetch()
            }
        }

    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // All six caches are cleared before the new account id is stored, so no data loaded for
        // the previous account is served to the next one.
        clubCarouselDetailsListCache.clear()
        clubDetailsCache.clear()
        pendingInvitationsForClubCache.clear()
        clubMembersCache.clear()
        activeClubMembersCache.clear()
        pendingInvitationsCache.clear()
        this.accountId = accountId
        if(accountId == null) {
            // if we log out we clear the storage:
            lastJoinedClubId = null
            // Storage is cleared in a launched coroutine, so this method returns before the
            // clearing finishes.
            scope.launch {
                clubsStorage.clearStorage()
            }
        }
    }

    /**
     * Only three update types are handled; every other SessionUpdateResponse is ignored.
     */
    override suspend fun onUpdateReceived(update: SessionUpdateResponse) {
        when (update) {
            is SessionUpdateResponse.InvitedToClub -> {
                // The new invitation is appended with the signed-in account as invitee; when no
                // account is set, the list is kept as it is.
                pendingInvitationsCache.updateValue { invitations ->
                    accountId?.let {
                        invitations + ClubInvitation(
                            clubId = update.clubId,
                            invitee = it,
                            inviter = update.invitingAccountId
                        )
                    } ?: invitations
                }
                // The notification is sent whether or not the invitation was appended.
                inAppNotificationHandler.send(
                    InAppNotificationEvent.InvitedToClub(
                        clubId = update.clubId,
                        inviterId = update.invitingAccountId
                    )
                )
            }

            is SessionUpdateResponse.ActivityInClub -> {
                // Club activity only produces a notification; no cache is touched.
                inAppNotificationHandler.send(
                    InAppNotificationEvent.ActivityInClub(
                        clubId = update.clubId,
                        activeAccountIds = update.activeAccountIds
                    )
                )
            }

            is SessionUpdateResponse.ClubRoleChanged -> {
                // Role changes trigger a refetch of that club's details.
                clubDetailsCache[update.clubId].forceFetch()
                inAppNotificationHandler.send(
                    InAppNotificationEvent.ClubRoleChanged(
                        clubId = update.clubId,
                        accountId = update.accountId,
                        clubRole = update.clubRole
                    )
                )
            }

            else -> { /* ignore */ }
        }
    }

    /**
     * Nothing is refreshed when the update stream reconnects.
     */
    override fun onUpdateStreamReconnected() { }

    /**
     * A null space, or a space without a club id, does nothing. A space for club X with
     * lastJoinedClubId null stores X and writes it, and a later space update for X is skipped.
     */
    override fun onCurrentSpaceUpdated(space: Space?) {
        // if the space belongs to a club other than the last joined one, remember it as recently joined
        space?.spaceDetails?.clubId
            ?.takeIf { it != lastJoinedClubId }
            ?.let {
                // Set before the coroutine launches, so a quick second update for the same club is
                // already filtered out even if the storage write has not run yet.
                lastJoinedClubId = it
                scope.launch {
                    // Storage is written off the calling thread, so the list returned by
                    // recentlyJoinedClubIds updates later and resorts the carousel.
                    clubsStorage.addRecentlyJoinedClubId(it)
                }
            }
    }
}
