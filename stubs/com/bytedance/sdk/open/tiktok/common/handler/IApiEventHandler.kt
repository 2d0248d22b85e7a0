// Stand-in for the TikTok open SDK (com.bytedance.sdk.open.tiktok), which the registry does not
// serve: a plain sign-in service with only the members the app calls. The TikTok app is not here, so
// an authorization answers at once, through the caller's activity, that it is not supported.
package com.bytedance.sdk.open.tiktok.common.handler

import android.content.Intent
import com.bytedance.sdk.open.tiktok.common.model.BaseReq
import com.bytedance.sdk.open.tiktok.common.model.BaseResp

interface IApiEventHandler {
  fun onReq(req: BaseReq?)

  fun onResp(resp: BaseResp?)

  fun onErrorIntent(intent: Intent?)
}
