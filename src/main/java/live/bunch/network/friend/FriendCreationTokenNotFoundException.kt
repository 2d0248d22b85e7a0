/*
 * A parameterless exception whose fixed message says a friend creation token was not found.
 */
package live.bunch.network.friend

class FriendCreationTokenNotFoundException : Exception("friend creation token not found")
