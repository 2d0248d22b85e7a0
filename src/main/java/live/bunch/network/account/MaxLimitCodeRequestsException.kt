/*
 * Exception with the fixed message Too many requests and no data.
 */
package live.bunch.network.account

class MaxLimitCodeRequestsException : Exception("Too many requests")
