/*
 * Holds a single app id string as a data class compared by value.
 */
package live.bunch.network

data class QuantumConfig(val appId: String)
