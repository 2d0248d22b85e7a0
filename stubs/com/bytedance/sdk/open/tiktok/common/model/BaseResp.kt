// Stand-in for the TikTok open SDK (com.bytedance.sdk.open.tiktok), which the registry does not
// serve: a plain sign-in service with only the members the app calls. The TikTok app is not here, so
// an authorization answers at once, through the caller's activity, that it is not supported.
package com.bytedance.sdk.open.tiktok.common.model

abstract class BaseResp {
  var errorCode: Int = ERROR_OK
  var errorMsg: String? = null

  fun isSuccess(): Boolean = errorCode == ERROR_OK

  fun isCancel(): Boolean = errorCode == ERROR_CANCEL

  companion object {
    const val ERROR_OK = 0
    const val ERROR_CANCEL = -2
    const val ERROR_AUTH_DENIED = -4
    const val ERROR_UNSUPPORTED = -5
  }
}
