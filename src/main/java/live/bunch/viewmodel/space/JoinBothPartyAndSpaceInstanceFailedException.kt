/*
 * Exception that keeps both causes when joining the party and joining the space instance have both
 * failed.
 */
package live.bunch.viewmodel.space

class JoinBothPartyAndSpaceInstanceFailedException(
    @Suppress("unused")
    val joinPartyException: Throwable,
    @Suppress("unused")
    val joinSpaceInstanceException: Throwable,
): Exception("JoinBothPartyAndSpaceInstanceFailed")
