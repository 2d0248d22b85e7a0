/*
 * Exception whose message is always the text Unrecognized.
 */
package live.bunch.network

class UnrecognizedException : Exception("Unrecognized")
