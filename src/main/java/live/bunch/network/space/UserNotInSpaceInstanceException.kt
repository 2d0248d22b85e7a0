package live.bunch.network.space

/**
 * Signals that the user is not in the space instance an operation refers to.
 */
class UserNotInSpaceInstanceException
    : Exception("Not in space instance")
