/*
 * Runs the TikTok SDK login and turns its callback into a suspend result. navigateToTiktokLogin
 * suspends in getCode, which stores the continuation and sends an authorization request. The
 * returning intent must then be passed to onIntentForTiktok, which hands it to the SDK with this
 * object as the event handler. onResp or onErrorIntent then resumes the stored continuation and
 * clears it. A success gives the auth code, a cancel gives an empty NavigationResult, and errors
 * give a failed one.
 */
package live.bunch.app.navigation

import android.content.Intent
import android.content.pm.PackageManager

import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory
import com.bytedance.sdk.open.tiktok.TikTokOpenConfig
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi
import com.bytedance.sdk.open.tiktok.authorize.model.Authorization
import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler
import com.bytedance.sdk.open.tiktok.common.model.BaseReq
import com.bytedance.sdk.open.tiktok.common.model.BaseResp

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

import live.bunch.app.MainActivity
import live.bunch.core.ActivityProvider
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.TiktokLoginResult
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.onboarding.auth.TiktokLoginViewModel

class TiktokLoginNavigator(
    private val activityProvider: ActivityProvider
) : TiktokLoginViewModel.Navigator, IApiEventHandler {
    // Pending login waiting for the TikTok SDK callback
    private var continuation: Continuation<ThirdPartyAuthToken.TiktokCode?>? = null

    /**
     * Reads the client key from manifest metadata, initializes the SDK and creates the API on each
     * use, with whatever activity is current then, so a recreated activity is never held.
     */
    private val tiktokOpenApi: TikTokOpenApi get() {
        val activity = activityProvider.requireActivity()
        val appInfo = activity.packageManager.getApplicationInfo(
            activity.packageName,
            PackageManager.GET_META_DATA
        )
        val clientKey = appInfo.metaData.getString("TIKTOK_CLIENT_KEY")
        val tiktokOpenConfig = TikTokOpenConfig(clientKey)
        TikTokOpenApiFactory.init(tiktokOpenConfig)
        return TikTokOpenApiFactory.create(activity)
    }

    override suspend fun navigateToTiktokLogin(): NavigationResult<TiktokLoginResult> {
        return try {
            val code = getCode()
            // A null code comes only from a cancelled login and becomes NavigationResult(null,
            // null), not an error.
            if (code == null) NavigationResult(null, null) else NavigationResult(
                TiktokLoginResult(code)
            )
        } catch (e: Throwable) {
            // Catches any Throwable, including the exceptions resumed from onErrorIntent or
            // onResp, and returns it as a failed NavigationResult.
            NavigationResult(e)
        }
    }

    fun onIntentForTiktok(intent: Intent) {
        // An intent that arrives while no login is pending is ignored, so it cannot resume
        // anything.
        if (continuation == null) return
        tiktokOpenApi.handleIntent(intent, this)
    }

    /**
     * The continuation is cleared after resuming, so later callbacks find null and do nothing.
     * Resuming the same continuation twice would throw.
     */
    private fun resume(result: Result<ThirdPartyAuthToken.TiktokCode?>) {
        continuation?.resumeWith(result)
        continuation = null
    }

    private suspend fun getCode(): ThirdPartyAuthToken.TiktokCode? =
        suspendCoroutine { cont ->
            continuation = cont
            val request = Authorization.Request()
            request.scope = "user.info.basic"
            // Names MainActivity as the local entry the SDK reports its response to.
            request.callerLocalEntry = MainActivity::class.qualifiedName
            tiktokOpenApi.authorize(request)
        }


    override fun onErrorIntent(intent: Intent?) {
        resume(Result.failure(Exception("Intent error")))
    }

    override fun onReq(req: BaseReq?) {}

    /**
     * Responses of any other type are ignored, and the login stays pending.
     */
    override fun onResp(resp: BaseResp?) {
        if (resp is Authorization.Response) {
            if (resp.isSuccess()) {
                val authCode = resp.authCode!!
                resume(Result.success(ThirdPartyAuthToken.TiktokCode(authCode)))
            } else if (resp.isCancel()) {
                resume(Result.success(null))
            } else {
                resume(Result.failure(Exception("Tiktok auth error ${resp.errorCode} msg ${resp.errorMsg} state ${resp.state}")))
            }
        }
    }
}
