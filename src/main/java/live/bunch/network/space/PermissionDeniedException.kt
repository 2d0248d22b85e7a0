/*
 * Exception whose message is always "permission denied"; it takes no cause or arguments.
 */
package live.bunch.network.space

class PermissionDeniedException : Exception("permission denied")
