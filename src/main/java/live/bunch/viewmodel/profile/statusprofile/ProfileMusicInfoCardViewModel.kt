/*
 * Declares what a profile music info card exposes: untyped flows for track, artist and album art,
 * and handlers for the two taps, with navigation handed to a separate Navigator.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow

interface ProfileMusicInfoCardViewModel {
    /**
     * # Navigator
     *
     * This is an interface to a class that performs the underlying navigation when events occur on
     * the view
     */
    interface Navigator {
        /**
         * ## navigateToProfileMusicInfoCard
         *
         * This method gets invoked when the view wants to display some additional music info
         */
        fun navigateToProfileMusicInfoCard()
    }

    val trackName: Flow<*>
    val artistName : Flow<*>
    val albumArtUrl: Flow<*>

    fun onNoMusicTapped()
    fun onChangeMusicTapped()
}
