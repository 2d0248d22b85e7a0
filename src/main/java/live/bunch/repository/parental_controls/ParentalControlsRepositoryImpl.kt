/*
 * Keeps the current account's parental controls settings in a state flow, derives boolean flows
 * from it, and guards changes with a hashed passcode that stays unlocked for a limited time. A
 * passcode is hashed together with the account id and checked or written through the account API.
 * On success the hash is held in passcode and a timer clears it two minutes later. Settings are
 * fetched at most once per identity by syncParentalControlsDetails, which onIdentityChanged resets
 * and triggers, and once start has run each emitted value is forwarded to the listeners.
 */
package live.bunch.repository.parental_controls

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import kotlin.time.Duration.Companion.minutes

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.ParentalControlsDetails
import live.bunch.model.ParentalControlsPasscode
import live.bunch.network.ApiResult
import live.bunch.network.requireSuccess
import live.bunch.network.account.AccountApi
import live.bunch.platform.CryptoHelper
import live.bunch.repository.IdentityListener
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.ParentalControlsListener
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.utils.decodeHex
import live.bunch.repository.utils.sendInAppEvent

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ParentalControlsRepositoryImpl(
    private val parentalControlsListeners: List<ParentalControlsListener>,
) : ParentalControlsRepository, KoinComponent, IdentityListener {
    private companion object {
        /**
         * How long an accepted passcode is held before the auto-lock job clears it.
         */
        private val PASSCODE_UNLOCK_DURATION = 2.minutes
    }
    private val accountApi: AccountApi by inject(REPOSITORY_WRAPPED_API)
    private val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val cryptoHelper: CryptoHelper by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject(NON_TRACKING_ASYNC_OPERATIONS)
    /**
     * Executor used by onIdentityChanged to fetch settings in the background, built with the event
     * sender from inAppNotificationHandler.
     */
    private val getParentalControlsDetailsExecutor = asyncExecutorProvider.newExecutor("GetParentalControlsDetails", inAppNotificationHandler.sendInAppEvent())
    private val scope: CoroutineScope by inject()

    /**
     * Null means parental controls are off for the current account, so the derived flows below
     * read null as not enabled and every restriction as false.
     */
    private val parentalControlsDetails = MutableStateFlow<ParentalControlsDetails?>(null)
    /**
     * distinctUntilChanged drops repeats, so two different non-null details in a row emit true
     * only once.
     */
    override val areParentalControlsEnabled = parentalControlsDetails.map { it != null }.distinctUntilChanged()
    override val arePublicSpacesDisabled = parentalControlsDetails.map { it?.arePublicSpacesDisabled ?: false }.distinctUntilChanged()
    private val isSendingFriendRequestsPasscodeLocked = parentalControlsDetails.map { it?.isSendingFriendRequestsPasscodeLocked ?: false}.distinctUntilChanged()
    private val isAcceptingFriendRequestsPasscodeLocked = parentalControlsDetails.map { it?.isAcceptingFriendRequestsPasscodeLocked ?: false}.distinctUntilChanged()

    private var accountId: AccountId? = null

    /**
     * Set after the server copy has been fetched for the current accountId and cleared in
     * onIdentityChanged, so the next sync fetches again.
     */
    private var isParentalControlsDetailsSynced = false

    /**
     * Pending auto-lock job; each unlock replaces it, so at most one is kept.
     */
    private var lockParentalControlsJob: Job? = null
    override var passcode: ParentalControlsPasscode? = null

    /**
     * Listeners are notified only after this runs. Collecting a StateFlow first delivers its
     * current value, so listeners get the present details at once, which is null before any sync.
     */
    fun start() {
        scope.launch {
            parentalControlsDetails.collect { details ->
                parentalControlsListeners.forEach { it.onParentalControlsDetailsChanged(details) }
            }
        }
    }

    /**
     * The hash input is a fixed prefix, then the account id text (an empty string when accountId
     * is null), then the raw passcode, so the same passcode hashes differently per account. The
     * SHA-256 hex string is decoded to bytes.
     */
    private fun hashPasscode(rawPasscode: String?, accountId: AccountId?): ParentalControlsPasscode {
        val rawApiKey = "YOUR_PASSCODE_SALT"
        val clientHashKey = accountId?.rawValue.orEmpty()

        val apiKey = rawApiKey + clientHashKey + rawPasscode

        return ParentalControlsPasscode(cryptoHelper.sha256Hash(apiKey).decodeHex())
    }

    private suspend fun unlockParentalControls(passcode: ParentalControlsPasscode, showNotification: Boolean) {
        // Cancelling the earlier job restarts the two-minute window, so an older timer cannot lock
        // early.
        lockParentalControlsJob?.cancel()
        lockParentalControlsJob = scope.launch {
            delay(PASSCODE_UNLOCK_DURATION)
            // shouldCancelJob is false because this code runs inside the very job it would cancel.
            lockParentalControls(true, false)
        }

        this.passcode = passcode

        if (showNotification) {
            inAppNotificationHandler.send(InAppNotificationEvent.ParentalControlsUnlocked)
        }
    }

    override suspend fun unlockParentalControls(rawPasscode: String, showNotification: Boolean): ApiResult<Unit> {
        // Uses the accountId held at call time. The server decides whether the hash matches, only
        // a success unlocks, and any result is returned to the caller unchanged.
        val passcode = hashPasscode(rawPasscode, accountId)
        return accountApi.checkParentalControlsPasscode(passcode).also { result ->
            when {
                result.isSuccess -> unlockParentalControls(passcode, showNotification)
                else -> Unit
            }
        }
    }

    private suspend fun lockParentalControls(showNotification: Boolean, shouldCancelJob: Boolean = true) {
        if (shouldCancelJob) {
            lockParentalControlsJob?.cancel()
            lockParentalControlsJob = null
        }
        passcode = null

        if (showNotification) {
            inAppNotificationHandler.send(InAppNotificationEvent.ParentalControlsLocked)
        }
    }

    override fun lockParentalControls() {
        scope.launch {
            // A notification is shown only when a passcode was held, so locking an already locked
            // state stays silent.
            lockParentalControls(passcode != null)
        }
    }

    /**
     * A null newRawPasscode means disable. For example, "1234" is hashed, and on success sends
     * Enabled and unlocks for two minutes. Null sends a null new passcode, and on success clears
     * the details, sends Disabled and locks.
     */
    override suspend fun changePasscode(existingPasscode: ParentalControlsPasscode, newRawPasscode: String?) =
        newRawPasscode?.let { hashPasscode(it, accountId) }.let { passcode ->
            val result = accountApi.updateParentalControlsPasscode(existingPasscode, passcode)

            when {
                result.isSuccess -> when {
                    passcode != null -> {
                        //enabling ParentalControls
                        inAppNotificationHandler.send(InAppNotificationEvent.ParentalControlsEnabled)
                        unlockParentalControls(passcode, true)
                    }
                    else -> {
                        //disabling ParentalControls
                        parentalControlsDetails.value = null
                        inAppNotificationHandler.send(InAppNotificationEvent.ParentalControlsDisabled)
                        // Passing false avoids a Locked notification right after the Disabled one,
                        // while the timer is still cancelled.
                        lockParentalControls(false)
                    }
                }
                else -> Unit
            }
            result
        }

    /**
     * Overload for an already held passcode hash; local state changes only after the server
     * accepts the write.
     */
    private suspend fun updateParentalControlsDetails(newParentalControlsDetails: ParentalControlsDetails, passcode: ParentalControlsPasscode) =
        accountApi.setParentalControlsDetails(passcode, newParentalControlsDetails).also { result ->
            when {
                result.isSuccess -> parentalControlsDetails.value = newParentalControlsDetails
                else -> Unit
            }
        }

    /**
     * Overload taking a new raw passcode; on success it also sends Enabled and unlocks, as
     * changePasscode does when enabling.
     */
    private suspend fun updateParentalControlsDetails(newParentalControlsDetails: ParentalControlsDetails, newRawPasscode: String) =
        hashPasscode(newRawPasscode, accountId).let { passcode ->
            accountApi.setParentalControlsDetails(passcode, newParentalControlsDetails).also { result ->
                when {
                    result.isSuccess -> {
                        parentalControlsDetails.value = newParentalControlsDetails

                        //enabling ParentalControls
                        inAppNotificationHandler.send(InAppNotificationEvent.ParentalControlsEnabled)
                        unlockParentalControls(passcode, true)
                    }
                    else -> Unit
                }
            }
        }

    /**
     * Returns a default ParentalControlsDetails when none are stored, so the setters always have a
     * value to copy.
     */
    private suspend fun syncParentalControlsDetails(): ParentalControlsDetails {
        if (!isParentalControlsDetailsSynced) {
            parentalControlsDetails.value =
                accountApi.getParentalControls().requireSuccess()
                    .result.parentalControlsDetails

            // The flag is set only after the assignment, so if the fetch throws it stays false and
            // the next call retries.
            isParentalControlsDetailsSynced = true
        }
        return parentalControlsDetails.value ?: ParentalControlsDetails()
    }

    /**
     * Reads the current details (syncing first if needed), changes one field and writes the result
     * with the held passcode.
     */
    override suspend fun setArePublicSpacesDisabled(value: Boolean, passcode: ParentalControlsPasscode) =
        syncParentalControlsDetails()
            .copy(arePublicSpacesDisabled = value)
            .let { newParentalControlsDetails ->
                updateParentalControlsDetails(newParentalControlsDetails, passcode)
            }

    /**
     * Same as the overload above, but with a new raw passcode, which also enables and unlocks on
     * success.
     */
    override suspend fun setArePublicSpacesDisabled(value: Boolean, newRawPasscode: String) =
        syncParentalControlsDetails()
            .copy(arePublicSpacesDisabled = value)
            .let { newParentalControlsDetails ->
                updateParentalControlsDetails(newParentalControlsDetails, newRawPasscode)
            }

    /**
     * Clears every per-account piece of state before the new account's settings are fetched, so an
     * unlock cannot carry over to another account.
     */
    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        this.accountId = accountId
        lockParentalControlsJob?.cancel()
        lockParentalControlsJob = null
        passcode = null
        isParentalControlsDetailsSynced = false
        when {
            // With no account, the settings are cleared directly and nothing is fetched.
            accountId == null -> parentalControlsDetails.value = null
            else -> {
                // The fetched result lands in parentalControlsDetails and from there reaches the
                // listeners.
                getParentalControlsDetailsExecutor.executeAsync {
                    syncParentalControlsDetails()
                }
            }
        }
    }
}
