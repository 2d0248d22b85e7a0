/*
 * A parameterless exception. Its message text is the same as
 * FriendCreationTokenNotFoundException's, so callers can only tell the two apart by type.
 */
package live.bunch.network.friend

class TokenMapsToSelfException : Exception("friend creation token not found")
