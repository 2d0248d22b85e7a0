/*
 * Keeps the signed-in account's state: its identity, migration from a Firebase-only login, login
 * and logout, phone verification, contact upload and whether contact matching is on. start() must
 * run first: it chooses the initial auth from storage or Firebase and feeds it through updateAuth.
 * updateAuth publishes the account id, persists the auth, notifies the identity listeners and
 * clears the contact-presence cache. Logout, account deletion and an account-not-found token
 * failure all end in internalLogout. The contact-matching flag comes from combining the stored
 * user choice with the contacts permission.
 */
package live.bunch.repository.account

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.metrics.MetricsTracker
import live.bunch.model.AccountAuth
import live.bunch.model.AccountId
import live.bunch.model.AccountType
import live.bunch.model.Email
import live.bunch.model.Contact
import live.bunch.model.FCMRegistrationToken
import live.bunch.model.FirebaseIdentity
import live.bunch.model.PermissionState
import live.bunch.model.PhoneNumber
import live.bunch.model.PhoneVerificationChannel
import live.bunch.model.PhoneVerificationCode
import live.bunch.model.PinCodeVerificationId
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.ThirdPartyAuthToken.Apple
import live.bunch.model.ThirdPartyAuthToken.Facebook
import live.bunch.model.ThirdPartyAuthToken.Firebase
import live.bunch.model.ThirdPartyAuthToken.Google
import live.bunch.model.Timestamp
import live.bunch.network.ApiResult
import live.bunch.network.DeviceProvider
import live.bunch.network.PhoneVerificationCodeTimeoutListener
import live.bunch.network.account.AccountApi
import live.bunch.network.account.AccountNotFoundException
import live.bunch.network.account.FirebaseApi
import live.bunch.network.apiFailure
import live.bunch.network.requireSuccess
import live.bunch.platform.TimestampProvider
import live.bunch.repository.IdentityListener
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.TokenRenewFailureListener
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.utils.ValueCache
import live.bunch.storage.account.AccountStorage

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Serves as the AccountRepository and as the TokenRenewFailureListener, with every collaborator
 * injected through Koin.
 */
internal class AccountRepositoryImpl : AccountRepository, TokenRenewFailureListener, KoinComponent {

    companion object {
        /**
         * Per-contact limits applied by uploadContacts, which keeps the first four entries of each
         * list.
         */
        private const val MAX_PHONE_NUMBER_COUNT_IN_CONTACT = 4
        private const val MAX_EMAIL_COUNT_IN_CONTACT = 4
    }

    internal val accountApi: AccountApi by inject(REPOSITORY_WRAPPED_API)
    private val firebaseApi: FirebaseApi by inject()
    private val accountStorage: AccountStorage by inject()
    private val deviceProvider: DeviceProvider by inject()
    private val identityListeners: List<IdentityListener> by inject()
    internal val metricsTracker: MetricsTracker by inject()
    internal val timestampProvider: TimestampProvider by inject()
    internal val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val permissionsManager: PermissionsManager by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    internal val scope: CoroutineScope by inject()

    /**
     * A non-suspending Firebase callback writes here with tryEmit. The one extra buffer slot lets
     * a value wait for a slow collector; if that slot is already full, tryEmit returns false and
     * the timeout is dropped.
     */
    private val pinCodeVerificationIdTimeoutFlow = MutableSharedFlow<PinCodeVerificationId>(extraBufferCapacity = 1)
    /**
     * Replay of one lets a late collector of identity get the latest account id at once, including
     * null after logout.
     */
    private val identityChannel = MutableSharedFlow<AccountId?>(replay = 1)
    override val identity: Flow<AccountId?> = identityChannel
    /**
     * Emitted once per start(). loginWithLegacyIdentity reads the replayed value with firstOrNull,
     * which suspends until start() has emitted.
     */
    override val legacyIdentity = MutableSharedFlow<FirebaseIdentity?>(replay = 1)
    private val fetchContactsInformationPresence = asyncExecutorProvider.newExecutor("FetchContactsInformationPresence", swallowAllErrors())
    /**
     * Caches the server's contact-information presence with a one-hour duration, fetching through
     * the executor above. It is cleared on every auth change and after phone verification, so the
     * next read fetches fresh data.
     */
    private val contactsInformationPresenceCache = ValueCache(
                                                    timestampProvider,
                                                    1.toDuration(DurationUnit.HOURS),
                                                    scope,
                                                    fetchContactsInformationPresence
                                                ) {
                                                    accountApi.getContactInformationPresence().requireSuccess().result
                                                }
    /**
     * Cold flow: each collection calls getOrFetch and emits one value, which is false when the
     * cache holds no result.
     */
    override val accountHasPhoneNumber = flow {
        emit(contactsInformationPresenceCache.getOrFetch().result?.accountHasPhoneNumber ?: false)
    }
    /** Used to save whether contacts matching is enabled or not */
    private val didEnableContactsMatching = MutableStateFlow(accountStorage.didEnableContactsMatching)
    /**
     * Stays false until the combine launched in start() collects its first pair.
     */
    override val isContactMatchingEnabled = MutableStateFlow(false)

