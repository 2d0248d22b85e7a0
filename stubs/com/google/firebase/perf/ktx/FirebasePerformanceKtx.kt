// Stand-in for the Firebase Performance ktx extension (firebase-perf-ktx), which the registry does
// not serve: `Firebase.performance` is the stand-in FirebasePerformance.
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

val Firebase.performance: FirebasePerformance
  get() = FirebasePerformance.getInstance()
