package live.bunch.core

import kotlin.coroutines.Continuation

/** Keeps track of continuations by an integer token. */
internal class DeferredContinuations<T> {
    /**
     * Tokens start at 1 and only grow, so a token is not reissued until the Int overflows.
     */
    private var nextToken = 1
    private val continuations = mutableMapOf<Int, Continuation<T>>()

    /** Generate a token for the given continuation. */
    fun defer(continuation: Continuation<T>): Int {
        // Not synchronized; defer and invokeContinuation must be called from one thread or under
        // outside locking.
        val token = nextToken++
        // Store the continuation for later use
        continuations[token] = continuation
        return token
    }

    /** Invoke a stored continuation by providing the correct token. */
    fun invokeContinuation(token: Int, result: Result<T>) {
        // Removing before resuming makes a repeated or unknown token a no-op instead of resuming a
        // continuation twice.
        continuations.remove(token)?.resumeWith(result)
    }
}
