/*
 * Reports each tap to the user action tracker, then hands it to the wrapped view model, whose
 * track, artist and album art flows pass through unchanged. A dotted path from the parent path
 * names the actions and yields screen metadata, which is also given to the wrapped model at
 * construction.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL

class ProfileMusicInfoCardViewModelWithMetrics (
      private val original : ProfileMusicInfoCardViewModel 
    , private val userActionTracker : UserActionTracker
    , private val instanceId : Int
    , parentPath : String
    )
      : ProfileMusicInfoCardViewModel
     , ScreenMetadataProvider{


    // An empty parent gives "ProfileMusicInfoCard" with no leading dot, while "Profile" gives
    // "Profile.ProfileMusicInfoCard".
    private val path : String = when (parentPath) {
        "" -> "ProfileMusicInfoCard"
        else -> "$parentPath.ProfileMusicInfoCard"
    }

    override val trackName : Flow<String> by lazy {  
                original.trackName.map { it }
    }
    override val artistName : Flow<String> by lazy {  
                original.artistName.map { it }
    }
    override val albumArtUrl : Flow<URL?> by lazy {  
                original.albumArtUrl.map { it }
    }

    // Runs after path is initialised, since the metadata getter reads it.
    init {
        // Propagate metadata down the ViewModel chain
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    // Rebuilt on each read: "Profile.ProfileMusicInfoCard" gives screen "ProfileMusicInfoCard" and
    // group "Profile", and with no parent both are "ProfileMusicInfoCard".
    override val metadata : ScreenMetadata
        get() = ScreenMetadata(
              this.instanceId
            , this.path.split(".").last()
            , this.path.split(".").first()
        )

    override fun onChangeMusicTapped  () {
        // The tap is logged before the wrapped handler runs.
        userActionTracker.userPerformedAction(metadata,"${path}.ChangeMusic",UserActionVerb.TAPPED  )
        original.onChangeMusicTapped  ()
    }

    override fun onNoMusicTapped  () {
        userActionTracker.userPerformedAction(metadata,"${path}.NoMusic",UserActionVerb.TAPPED  )
        original.onNoMusicTapped  ()
    }

}
