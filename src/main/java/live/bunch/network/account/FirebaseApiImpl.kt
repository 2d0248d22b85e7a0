/*
 * Wraps Firebase Authentication and Dynamic Links behind FirebaseApi, turning Firebase callbacks
 * and Tasks into ApiResult values or callback events. Phone sign-in is two-stage:
 * verifyPhoneNumber starts Firebase verification, whose callbacks either sign in automatically or
 * hand back a verification id that verifyPhoneCode later combines with the user's code. A resend
 * token saved when a code is sent is reused by the next verifyPhoneNumber call, and a separately
 * set listener receives auto-retrieval timeouts. Every sign-in path ends by fetching a fresh ID
 * token from the current user, and link creation suspends until Firebase reports a short link or
 * an error.
 */
package live.bunch.network.account

import android.content.Context
import android.net.Uri
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.navigationInfoParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration
import kotlin.time.DurationUnit
import live.bunch.core.ActivityProvider
import live.bunch.model.AppPackages
import live.bunch.model.FirebaseIdentity
import live.bunch.model.PhoneNumber
import live.bunch.model.PinCodeVerificationId
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.URL
import live.bunch.network.ApiResult
import live.bunch.network.DeepLinkConfig
import live.bunch.network.PhoneVerificationCodeTimeoutListener
import live.bunch.network.R
import live.bunch.network.apiFailure
import live.bunch.network.apiSuccess

