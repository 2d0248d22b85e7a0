package live.bunch.chat

/**
 * Remote has not provisioned a user for this account on chat service.
 */
class RemoteUserNotRegisteredException(message: String?, cause: Throwable?) : ChatException(message, cause)
