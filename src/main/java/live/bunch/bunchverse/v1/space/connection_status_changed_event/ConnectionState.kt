/*
 * Keeps four state names in a private array indexed from 0, and the private constructor prevents
 * instances.
 */
package live.bunch.bunchverse.v1.space.connection_status_changed_event

@Suppress("unused")
class ConnectionState private constructor() {
    companion object {
        private val names = arrayOf("Idle", "Failed", "Connecting", "Connected")
    }
}
