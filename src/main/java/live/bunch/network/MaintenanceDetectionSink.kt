/*
 * Declares a single callback with no arguments, which implementers receive when maintenance mode
 * is detected.
 */
package live.bunch.network

interface MaintenanceDetectionSink {
    fun onMaintenanceModeDetected()
}
