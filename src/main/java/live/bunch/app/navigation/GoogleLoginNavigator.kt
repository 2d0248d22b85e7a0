/*
 * Runs Google One Tap sign-in as a suspend call. navigateToGoogleLogin suspends in getResult,
 * which stores the continuation, asks the sign-in client for a pending intent and starts it on the
 * current activity. The activity must then pass its result to onActivityResultForGoogleLogin,
 * which reads the credential and resumes the stored continuation through resume. Only one
 * continuation is held at a time, and resuming clears it.
 */
package live.bunch.app.navigation

import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import live.bunch.core.ActivityProvider
import live.bunch.model.GoogleLoginResult
import live.bunch.model.PrefilledProfile
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.onboarding.auth.GoogleLoginViewModel

/**
 * Google authentication navigator
 */
class GoogleLoginNavigator(private val activityProvider: ActivityProvider) :
    GoogleLoginViewModel.Navigator {

    /**
     * Created lazily, so it binds to the activity that is current on first use, and later calls
     * reuse that client.
     */
    private val oneTapClient: SignInClient by lazy {
        Identity.getSignInClient(activityProvider.requireActivity())
    }

    /**
     * The server client id comes from the manifest meta-data key; if the key is missing, the !!
     * throws on first access inside getResult, and navigateToGoogleLogin turns that into a failed
     * NavigationResult.
     */
    private val signInRequest: BeginSignInRequest by lazy {
        val context = activityProvider.requireActivity()
        val clientId = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("GOOGLE_AUTH_CLIENT_ID")
        BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(clientId!!)
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .build()
    }

    /**
     * Holds the caller's suspended coroutine from the start of sign-in until a result arrives; it
     * is null when no sign-in is pending.
     */
    private var continuation: Continuation<GoogleLoginResult?>? = null

    override suspend fun navigateToGoogleLogin(): NavigationResult<GoogleLoginResult> {
        return try {
            val result = getResult()
            // A null result means the user cancelled (see RESULT_CANCELED below), so it maps to an
            // empty NavigationResult rather than an error.
            if (result == null) {
                NavigationResult(null, null)
            } else {
                NavigationResult(result)
            }
        } catch (throwable: Throwable) {
            NavigationResult(throwable)
        }
    }

    /**
     * Resumes the stored continuation once and then clears it, so a second call does nothing.
     */
    internal fun resume(result: kotlin.Result<GoogleLoginResult?>) {
        continuation?.resumeWith(result)
        continuation = null
    }

    /**
     * The continuation is stored before beginSignIn starts, so that the failure listeners and the
     * later activity result can all resume it. The listeners are scoped to the activity.
     */
    private suspend fun getResult() = suspendCoroutine<GoogleLoginResult?> { cont ->
        continuation = cont
        val activity = activityProvider.requireActivity()
        oneTapClient.beginSignIn(signInRequest)
            .addOnSuccessListener(activity) { result ->
                try {
                    // The activity has to route results for request code 2 to
                    // onActivityResultForGoogleLogin.
                    ActivityCompat.startIntentSenderForResult(
                        activity, result.pendingIntent.intentSender, 2,
                        null, 0, 0, 0, null
                    )
                } catch (e: IntentSender.SendIntentException) {
                    resume(kotlin.Result.failure(e))
                }
            }
            .addOnFailureListener(activity) { e -> resume(kotlin.Result.failure(e)) }
    }

    fun onActivityResultForGoogleLogin(data: Intent?) {
        // Results that arrive when no sign-in is pending are ignored.
        if (continuation == null) return
        if (data == null) {
            resume(kotlin.Result.failure(Exception("Google auth no data returned")))
            return
        }
        try {
            val credential = oneTapClient.getSignInCredentialFromIntent(data)
            val idToken = credential.googleIdToken
            val displayName = credential.displayName
            when {
                // A token without a display name still succeeds, with profile set to null.
                idToken != null -> resume(
                    kotlin.Result.success(
                        GoogleLoginResult(
                            token = ThirdPartyAuthToken.Google(idToken),
                            profile = if (displayName != null) {
                                PrefilledProfile(displayName)
                            } else null
                        )
                    )
                )
                else -> resume(kotlin.Result.failure(Exception("Google auth error no id token")))
            }
        } catch (e: ApiException) {
            when (e.status) {
                // A cancellation by the user becomes a successful null result instead of a
                // failure.
                Status.RESULT_CANCELED -> resume(kotlin.Result.success(null))
                else -> resume(kotlin.Result.failure(e))
            }
        }
    }

    companion object
}
