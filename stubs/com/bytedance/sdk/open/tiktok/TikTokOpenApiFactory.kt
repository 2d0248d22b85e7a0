// Stand-in for the TikTok open SDK (com.bytedance.sdk.open.tiktok), which the registry does not
// serve: a plain sign-in service with only the members the app calls. The TikTok app is not here, so
// an authorization answers at once, through the caller's activity, that it is not supported.
package com.bytedance.sdk.open.tiktok

import android.app.Activity
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi

object TikTokOpenApiFactory {
  private var config: TikTokOpenConfig? = null

  @JvmStatic
  fun init(config: TikTokOpenConfig): Boolean {
    this.config = config
    return !config.clientKey.isNullOrEmpty()
  }

  @JvmStatic
  fun create(activity: Activity): TikTokOpenApi =
    TikTokOpenApi(activity, checkNotNull(config) { "TikTokOpenApiFactory.init was not called" })
}
