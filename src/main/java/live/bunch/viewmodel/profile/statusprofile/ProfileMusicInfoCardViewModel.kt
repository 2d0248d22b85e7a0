/*
 * Declares what a profile music info card exposes: flows for track, artist and album art,
 * and handlers for the two taps, with navigation handed to a separate Navigator.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import live.bunch.model.URL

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

    val trackName: Flow<String>
    val artistName : Flow<String>
    val albumArtUrl: Flow<URL?>

    fun onNoMusicTapped()
    fun onChangeMusicTapped()
}