    /**
     * The account id is published before the auth is persisted and listeners run. The cache is
     * cleared last, so presence data from the previous account is not served to the new one.
     */
    private suspend fun updateAuth(auth: AccountAuth?, fromLocalAuth: Boolean = true) {
        identityChannel.tryEmit(auth?.accountId)
        accountStorage.setAuth(auth)

        identityListeners.forEach { it.onIdentityChanged(auth?.accountId, fromLocalAuth) }
        contactsInformationPresenceCache.clear()
    }

    override fun phoneVerificationCodeTimeout(pinCodeVerificationId: PinCodeVerificationId): Flow<PinCodeVerificationId> =
        pinCodeVerificationIdTimeoutFlow.filter { it == pinCodeVerificationId }

    /**
     * Maps an auth result to a Unit result. On success it applies the auth with fromLocalAuth =
     * false; on failure it keeps only the reason.
     */
    internal suspend fun handleAuthApiResult(apiResult: ApiResult<AccountAuth>): ApiResult<Unit> =
        when (apiResult) {
            is ApiResult.Failure -> ApiResult.Failure(apiResult.reason)
            is ApiResult.Success -> {
                updateAuth(apiResult.result, fromLocalAuth = false)
                ApiResult.Success(Unit)
            }
        }

    /**
     * Not idempotent: each call launches new coroutines, and a later call replaces the timeout
     * listener.
     */
    fun start() {
        scope.launch {
            val firebaseIdentity: FirebaseIdentity?
            val auth: AccountAuth?
            when {
                // Once upgraded, the stored auth is used and Firebase is not asked. Otherwise, a
                // logged-in Firebase user becomes the legacy identity with no auth. Any other
                // result marks the account as upgraded so the next start skips Firebase.
                accountStorage.wasUpgraded -> {
                    firebaseIdentity = null
                    auth = accountStorage.auth
                }
                else -> {
                    val loggedInFirebaseUser = firebaseApi.getLoggedInUser()
                    when (loggedInFirebaseUser) {
                        is ApiResult.Success -> {
                            firebaseIdentity = loggedInFirebaseUser.result
                            auth = null
                        }
                        else -> {
                            accountStorage.setWasUpgraded(true)
                            firebaseIdentity = null
                            auth = null
                        }
                    }
                }
            }
            // Both emissions happen on every path, even with null values, so collectors of
            // identity and legacyIdentity always get a first value.
            updateAuth(auth)
            legacyIdentity.emit(firebaseIdentity)
        }
        firebaseApi.setPhoneVerificationCodeTimeoutListener(object: PhoneVerificationCodeTimeoutListener {
            override fun onCodeTimeout(pinCodeVerificationId: PinCodeVerificationId) {
                pinCodeVerificationIdTimeoutFlow.tryEmit(pinCodeVerificationId)
            }
        })

        // Matching is on only when the user enabled it and the permission is GRANTED. For example,
        // true with any other state gives false.
        scope.launch {
            combine(
                didEnableContactsMatching,
                permissionsManager.contactsPermissionState
            ) { didEnable, permissionState ->
                didEnable && permissionState == PermissionState.GRANTED
            }.collect { isContactMatchingEnabled.value = it }
        }
    }

    /**
     * Fails with LegacyIdentityNotFoundException when the replayed identity is null. wasUpgraded
     * is set only after a successful login, so a failed attempt leaves the legacy identity for the
     * next start.
     */
    override suspend fun loginWithLegacyIdentity(): ApiResult<Unit> {
        val identity = legacyIdentity.firstOrNull() ?: return apiFailure(LegacyIdentityNotFoundException())
        val result = login(identity.token)

        if (result.isSuccess) {
            accountStorage.setWasUpgraded(true)
        }

        return result
    }

    override suspend fun getFirebaseToken(token: Apple): ApiResult<Firebase> =
        firebaseApi.signInFirebase(token)
    override suspend fun getFirebaseToken(token: Facebook): ApiResult<Firebase> =
        firebaseApi.signInFirebase(token)
    override suspend fun getFirebaseToken(token: Google): ApiResult<Firebase> =
        firebaseApi.signInFirebase(token)

    /**
     * Gets the device first, then runs AccountRepositoryImplLogin with this repository and the
     * token for that device.
     */
    override suspend fun login(token: ThirdPartyAuthToken): ApiResult<Unit> =
        deviceProvider.getDevice().andThen { device -> AccountRepositoryImplLogin(this, token)(device) }

    override suspend fun createAccount(
        accountType: AccountType,
        displayName: String,
        age: Int,
        token: ThirdPartyAuthToken
    ): ApiResult<Unit> = deviceProvider.getDevice().andThen { device ->
        AccountRepositoryImplCreateAccount(this, accountType, token, displayName, age)(device)
    }

