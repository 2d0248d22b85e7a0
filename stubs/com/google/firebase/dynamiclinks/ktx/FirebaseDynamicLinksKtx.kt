// Stand-in for the Firebase Dynamic Links ktx DSL (firebase-dynamic-links-ktx), which the registry
// does not serve: the builder blocks the app calls, writing each parameter into the link.
package com.google.firebase.dynamiclinks.ktx

import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
  get() = FirebaseDynamicLinks.getInstance()

/**
 * Unlike Firebase, which asks the Dynamic Links service to shorten the link, this stub completes
 * at once with the long link built here, failing the task when link or domainUriPrefix is unset.
 */
fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> =
  shorten(createDynamicLink().apply(init))

fun DynamicLink.Builder.socialMetaTagParameters(init: DynamicLink.SocialMetaTagParameters.Builder.() -> Unit) {
  val social = DynamicLink.SocialMetaTagParameters.Builder().apply(init)
  social.title?.let { parameters["st"] = it }
  social.description?.let { parameters["sd"] = it }
  social.imageUrl?.let { parameters["si"] = it.toString() }
}

fun DynamicLink.Builder.androidParameters(packageName: String, init: DynamicLink.AndroidParameters.Builder.() -> Unit) {
  val android = DynamicLink.AndroidParameters.Builder(packageName).apply(init)
  parameters["apn"] = android.packageName
}

fun DynamicLink.Builder.iosParameters(bundleId: String, init: DynamicLink.IosParameters.Builder.() -> Unit) {
  val ios = DynamicLink.IosParameters.Builder(bundleId).apply(init)
  parameters["ibi"] = ios.bundleId
  ios.appStoreId?.let { parameters["isi"] = it }
}

fun DynamicLink.Builder.navigationInfoParameters(init: DynamicLink.NavigationInfoParameters.Builder.() -> Unit) {
  val navigation = DynamicLink.NavigationInfoParameters.Builder().apply(init)
  parameters["efr"] = if (navigation.isForcedRedirectEnabled) "1" else "0"
}
