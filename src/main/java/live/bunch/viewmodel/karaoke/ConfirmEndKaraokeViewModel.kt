/*
 * Confirm and cancel actions for ending karaoke, plus a navigator that awaits the answer.
 */
package live.bunch.viewmodel.karaoke

interface ConfirmEndKaraokeViewModel {
    fun onCancelTapped()

    fun onConfirmTapped()

    interface Navigator {
        suspend fun navigateToConfirmEndKaraoke(): Boolean?
    }
}
