// Stand-in for the TikTok open SDK (com.bytedance.sdk.open.tiktok), which the registry does not
// serve: a plain sign-in service with only the members the app calls. The TikTok app is not here, so
// an authorization answers at once, through the caller's activity, that it is not supported.
package com.bytedance.sdk.open.tiktok.api

import android.app.Activity
import android.content.Intent
import com.bytedance.sdk.open.tiktok.TikTokOpenConfig
import com.bytedance.sdk.open.tiktok.authorize.model.Authorization
import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler
import com.bytedance.sdk.open.tiktok.common.model.BaseResp

class TikTokOpenApi internal constructor(
  private val activity: Activity,
  private val config: TikTokOpenConfig,
) {
  /** Sends the answer to the caller's entry activity, as the TikTok app would after authorizing. */
  fun authorize(request: Authorization.Request): Boolean {
    val response = Intent()
      .setClassName(activity, request.callerLocalEntry ?: activity.javaClass.name)
      .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
      .putExtra(EXTRA_TYPE, TYPE_AUTHORIZATION)
      .putExtra(EXTRA_ERROR_CODE, if (config.clientKey.isNullOrEmpty()) BaseResp.ERROR_AUTH_DENIED else BaseResp.ERROR_UNSUPPORTED)
      .putExtra(EXTRA_ERROR_MSG, if (config.clientKey.isNullOrEmpty()) "no client key" else "TikTok is not installed")
    activity.startActivity(response)
    return true
  }

  /** Reads an answer intent; intents without one are not the SDK's and return false. */
  fun handleIntent(intent: Intent?, handler: IApiEventHandler): Boolean {
    val extras = intent?.extras ?: return false
    if (!extras.containsKey(EXTRA_TYPE)) return false
    if (extras.getInt(EXTRA_TYPE) != TYPE_AUTHORIZATION) {
      handler.onErrorIntent(intent)
      return false
    }
    handler.onResp(
      Authorization.Response().apply {
        errorCode = extras.getInt(EXTRA_ERROR_CODE)
        errorMsg = extras.getString(EXTRA_ERROR_MSG)
        state = extras.getString(EXTRA_STATE)
        authCode = extras.getString(EXTRA_AUTH_CODE)
      },
    )
    return true
  }

  private companion object {
    const val EXTRA_TYPE = "tiktok.answer.type"
    const val EXTRA_ERROR_CODE = "tiktok.answer.error_code"
    const val EXTRA_ERROR_MSG = "tiktok.answer.error_msg"
    const val EXTRA_STATE = "tiktok.answer.state"
    const val EXTRA_AUTH_CODE = "tiktok.answer.authcode"
    const val TYPE_AUTHORIZATION = 2
  }
}
