/*
 * Exception with no message; callers can tell it apart only by its class.
 */
package live.bunch.network.space

class SimulationVersionIsLowerException : Exception()
