/*
 * Maps the party media-controls state onto the top bar button's visual state and visibility, so
 * four of the five inputs end up as DISABLED or hidden.
 */
@file:JvmName("TopBarPartyControlButtonBindingsKt")

package live.bunch.app.bindings

import androidx.core.view.isVisible

import kotlinx.coroutines.flow.Flow

import live.bunch.palette.components.TopBarPartyControlButton
import live.bunch.viewmodel.party.MediaControlsButtonState

public fun TopBarPartyControlButton.bindState(state: Flow<MediaControlsButtonState>) {
    bindProperty("state", state) { state ->
        this.state = when (state) {
            // UNKNOWN and HIDDEN both fall back to DISABLED; as an expression this when must stay
            // exhaustive, so a new state needs a branch here.
            MediaControlsButtonState.UNKNOWN -> TopBarPartyControlButton.State.DISABLED
            MediaControlsButtonState.ENABLED -> TopBarPartyControlButton.State.ENABLED
            MediaControlsButtonState.DISABLED -> TopBarPartyControlButton.State.DISABLED
            MediaControlsButtonState.PERMISSION_DENIED -> TopBarPartyControlButton.State.NEEDS_PERMISSIONS
            MediaControlsButtonState.HIDDEN -> TopBarPartyControlButton.State.DISABLED
        }
        // Visibility is set after the state, so a HIDDEN button is gone and also carries DISABLED.
        isVisible = state != MediaControlsButtonState.HIDDEN
    }
}