    /**
     * Clears the Firebase session and the auth, turns contact matching off, and resets the last
     * upload date to Timestamp(0) and the prospects hash to 0.
     */
    private suspend fun internalLogout() {
        firebaseApi.logout()
        updateAuth(auth = null)
        this.setContactMatchingEnabled(false)
        accountStorage.setLastContactUploadDate(Timestamp(0))
        accountStorage.setLastFriendProspectsShownHash(0)
    }

    /**
     * Local state is cleared only when the server call succeeds; on failure the user stays signed
     * in locally.
     */
    override suspend fun logout(): ApiResult<Unit> =
        accountApi.logout().also { result ->
            if (result.isSuccess) {
                internalLogout()
            }
        }

    /**
     * Same rule as logout: local sign-out happens only after the server confirms the deletion.
     */
    override suspend fun deleteAccount(): ApiResult<Unit> =
        accountApi.deleteAccount().also { result ->
            if (result.isSuccess) {
                internalLogout()
            }
        }

    /**
     * Positional arguments: only the third setting is passed, with null for the other two.
     */
    override suspend fun setAllowIdfa(allowIdfa: Boolean): ApiResult<Unit> =
        accountApi.updateAccountSettings(null, null,  allowIdfa)

    override suspend fun setAllowPushNotifications(allowPush: Boolean): ApiResult<Unit> =
        accountApi.updateAccountSettings(allowPush, null,  null)

    override fun verifyPhoneNumber(
        phoneNumber: PhoneNumber,
        isResend: Boolean,
        callbacks: FirebaseApi.PhoneVerificationCallbacks
    ) {
        // Delegation gives firebaseApi a separate object whose methods all forward to the caller's
        // callbacks.
        val wrappedCallbacks = object : FirebaseApi.PhoneVerificationCallbacks by callbacks {}
        firebaseApi.verifyPhoneNumber(phoneNumber, wrappedCallbacks)
    }

    override suspend fun verifyPhoneCode(pinCodeVerificationId: PinCodeVerificationId, code: String): ApiResult<Firebase> =
        firebaseApi.verifyPhoneCode(pinCodeVerificationId, code)

    override suspend fun updateFcmToken(token: FCMRegistrationToken): ApiResult<Unit> =
        accountApi.updateFcmToken(token)

    /**
     * Only AccountNotFoundException forces a local logout; other renewal errors are ignored here.
     */
    override suspend fun onAccessTokenFailedToRenew(error: Throwable) {
        if (error is AccountNotFoundException) {
            internalLogout()
        }
    }

    override suspend fun submitPhoneNumber(phoneNumber: PhoneNumber, channel: PhoneVerificationChannel): ApiResult<Unit> =
        accountApi.submitPhoneNumber(phoneNumber, channel)

    /**
     * The cache is cleared whatever the result, so accountHasPhoneNumber fetches again on its next
     * collection.
     */
    override suspend fun verifyPhoneNumber(phoneNumber: PhoneNumber, channelVerification: PhoneVerificationCode): ApiResult<Unit> =
        accountApi.verifyPhoneNumber(phoneNumber, channelVerification).also {
            contactsInformationPresenceCache.clear()
        }

    /**
     * Drops contacts with an empty name. Keeps each contact's first four phone numbers, trimmed,
     * and the first four valid emails, trimmed and lowercased. For example, six emails with one
     * invalid upload the first four of the five valid ones. The upload date is stored before the
     * API call, so it is set even if the upload fails.
     */
    override suspend fun uploadContacts(contacts: List<Contact>): ApiResult<Unit> =
            contacts
                .filter { it.displayName.isNotEmpty() }
                .map { it.copy(phoneNumbers = it.phoneNumbers
                                                .take(MAX_PHONE_NUMBER_COUNT_IN_CONTACT)
                                                .map {  it.copy(rawValue = it.rawValue.trim()) },
                                emails = it.emails
                                                .filter { it.isValid() }
                                                .take(MAX_EMAIL_COUNT_IN_CONTACT)
                                                .map { it.copy(rawValue = it.rawValue.trim().lowercase()) })
                }
                .run {
                    val currentTimestamp = timestampProvider.currentTime
                    accountStorage.setLastContactUploadDate(currentTimestamp)

                    accountApi.uploadContacts(this)
                }

    /**
     * Persists the choice, then emits it into the flow that the combine in start() observes.
     */
    override suspend fun setContactMatchingEnabled(enabled: Boolean) {
        accountStorage.setDidEnableContactsMatching(enabled)
        didEnableContactsMatching.emit(enabled)
    }

    /**
     * Read from storage on every access, with nothing held in memory.
     */
    override val lastContactUploadDate: Timestamp get() = accountStorage.lastContactUploadDate

    override val lastFriendProspectsShownHash: Int get() = accountStorage.lastFriendProspectsShownHash

    override suspend fun setLastFriendProspectsShownHash(hash: Int) {
        accountStorage.setLastFriendProspectsShownHash(hash)
    }
}

private val EMAIL_PATTERN = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

/**
 * An email is valid when, spaces around it aside, it has one @ with a dotted domain after it.
 */
internal fun Email.isValid(): Boolean = EMAIL_PATTERN.matches(rawValue.trim())
