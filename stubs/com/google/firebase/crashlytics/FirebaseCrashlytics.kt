// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the registry
// does not serve: a plain crash-report service with only the members the app calls. There is no
// report server here, so breadcrumbs and non-fatal errors go to the device log, tagged with the user.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
  @Volatile
  private var userId: String = ""

  fun setUserId(identifier: String) {
    userId = identifier
  }

  fun log(message: String) {
    Log.i(TAG, "[$userId] $message")
  }

  fun recordException(throwable: Throwable) {
    Log.w(TAG, "[$userId] non-fatal", throwable)
  }

  companion object {
    private const val TAG = "FirebaseCrashlytics"
    private val instance = FirebaseCrashlytics()

    @JvmStatic
    fun getInstance(): FirebaseCrashlytics = instance
  }
}
