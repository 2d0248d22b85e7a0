package live.bunch.app.fragments.party

import androidx.activity.OnBackPressedCallback

// Consumes back presses and does nothing with them.
class PartyRoomBackCallback internal constructor() : OnBackPressedCallback(true) {
    /**
     * Enabled from construction, so every back press stops here and never reaches earlier
     * callbacks.
     */
    override fun handleOnBackPressed() {

    }

}
