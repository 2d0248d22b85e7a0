/*
 * Runs Facebook login as a suspend call, then fetches the user's name to prefill a profile.
 * getAccessToken parks its continuation in a field. The callback registered once in init takes
 * that continuation, clears the field and resumes it with the token, with null on cancel, or with
 * the error. navigateToFacebookLogin then awaits getPrefilledProfile, which suspends on an
 * asynchronous Graph "me" request.
 */
package live.bunch.app.navigation

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import live.bunch.core.ActivityProvider
import live.bunch.model.FacebookLoginResult
import live.bunch.model.PrefilledProfile
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.onboarding.auth.FacebookLoginViewModel

class FacebookLoginNavigator(
  private val activityProvider: ActivityProvider
): FacebookLoginViewModel.Navigator {
  private val facebookCallbackManager = CallbackManager.Factory.create()
  /**
   * Holds the caller waiting on the login in progress; only one can be pending, and a new call
   * overwrites any earlier one.
   */
  private var getAccessTokenContinuation: Continuation<AccessToken?>? = null

  init {
    LoginManager.getInstance().registerCallback(
      facebookCallbackManager,
      object: FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
          // The field is cleared before resuming, so each continuation resumes at most once even
          // if the SDK reports again.
          getAccessTokenContinuation?.let {
            getAccessTokenContinuation = null
            it.resume(result.accessToken)
          }
        }
        override fun onCancel() {
          getAccessTokenContinuation?.let {
            getAccessTokenContinuation = null
            it.resume(null)
          }
        }
        override fun onError(error: FacebookException) {
          getAccessTokenContinuation?.let {
            getAccessTokenContinuation = null
            it.resumeWithException(error)
          }
        }
      }
    )
  }

  private suspend fun getAccessToken(): AccessToken? = suspendCoroutine { continuation ->
    // Drop any existing session so the login flow always runs
    if (AccessToken.getCurrentAccessToken() != null) {
      LoginManager.getInstance().logOut()
    }

    // Stored before login starts so the callback can find it whenever the SDK reports.
    getAccessTokenContinuation = continuation

    LoginManager.getInstance().logInWithReadPermissions(
      activityProvider.requireActivity(),
      facebookCallbackManager,
      listOf(
        "public_profile",
        "email"
      )
    )
  }

  private suspend fun getPrefilledProfile(token: AccessToken): PrefilledProfile? = suspendCoroutine { continuation ->
    GraphRequest.newMeRequest(token) { objectResult, response ->
      continuation.resume(
        if (response?.error == null) {
          // On success the name is first and last name joined by a space; a Graph error gives a
          // null profile instead of failing the login.
          PrefilledProfile("${objectResult?.getString("first_name")} ${objectResult?.getString("last_name")}")
        } else {
          null
        }
      )
    }.also { request ->
      Bundle().apply {
        putString("fields", "first_name,last_name,picture.type(large)")
      }.let { request.parameters = it }
    }.executeAsync()
  }

  override suspend fun navigateToFacebookLogin(): NavigationResult<FacebookLoginResult> {
    val token = try {
      // A cancelled login yields a null token and returns NavigationResult(null, null), which
      // callers can tell apart from an error.
      getAccessToken() ?: return NavigationResult(null, null)
    } catch (e: Exception) {
      // SDK errors passed through resumeWithException arrive here and are returned inside the
      // result rather than thrown.
      return NavigationResult(e)
    }

    // The profile request runs only after the token is in hand; a failed profile fetch still
    // returns the token with a null profile.
    return NavigationResult(
      FacebookLoginResult(
        token = ThirdPartyAuthToken.Facebook(token.token),
        profile = getPrefilledProfile(token)
      )
    )
  }
}
