/*
 * Stores each DEBUG message Koin emits, then on request pulls timing entries from them, ranks them
 * by duration and logs the slowest through Kermit.
 */
package live.bunch.core.di

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

/**
 * A performance logger for Koin which collects its debug messages and reports
 * the dependencies which took most time to instantiate.
 */
class KoinPerformanceLogger : Logger(Level.DEBUG) {
   private val logger = co.touchlab.kermit.Logger.withTag("Koin Performance")

   /**
    * Only ever grows, so each report rescans every message collected so far.
    */
   private val debugLogs = mutableListOf<String>()

   override fun display(level: Level, msg: String) {
      if (level == Level.DEBUG) {
         debugLogs.add(msg)
      }
   }

   private fun slowestDependencies(count: Int): List<DependencyInstantiationMetric> {
      // Matches text like 'Foo' in 1.25 ms, capturing the quoted name and the milliseconds;
      // messages without that pattern are dropped.
      val logPattern = Regex("'(.+)' in ([0-9.]+) ms")
      return debugLogs.mapNotNull { log ->
         logPattern.find(log)?.let { match ->
            val name = match.groups[1]!!.value
            val duration = try {
               match.groups[2]!!.value.toDouble().toDuration(DurationUnit.MILLISECONDS)
            } catch (e: NumberFormatException) {
               return@let null
            }

            DependencyInstantiationMetric(name, duration)
         }
      }.sortedByDescending { metric ->
         metric.instantiationDuration
      }.take(count)
   }

   fun logSlowDependencies() {
      // Logs at most 40 entries, longest first.
      for (metric in slowestDependencies(40)) {
         logger.i { "KoinPerformanceLogger: ${metric.dependencyName} => ${metric.instantiationDuration}" }
      }
   }

   data class DependencyInstantiationMetric(
      val dependencyName: String,
      val instantiationDuration: Duration,
   )
}
