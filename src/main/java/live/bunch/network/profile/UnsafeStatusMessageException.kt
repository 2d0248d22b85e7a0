/*
 * A parameterless exception whose fixed message says the status message has been moderated.
 */
package live.bunch.network.profile

class UnsafeStatusMessageException : Exception("Status message has been moderated")
