/*
 * Callback given parental controls details, which may be null.
 */
package live.bunch.repository

import live.bunch.model.ParentalControlsDetails

interface ParentalControlsListener {
    fun onParentalControlsDetailsChanged(parentalControlsDetails: ParentalControlsDetails?)
}
