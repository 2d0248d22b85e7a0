// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does
// not serve: a plain sign-in service on this device, with only the members the app calls. It signs
// a credential in locally: the user id follows from the identity the credential names, and the ID
// token is an unsigned JWT carrying that id and the provider, so the backend stand-in can read it.
// Phone numbers get a code that is written to the log instead of sent by SMS.
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

abstract class AuthCredential internal constructor(val provider: String) {
  /** The identity this credential proves, the same on every sign-in of one account. */
  internal abstract fun identity(): String
}

class PhoneAuthCredential internal constructor(
  internal val verificationId: String,
  internal val smsCode: String,
) : AuthCredential(PhoneAuthProvider.PROVIDER_ID) {
  override fun identity(): String = PhoneAuthProvider.phoneNumberFor(verificationId, smsCode)
}

private class TokenCredential(provider: String, private val token: String) : AuthCredential(provider) {
  override fun identity(): String = token
}

object FacebookAuthProvider {
  const val PROVIDER_ID = "facebook.com"

  @JvmStatic
  fun getCredential(accessToken: String): AuthCredential = TokenCredential(PROVIDER_ID, accessToken)
}

object GoogleAuthProvider {
  const val PROVIDER_ID = "google.com"

  @JvmStatic
  fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
    TokenCredential(PROVIDER_ID, requireNotNull(idToken ?: accessToken) { "Google credential needs a token" })
}

class FirebaseAuthInvalidCredentialsException(val errorCode: String, message: String) : FirebaseException(message)

class UserInfo internal constructor(val providerId: String, val uid: String)

class GetTokenResult internal constructor(val token: String?)

class AuthResult internal constructor(val user: FirebaseUser?)

class FirebaseUser internal constructor(
  val uid: String,
  private val provider: String,
  val phoneNumber: String?,
) {
  /**
   * Both entries carry the Firebase uid here. In Firebase the provider's entry carries that
   * provider's own user id.
   */
  val providerData: List<UserInfo> get() = listOf(UserInfo("firebase", uid), UserInfo(provider, uid))

  /** A fresh token on every call; there is no cache, so forceRefresh changes nothing. */
  fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
    val now = System.currentTimeMillis() / 1000
    val claims = buildString {
      append("{\"sub\":\"").append(uid).append("\",\"user_id\":\"").append(uid).append('"')
      if (phoneNumber != null) append(",\"phone_number\":\"").append(phoneNumber).append('"')
      append(",\"iat\":").append(now).append(",\"exp\":").append(now + 3600)
      append(",\"firebase\":{\"sign_in_provider\":\"").append(provider).append("\"}}")
    }
    val encoder = Base64.getUrlEncoder().withoutPadding()
    val token = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".toByteArray()) + "." +
      encoder.encodeToString(claims.toByteArray()) + "."
    return Tasks.forResult(GetTokenResult(token))
  }
}

class FirebaseAuth private constructor() {
  /**
   * Held in memory only, so restarting the process signs the user out. Firebase instead keeps the
   * signed-in user across app restarts.
   */
  @Volatile
  var currentUser: FirebaseUser? = null
    private set

  fun signOut() {
    currentUser = null
  }

  /**
   * The returned task is already complete, and a wrong or reused phone code fails it at once.
   * Firebase checks the credential with its servers and completes the task later.
   */
  fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
    val identity = try {
      credential.identity()
    } catch (e: FirebaseException) {
      return Tasks.forException(e)
    }
    val uid = UUID.nameUUIDFromBytes("${credential.provider}:$identity".toByteArray()).toString().replace("-", "")
    val user = FirebaseUser(uid, credential.provider, identity.takeIf { credential is PhoneAuthCredential })
    currentUser = user
    return Tasks.forResult(AuthResult(user))
  }

  companion object {
    private val instance = FirebaseAuth()

    @JvmStatic
    fun getInstance(): FirebaseAuth = instance
  }
}

class PhoneAuthOptions private constructor(
  internal val auth: FirebaseAuth,
  internal val phoneNumber: String,
  internal val activity: Activity?,
  internal val timeoutMillis: Long,
  internal val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks,
  internal val forceResendingToken: PhoneAuthProvider.ForceResendingToken?,
) {
  class Builder internal constructor(private val auth: FirebaseAuth) {
    private var phoneNumber: String? = null
    private var activity: Activity? = null
    private var timeoutMillis: Long = 0
    private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null
    private var forceResendingToken: PhoneAuthProvider.ForceResendingToken? = null

    fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
    fun setActivity(activity: Activity) = apply { this.activity = activity }
    fun setTimeout(timeout: Long, unit: TimeUnit) = apply { timeoutMillis = unit.toMillis(timeout) }
    fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }
    fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken) = apply { forceResendingToken = token }

    fun build(): PhoneAuthOptions = PhoneAuthOptions(
      auth,
      requireNotNull(phoneNumber) { "phone number is required" },
      activity,
      timeoutMillis,
      requireNotNull(callbacks) { "callbacks are required" },
      forceResendingToken,
    )
  }

  companion object {
    @JvmStatic
    fun newBuilder(auth: FirebaseAuth): Builder = Builder(auth)
  }
}

object PhoneAuthProvider {
  const val PROVIDER_ID = "phone"

  private const val TAG = "FirebaseAuth"
  private val E164 = Regex("^\\+[1-9][0-9]{6,14}$")
  private val random = SecureRandom()
  private val main = Handler(Looper.getMainLooper())

  /** A code sent to a number: verification id → (number, code). */
  private class Pending(val phoneNumber: String, val code: String)
  private val pending = ConcurrentHashMap<String, Pending>()

  class ForceResendingToken internal constructor(internal val verificationId: String)

  abstract class OnVerificationStateChangedCallbacks {
    abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
    abstract fun onVerificationFailed(e: FirebaseException)
    open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    open fun onCodeAutoRetrievalTimeOut(verificationId: String) {}
  }

  /**
   * This never calls onVerificationCompleted, whereas Firebase may call it after instant
   * verification or reading the SMS itself. Here sign-in always needs the logged code passed
   * through getCredential.
   */
  @JvmStatic
  fun verifyPhoneNumber(options: PhoneAuthOptions) {
    val callbacks = options.callbacks
    val number = options.phoneNumber.filterNot { it == ' ' || it == '-' || it == '(' || it == ')' }
    if (!E164.matches(number)) {
      main.post {
        callbacks.onVerificationFailed(
          FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect."),
        )
      }
      return
    }
    // A resend drops the code sent before, so only the newest code signs in.
    options.forceResendingToken?.let { pending.remove(it.verificationId) }
    val verificationId = UUID.randomUUID().toString()
    val code = String.format("%06d", random.nextInt(1_000_000))
    pending[verificationId] = Pending(number, code)
    Log.i(TAG, "Verification code for $number: $code")
    main.post { callbacks.onCodeSent(verificationId, ForceResendingToken(verificationId)) }
    main.postDelayed({
      if (pending.containsKey(verificationId)) callbacks.onCodeAutoRetrievalTimeOut(verificationId)
    }, options.timeoutMillis)
  }

  @JvmStatic
  fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential = PhoneAuthCredential(verificationId, smsCode)

  /** The number a code was sent to; the code is used up by a successful sign-in. */
  internal fun phoneNumberFor(verificationId: String, code: String): String {
    val sent = pending[verificationId]
      ?: throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID", "The verification ID is invalid.")
    if (sent.code != code) {
      throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The SMS verification code is invalid.")
    }
    pending.remove(verificationId)
    return sent.phoneNumber
  }
}
