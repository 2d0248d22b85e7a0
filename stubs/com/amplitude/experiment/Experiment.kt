// Stand-in for Amplitude Experiment (com.amplitude:experiment-android-client), which the registry
// does not serve: a small A/B service with only the members the app calls. It holds the deployment's
// assignments (Experiment.assignments, flag key to variant), empty until a run or test sets them, as an
// experiment server holds what its deployment sets; a fetch assigns them to the user. Exposures are only
// remembered.
package com.amplitude.experiment

import android.app.Application
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future

class ExperimentConfig

class Variant(val value: String? = null, val payload: Any? = null)

class ExperimentUser private constructor(
  val userId: String?,
  val userProperties: Map<String, Any?>,
) {
  class Builder internal constructor() {
    private var userId: String? = null
    private var userProperties: Map<String, Any?> = emptyMap()

    fun userId(userId: String?) = apply { this.userId = userId }
    fun userProperties(userProperties: Map<String, Any?>) = apply { this.userProperties = userProperties }
    fun build() = ExperimentUser(userId, userProperties)
  }

  companion object {
    @JvmStatic
    fun builder() = Builder()
  }
}

class ExperimentClient internal constructor(
  private val apiKey: String,
  private val config: ExperimentConfig,
) {
  private val variants = HashMap<String, Variant>()
  private val exposed = LinkedHashSet<String>()
  @Volatile
  private var user: ExperimentUser? = null

  /** Fetches the user's assignments: the variants the deployment sets, in place of those held before. */
  fun fetch(user: ExperimentUser?): Future<ExperimentClient> {
    synchronized(this) {
      this.user = user
      variants.clear()
      variants.putAll(Experiment.assignments)
    }
    return CompletableFuture.completedFuture(this)
  }

  @Synchronized
  fun variant(key: String): Variant = variants[key] ?: Variant()

  @Synchronized
  fun exposure(key: String) {
    exposed.add(key)
  }

  @Synchronized
  fun clear() {
    variants.clear()
    exposed.clear()
  }
}

object Experiment {
  /** The deployment's assignments, flag key to variant (value and payload): empty until a run or test sets them. */
  @JvmField
  val assignments = ConcurrentHashMap<String, Variant>()

  @JvmStatic
  fun initializeWithAmplitudeAnalytics(application: Application, apiKey: String, config: ExperimentConfig): ExperimentClient =
    ExperimentClient(apiKey, config)
}
