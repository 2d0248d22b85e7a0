/*
 * Callback with no arguments, raised when a forced upgrade is detected.
 */
package live.bunch.repository

interface ForceUpgradeListener {
    fun onForceUpgradeDetected()
}
