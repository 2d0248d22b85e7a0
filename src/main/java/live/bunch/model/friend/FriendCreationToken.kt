package live.bunch.model.friend

/**
 * Wraps one string in the property value, not rawValue as elsewhere.
 */
data class FriendCreationToken(val value: String)
