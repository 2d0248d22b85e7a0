// Stand-in for the TikTok open SDK (com.bytedance.sdk.open.tiktok), which the registry does not
// serve: a plain sign-in service with only the members the app calls. The TikTok app is not here, so
// an authorization answers at once, through the caller's activity, that it is not supported.
package com.bytedance.sdk.open.tiktok.authorize.model

import com.bytedance.sdk.open.tiktok.common.model.BaseReq
import com.bytedance.sdk.open.tiktok.common.model.BaseResp

class Authorization private constructor() {
  class Request : BaseReq() {
    var scope: String? = null
  }

  class Response : BaseResp() {
    var authCode: String? = null
    var state: String? = null
  }
}
