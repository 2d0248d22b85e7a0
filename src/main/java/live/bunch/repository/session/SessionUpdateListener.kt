package live.bunch.repository.session

import live.bunch.network.session.SessionUpdateResponse

/** Receives update events from the session update stream. */
interface SessionUpdateListener {
    /**
     * Called when the session stream emits a new update.
     *
     * @param update The update payload received from the session stream.
     */
    suspend fun onUpdateReceived(update: SessionUpdateResponse)

    /** Called after the underlying update stream reconnects. */
    fun onUpdateStreamReconnected()
}