class FirebaseApiImpl(
    private val activityProvider: ActivityProvider,
    private val scope: CoroutineScope,
    private val timeoutPinCode: Duration,
    private val deepLinkConfig: DeepLinkConfig,
    private val appPackages: AppPackages,
    private val context: Context,
) : FirebaseApi {

    /**
     * Set by onCodeSent and consumed by the next verifyPhoneNumber call, so each token forces at
     * most one resend; while null, the next request is sent without one.
     */
    private var forceResendingToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * Optional; while unset, auto-retrieval timeouts are ignored because the call uses a
     * safe-call.
     */
    private var phoneVerificationCodeTimeoutListener: PhoneVerificationCodeTimeoutListener? = null

    override fun setPhoneVerificationCodeTimeoutListener(listener: PhoneVerificationCodeTimeoutListener) {
        phoneVerificationCodeTimeoutListener = listener
    }

    /**
     * Resolved once at construction and shared by every sign-in, sign-out and token call below.
     */
    private val firebaseAuth: FirebaseAuth = Firebase.auth

    override suspend fun getLoggedInUser(): ApiResult<FirebaseIdentity> {
        return try {
            // Without a signed-in user this fails at once, with no token request.
            val user = firebaseAuth.currentUser ?: return apiFailure(Exception("No user"))
            // Passing true forces a token refresh instead of returning a cached ID token.
            val token = user.getIdToken(true).await()
            // A null token string makes the !! throw, which the catch below turns into a failure
            // result.
            apiSuccess(
                FirebaseIdentity(
                    token = ThirdPartyAuthToken.Firebase(token.token!!),
                    userId = user.uid,
                    providerIds = user.providerData.map { it.providerId },
                )
            )
        } catch (e: Exception) {
            apiFailure(e)
        }
    }

    override suspend fun logout(): ApiResult<Unit> {
        return try {
            firebaseAuth.signOut()
            apiSuccess(Unit)
        } catch (e: Exception) {
            apiFailure(e)
        }
    }

    /**
     * Returns as soon as verification is started; every outcome arrives through the Firebase
     * callbacks, which forward to the caller's callbacks or the timeout listener.
     */
    override fun verifyPhoneNumber(
        phoneNumber: PhoneNumber,
        callbacks: FirebaseApi.PhoneVerificationCallbacks
    ) {
        val options = PhoneAuthOptions.newBuilder(firebaseAuth)
            .setPhoneNumber(phoneNumber.rawValue)
            .setActivity(activityProvider.requireActivity())
            .setTimeout(timeoutPinCode.toLong(DurationUnit.SECONDS), TimeUnit.SECONDS)
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                    // Sign-in suspends, so it runs in the injected scope; the Firebase callback
                    // itself cannot suspend. Invalid-credential errors are mapped to a wrong pin
                    // code; any other exception from sign-in is passed on unchanged.
                    scope.launch {
                        try {
                            val token = signInWithPhoneNumber(phoneAuthCredential)
                            // Null means sign-in succeeded but no current user or ID token string
                            // was available afterwards.
                            if (token != null) {
                                callbacks.onPhoneNumberVerified(ThirdPartyAuthToken.Firebase(token))
                            } else {
                                callbacks.onVerificationFailed(TokenUnavailableException())
                            }
                        } catch (e: FirebaseAuthInvalidCredentialsException) {
                            callbacks.onVerificationFailed(InvalidPinCodeException())
                        } catch (e: Exception) {
                            callbacks.onVerificationFailed(e)
                        }
                    }
                }

                override fun onVerificationFailed(e: FirebaseException) {
                    var exception : Exception = e
                    // A malformed or rejected phone number is reported as InvalidPhoneException
                    // and too many requests as MaxLimitCodeRequestsException; any other
                    // FirebaseException passes through unchanged.
                    if (e is FirebaseAuthInvalidCredentialsException) {

                        exception = InvalidPhoneException()
                    } else  if (e is FirebaseTooManyRequestsException) {

                        exception = MaxLimitCodeRequestsException()
                    }

                    callbacks.onVerificationFailed(exception)
                }

                override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
                    // Forwards the verification id that was current when automatic code retrieval
                    // gave up.
                    phoneVerificationCodeTimeoutListener?.onCodeTimeout(PinCodeVerificationId(verificationId))
                }

                override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                    // Kept so that the next verifyPhoneNumber call asks Firebase to resend the
                    // code instead of starting fresh.
                    forceResendingToken = token
                    callbacks.onCodeSent(PinCodeVerificationId(verificationId))
                }
            })

        // The token is applied and cleared before building, so a second call without a new
        // onCodeSent goes out without it.
        forceResendingToken?.let {
            options.setForceResendingToken(it)
            forceResendingToken = null
        }
        // The timeout is whole seconds: toLong rounds toward zero, so a 90.7 second Duration
        // becomes 90.
        PhoneAuthProvider.verifyPhoneNumber(options.build())
    }

    override suspend fun verifyPhoneCode(
        pinCodeVerificationId: PinCodeVerificationId,
        code: String
    ): ApiResult<ThirdPartyAuthToken.Firebase> {
        return try {
            // Any exception, including network errors as well as a wrong code, is reported as
            // InvalidPinCodeException; only a missing token after a successful sign-in yields
            // TokenUnavailableException.
            val credential = PhoneAuthProvider.getCredential(pinCodeVerificationId.rawValue, code)
            when (val token = signInWithPhoneNumber(credential)) {
                null -> apiFailure(TokenUnavailableException())
                else -> apiSuccess(ThirdPartyAuthToken.Firebase(token))
            }
        } catch (e: Exception) {
            apiFailure(InvalidPinCodeException())
        }
    }

    /**
     * Lets sign-in exceptions propagate to the caller, which chooses how to map them; returns null
     * when no user or token string is available after sign-in.
     */
    private suspend fun signInWithPhoneNumber(
        credential: PhoneAuthCredential
    ): String? {
        firebaseAuth.signInWithCredential(credential).await()
        return firebaseAuth.currentUser?.getIdToken(true)?.await()?.token
    }

    override suspend fun signInFirebase(thirdPartyAuthToken: ThirdPartyAuthToken): ApiResult<ThirdPartyAuthToken.Firebase>
    {
        // Unsupported token kinds throw here, outside the try, so they escape as an exception
        // rather than an ApiResult failure.
        val credential: AuthCredential = when(thirdPartyAuthToken) {
            is ThirdPartyAuthToken.Facebook -> FacebookAuthProvider.getCredential(thirdPartyAuthToken.token)
            is ThirdPartyAuthToken.Google -> GoogleAuthProvider.getCredential(thirdPartyAuthToken.token, null)
            else -> throw Exception("Currently not supported")
        }
        return try {
            firebaseAuth.signInWithCredential(credential).await()
            val idToken = firebaseAuth.currentUser?.getIdToken(true)?.await()?.token
            // A missing ID token makes the !! throw and is returned as a failure by the catch
            // below.
            apiSuccess(ThirdPartyAuthToken.Firebase(idToken!!))
        } catch (e: Exception) {
            apiFailure(e)
        }
    }

    /**
     * The coroutine suspends until exactly one of the success or failure listeners resumes it.
     */
    override suspend fun createDynamicLink(targetUrl: URL, imageURL: URL?, title: String?, description: String?): ApiResult<URL> =
        suspendCoroutine { continuation ->
            Firebase.dynamicLinks.shortLinkAsync {
                link = Uri.parse(targetUrl.path)
                domainUriPrefix = "https://${deepLinkConfig.dynamicLinkHost}"

                socialMetaTagParameters {
                    // Only non-null arguments are set; omitted ones keep the builder's defaults.
                    imageURL?.let { imageUrl = Uri.parse(it.path) }
                    title?.let { this.title = it }
                    description?.let { this.description = it }
                }

                // Only the package name is given for Android; the empty block sets nothing else.
                androidParameters(packageName = appPackages.androidPackage) {}

                iosParameters(bundleId = appPackages.iosPackage) {
                    appStoreId = appPackages.iosAppStoreId
                }

                navigationInfoParameters {
                    // Forced redirect sends users straight to the target, skipping the Dynamic
                    // Links preview page.
                    isForcedRedirectEnabled = true
                }
            }.addOnSuccessListener { link ->
                val shortLink = link.shortLink
                if (shortLink == null) {
                    // A successful response without a short link is still reported as a failure,
                    // carrying a message-less Exception.
                    continuation.resume(apiFailure(Exception()))
                } else {
                    continuation.resume(apiSuccess(URL(shortLink.toString())))
                }
            }.addOnFailureListener {
                continuation.resume(apiFailure(it))
            }
        }

    /**
     * Each of these formats a string resource with the given name as its single argument.
     */
    override fun partyDeeplinkTitle(username: String): String = context.getString(R.string.party_deeplink_title,username)
    override fun profileDeeplinkTitle(username: String): String = context.getString(R.string.profile_deeplink_title,username)
    override fun profileDeeplinkDescription(username: String): String = context.getString(R.string.profile_deeplink_description,username)
    override fun clubDeeplinkTitle(clubName: String): String = context.getString(R.string.club_deeplink_title,clubName)
}
