/*
 * Gets a Snapchat access token through Snap Login Kit, then fetches the user's display name to
 * return as a prefilled profile. A stored token is returned at once. Otherwise the grant flow
 * starts and the suspended call is parked in a field until the login state callback, registered at
 * construction, resumes it. While the grant runs, a lifecycle observer starts a 15-second timer
 * when the activity resumes and cancels it when the activity stops, so coming back to the app
 * without a result resolves the login as null.
 */
package live.bunch.app.navigation

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.snap.loginkit.AccessTokenResultCallback
import com.snap.loginkit.LoginStateCallback
import com.snap.loginkit.SnapLogin
import com.snap.loginkit.SnapLoginProvider
import com.snap.loginkit.UserDataQuery
import com.snap.loginkit.UserDataResultCallback
import com.snap.loginkit.exceptions.AccessTokenException
import com.snap.loginkit.exceptions.LoginException
import com.snap.loginkit.exceptions.UserDataException
import com.snap.loginkit.models.UserDataResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.bunch.core.ActivityProvider
import live.bunch.model.PrefilledProfile
import live.bunch.model.SnapchatLoginResult
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.network.ApiResult
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.onboarding.auth.SnapchatLoginViewModel

class SnapchatLoginNavigator(
        private val context: Context,
        private val activityProvider: ActivityProvider,
        private val scope: CoroutineScope
) : SnapchatLoginViewModel.Navigator {

    /**
     * Holds the running cancellation timer, which is replaced on each resume and cleared on each
     * stop or on a login result.
     */
    private var authCancellationJob: Job? = null

    /**
     * Non-null only while the observer is attached, which keeps it from being added twice across
     * grants.
     */
    private var authCancellationObserver: LifecycleEventObserver? = null

    private val snapLogin: SnapLogin = SnapLoginProvider.get(context)

    // Pending token request while the Snapchat token grant flow is running
    private var continuation: Continuation<ThirdPartyAuthToken.Snapchat?>? = null

    private val listener =
            object : LoginStateCallback {
                override fun onStart() {}

                override fun onLogout() {}

                override fun onSuccess(accessToken: String) {
                    // Observation stops before resuming, so a pending timer cannot fire after the
                    // login has already produced a result.
                    stopObservingAuthCancellation()
                    resume(Result.success(ThirdPartyAuthToken.Snapchat(accessToken)))
                }

                override fun onFailure(e: LoginException) {
                    stopObservingAuthCancellation()
                    resume(Result.failure(e))
                }
            }

    init {
        snapLogin.addLoginStateCallback(listener)
    }

    /**
     * Resumes at most once, because the field is cleared after use and any later callback or timer
     * then finds null and does nothing.
     */
    private fun resume(result: Result<ThirdPartyAuthToken.Snapchat?>) {
        continuation?.resumeWith(result)
        continuation = null
    }

    /**
     * A thrown error becomes a failed result, a null token from the timeout becomes an empty
     * result, and only a real token goes on to the profile fetch. A failed fetch does not fail the
     * login.
     */
    override suspend fun navigateToSnapchatLogin(): NavigationResult<SnapchatLoginResult> {
        val snapchatToken: ThirdPartyAuthToken.Snapchat =
                try {
                    getToken()
                } catch (t: Throwable) {
                    // A LoginException delivered through Result.failure is rethrown from the
                    // suspended getToken and caught here.
                    return NavigationResult(t)
                }
                        ?: return NavigationResult(null, null)

        val prefilledProfile = fetchProfile().result

        return NavigationResult(SnapchatLoginResult(snapchatToken, prefilledProfile))
    }

    private suspend fun getToken(): ThirdPartyAuthToken.Snapchat? = suspendCoroutine {
        snapLogin.fetchAccessToken(object : AccessTokenResultCallback {
            override fun onSuccess(accessToken: String) {
                it.resume(ThirdPartyAuthToken.Snapchat(accessToken))
            }

            override fun onFailure(exception: AccessTokenException) {
                // No stored token: start the grant flow and resume once the login state callback fires
                startObservingAuthCancellation()

                // It is stored before the grant starts, so the login state callback can find it.
                continuation = it
                snapLogin.startTokenGrant()
            }
        })
    }

    /**
     * Asks only for the display name. Missing data or a failed call resumes with a Failure instead
     * of throwing.
     */
    private suspend fun fetchProfile(): ApiResult<PrefilledProfile> = suspendCoroutine { continuation: Continuation<ApiResult<PrefilledProfile>> ->
        snapLogin.fetchUserData(
                UserDataQuery("{me{displayName}}"),
                object : UserDataResultCallback {
                    override fun onSuccess(userDataResponse: UserDataResult) {
                        userDataResponse.data?.meData?.let { meData ->
                            val profile = PrefilledProfile(meData.displayName.orEmpty())
                            continuation.resume(ApiResult.Success(profile))
                        }

                                ?: continuation.resume(ApiResult.Failure(Exception("No userDataResponse")))
                    }

                    override fun onFailure(e: UserDataException) {
                        continuation.resume(ApiResult.Failure(Exception("fetchUserData() failed (error = $e)")))
                    }
                }
        )
    }

    fun startObservingAuthCancellation() {
        if (authCancellationObserver == null) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> onEnterForeground()
                    Lifecycle.Event.ON_STOP -> onEnterBackground()
                    else -> {
                    }
                }
            }
            try {
                activityProvider.requireActivity().lifecycle.addObserver(observer)
                // The field is set only when the add succeeds, so a later grant can try again.
                authCancellationObserver = observer
            } catch (e: IllegalStateException) {
                // No activity available to observe
            }
        }
    }

    fun stopObservingAuthCancellation() {
        val authCancellationObserver = this.authCancellationObserver
        if (authCancellationObserver != null) {
            // Cleared first, so the observer is detached only once even if removal throws.
            this.authCancellationObserver = null
            stopAuthCancellationTimer()
            try {
                activityProvider.requireActivity().lifecycle.removeObserver(authCancellationObserver)
            } catch (e: IllegalStateException) {
                // No activity available to observe
            }
        }
    }

    fun startAuthCancellationTimer() {
        // Cancelling first keeps at most one timer alive when the activity resumes several times.
        authCancellationJob?.cancel()
        // Back in the app without a login result: treat the login as cancelled after the timeout
        authCancellationJob = scope.launch {
            delay(AUTH_CANCELLATION_TIMEOUT_DURATION)
            // Resolves the pending getToken with null, which navigateToSnapchatLogin turns into an
            // empty result.
            resume(Result.success(null))
        }
    }

    fun stopAuthCancellationTimer() {
        authCancellationJob?.cancel()
        authCancellationJob = null
    }

    fun onEnterForeground() {
        startAuthCancellationTimer()
    }

    fun onEnterBackground() {
        // Leaving the app, for example to switch to Snapchat, cancels the timer, so only time
        // spent back in the foreground counts.
        stopAuthCancellationTimer()
    }

    private companion object {
        /**
         * The 15-second wait starts after each ON_RESUME during a pending grant.
         */
        private val AUTH_CANCELLATION_TIMEOUT_DURATION = 15.toDuration(DurationUnit.SECONDS)
    }
}
