package live.bunch.managers.contacts_matching

import co.touchlab.kermit.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import live.bunch.core.BuildType
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.network.requireSuccess
import live.bunch.network.session.SessionUpdateResponse
import live.bunch.platform.TimestampProvider
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.IdentityListener
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.contacts.ContactsRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.session.SessionUpdateListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A coordinator for coordinating all aspects of contact matching between App, Server and User
 * Contacts. This class is responsible for listening and responding to app active events and
 * coordinating and triggering uploading of contacts and downloading and showing matched friends
 * based on app state events.
 */
class ContactMatchingCoordinatorImpl :
  ContactMatchingCoordinator,
  SessionUpdateListener,
  IdentityListener,
  KoinComponent,
  AppActiveDependency {

  private val featureFlags: FeatureFlags by inject()
  private val coroutineScope: CoroutineScope by inject()
  private val contactsRepository: ContactsRepository by inject()
  private val accountRepository: AccountRepository by inject()
  private val friendsRepository: FriendsRepository by inject()
  private val timestampProvider: TimestampProvider by inject()
  private val asyncExecutorProvider: AsyncExecutorProvider  by inject()
  private val buildType: BuildType by inject()

  private val logger = Logger.withTag("ContactMatchingCoordinator")

  // Separate executors for uploading contacts and for obtaining matched friends.
  private val contactsUploadExecutor = asyncExecutorProvider.newExecutor(
    label = "Contacts Upload",
    errorHandler = fallbackToDefaultErrorHandler()
  )

  private val friendProspectsExecutor = asyncExecutorProvider.newExecutor(
    label = "Get Friend Prospects",
    errorHandler = fallbackToDefaultErrorHandler()
  )

  /**
   * null means nothing is pending and Unit means the matched friends suggestion should be shown.
   * The value is reset to null once the friends are marked as shown or the user signs out.
   */
  override val matchedFriendsRequest = MutableStateFlow<Unit?>(null)

  /**
   * Tracks the hash of [Matched Friends] from the backend in case a state change ocurred the last
   * time we obtained them . This hash will be compared against the last hash
   * [AccountRepository.getLastFriendProspectsShownHash] to determine whether or not new contacts
   * have been fetched.
   */
  private var lastFriendProspectsShownHash: Int? = null

  private var pollMatchedFriendsJob: Job? = null

  /**
   * Handle this event in order to manage when contacts are uploaded at app first-become-active
   */
  override fun onAppFirstBecameActive() {
    // Fire the matching
    startUploadContactsFlow()
  }

  private fun startUploadContactsFlow() {
    coroutineScope.launch {
      // distinctUntilChanged followed by filter re-runs the check each time matching switches from
      // disabled to enabled, and never while it stays enabled.
      accountRepository.isContactMatchingEnabled
        .distinctUntilChanged()
        .filter { it }
        .collect {
          if (shouldTriggerContactsUpload()) {
            uploadContacts()
            // The first poll happens 2 seconds after the upload finishes, and the second about 4
            // seconds after that first request returns.
            pollMatchedFriends(listOf(2.seconds, 4.seconds))
          }
        }
    }
  }


  /**
   * @return true if feature flag is enabled AND [AccountRepository.isContactMatchingEnabled] comes
   * through as true AND the last contact upload is older than [uploadTimeout].
   */
  internal suspend fun shouldTriggerContactsUpload(): Boolean {
    if (!featureFlags.isContactsMatchingEnabled) {
      return false
    }
    // Check first if matching is active, then whether the last upload has expired.
    val isContactMatchingActive = accountRepository.isContactMatchingEnabled.first()
    // The boundary counts as expired. For example, in PROD an upload at time T allows the next
    // upload from exactly T + 30 days.
    // No upload recorded yet counts as expired.
    val isLastUploadExpired = accountRepository.lastContactUploadDate
      ?.let { timestampProvider.getCurrentTime() >= it + uploadTimeout() } ?: true
    return isContactMatchingActive && isLastUploadExpired
  }

  /**
   * How frequently should contacts be uploaded
   */
  private fun uploadTimeout() = when (buildType) {
    BuildType.DEV -> 24.hours
    BuildType.BETA, BuildType.STAGING -> 7.days
    BuildType.PROD -> 30.days
  }

  internal suspend fun uploadContacts() {
    // Suspends until the upload task on the executor has completed
    return suspendCoroutine { continuation ->
      contactsUploadExecutor.executeAsync {
        // Extract contacts from user's device
        val contacts = contactsRepository.contacts().filterNotNull().timeout(
          10.seconds
        ).first()

        // With no contacts there is nothing to upload, and the task ends without calling the
        // server.
        if (contacts.isEmpty()) {
          return@executeAsync
        }

        // Upload the contacts from user's device
        accountRepository.uploadContacts(contacts).requireSuccess()

      }.invokeOnCompletion {
        // Resuming on completion rather than inside the task wakes the caller whether the upload
        // succeeded, was skipped for an empty list, timed out after 10 seconds waiting for
        // contacts, or failed in requireSuccess.
        continuation.resume(Unit)
      }
    }
  }

  /**
   * Execute task to check for a non-empty [Matched Friends] from the backend and validate that the
   * hash hasn't already been seen + marked as shown. Note that calling this function multiple
   * times will result in multiple requests.
   */
  override suspend fun haveMatchedFriendsToShow(): Boolean {
    return suspendCoroutine { continuation ->
      friendProspectsExecutor.executeAsync {
        // Attempt to obtain the friend prospects. In case of a non-successful result return
        val friendProspectsResult = friendsRepository.fetchFriendProspects()
        val friendProspects = friendProspectsResult.result
        // A failed, null or empty result all resolve to false, and the stored hash is left
        // unchanged.
        if (friendProspectsResult.isFailure || friendProspects.isNullOrEmpty()) {
          // Case 1: If result is a failure, null or empty, we will return false
          continuation.resume(false)
          return@executeAsync
        }

        // Compute a hash of each friend prospect id and determine whether that friend prospectId
        // list has already been handled.
        val friendProspectsHash = friendProspects
          .joinToString(",") { it.friendProspectId.value }.hashCode()

        logger.d("friendProspectsHash: $friendProspectsHash " +
                "lastFriendProspectsShownHash:${accountRepository.lastFriendProspectsShownHash}")

        // This compares against the persisted hash rather than the in-memory one. A list that was
        // fetched but never marked as shown therefore still counts as new on the next call.
        if (friendProspectsHash != accountRepository.lastFriendProspectsShownHash) {
          // Case 2: If we have a non-empty result AND the hash for this list of contacts
          // is new, keep the new hash in case the component does end up showing them and
          // then return true.
          lastFriendProspectsShownHash = friendProspectsHash
          continuation.resume(true)
        } else {
          // Case 3: If non-null, non-failure list was returned but the hash isn't new, return false
          continuation.resume(false)
        }
      }
    }
  }

  override suspend fun markMatchedFriendsAsShown() {
    logger.d("markMatchedFriendsAsShown lastFriendProspectsShownHash:$lastFriendProspectsShownHash")
    // The hash is persisted only here, after the list was actually shown. If no new list was found
    // since start-up or sign-out, nothing is written.
    lastFriendProspectsShownHash?.let { accountRepository.setLastFriendProspectsShownHash(it) }
    // Remove the event from the flow so we don't traverse to the matched friends suggestion modal
    matchedFriendsRequest.emit(null)
  }

  // This attempts to poll [MatchedFriends] at 3 different intervals, of which the first call could
  // fail due to the new contacts updating server side.
  override suspend fun onNewMatchesPushNotificationOpened() {
    pollMatchedFriends(listOf(0.seconds, 2.seconds, 4.seconds))
  }

  override suspend fun onUpdateReceived(update: SessionUpdateResponse) {
    if (update is SessionUpdateResponse.UploadedFriendProspectMatchedNotice ||
      update is SessionUpdateResponse.NewFriendProspectsMatchedNotice
    ) {
      pollMatchedFriends(listOf(0.seconds, 2.seconds, 4.seconds))
    }
  }

  /**
   * @param delayDurations How long to wait before each request
   */
  internal fun pollMatchedFriends(delayDurations: List<Duration>) {
    // Only one poll runs at a time, so the newest trigger replaces any poll still waiting on its
    // delays.
    pollMatchedFriendsJob?.cancel()
    pollMatchedFriendsJob = coroutineScope.launch {
      // Each delay runs after the previous request has finished, so the waits add up. With 0, 2
      // and 4 seconds, requests go out at about 0s, 2s and 6s, plus the time each request takes.
      for (duration in delayDurations) {
        delay(duration)
        // Polling stops at the first attempt that finds unseen prospects. The remaining delays are
        // skipped.
        if (haveMatchedFriendsToShow()) {
          conditionallyShowMatchedFriends()
          return@launch
        }
      }
    }
  }

  internal suspend fun conditionallyShowMatchedFriends() {
    // A request that is already pending is left as it is, so repeated polls do not emit again.
    if (matchedFriendsRequest.value == null) {
      matchedFriendsRequest.emit(Unit)
    }
  }

  /**
   * Reconnecting the update stream needs no action here.
   */
  override fun onUpdateStreamReconnected() {}

  override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
    // Clear state owned by this component to prevent contaminating contacts across users
    if (accountId == null) {
      // Clear state variables on sign out
      matchedFriendsRequest.tryEmit(null)
      // On sign-out the in-memory hash is dropped. Otherwise a later markMatchedFriendsAsShown
      // could persist the previous user's hash for the next account.
      lastFriendProspectsShownHash = null
    }
  }
}
