// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which the
// registry does not serve with its ktx (and whose service is shut down): a small working
// replacement that builds the link from its parameters, in the long-link form, instead of asking a
// server to shorten it.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ShortDynamicLink internal constructor(val shortLink: Uri?)

class DynamicLink private constructor() {
  class Builder internal constructor() {
    var link: Uri? = null
    var domainUriPrefix: String? = null
    internal val parameters = LinkedHashMap<String, String>()

    /** The long link: the domain prefix with the target link and every parameter as query. */
    internal fun buildUri(): Uri {
      val target = requireNotNull(link) { "a dynamic link needs its link" }
      val prefix = requireNotNull(domainUriPrefix) { "a dynamic link needs its domainUriPrefix" }
      val uri = Uri.parse(prefix).buildUpon().appendQueryParameter("link", target.toString())
      parameters.forEach { (key, value) -> uri.appendQueryParameter(key, value) }
      return uri.build()
    }
  }

  class SocialMetaTagParameters private constructor() {
    class Builder internal constructor() {
      var title: String? = null
      var description: String? = null
      var imageUrl: Uri? = null
    }
  }

  class AndroidParameters private constructor() {
    class Builder internal constructor(val packageName: String)
  }

  class IosParameters private constructor() {
    class Builder internal constructor(val bundleId: String) {
      var appStoreId: String? = null
    }
  }

  class NavigationInfoParameters private constructor() {
    class Builder internal constructor() {
      var isForcedRedirectEnabled: Boolean = false
    }
  }
}

class FirebaseDynamicLinks private constructor() {
  fun createDynamicLink(): DynamicLink.Builder = DynamicLink.Builder()

  internal fun shorten(builder: DynamicLink.Builder): Task<ShortDynamicLink> =
    try {
      Tasks.forResult(ShortDynamicLink(builder.buildUri()))
    } catch (e: IllegalArgumentException) {
      Tasks.forException(e)
    }

  companion object {
    private val instance = FirebaseDynamicLinks()

    @JvmStatic
    fun getInstance(): FirebaseDynamicLinks = instance
  }
}
