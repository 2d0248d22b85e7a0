/*
 * Declares one read-only string that names an object in metrics.
 */
package live.bunch.viewmodel.notifications

interface MetricsFriendlyNameProvider {
    val metricsFriendlyName: String
}
