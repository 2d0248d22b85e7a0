/*
 * Signals a "waiting on me" condition, carrying a fixed message.
 */
package live.bunch.network.friend

class WaitingOnMeException : Exception("waiting on me")
