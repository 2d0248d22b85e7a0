/*
 * Declares an exception type whose only content is a fixed message string.
 */
package live.bunch.network.group

class GroupNameModerationFailedException : Exception("Group name moderation failed")
