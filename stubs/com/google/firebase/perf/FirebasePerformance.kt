// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), whose ktx the
// registry does not serve: a plain trace service with only the members the app calls. A trace times
// itself between start and stop and writes the duration to the device log.
package com.google.firebase.perf

import android.os.SystemClock
import android.util.Log

class FirebasePerformance private constructor() {
  fun newTrace(name: String): Trace = Trace(name)

  class Trace internal constructor(private val name: String) {
    private var startedAt = -1L

    fun start() {
      if (startedAt < 0) startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
      if (startedAt < 0) return
      Log.d("FirebasePerformance", "trace $name: ${SystemClock.elapsedRealtime() - startedAt} ms")
      startedAt = -1L
    }
  }

  companion object {
    private val instance = FirebasePerformance()

    @JvmStatic
    fun getInstance(): FirebasePerformance = instance
  }
}
