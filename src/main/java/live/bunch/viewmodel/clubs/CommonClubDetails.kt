/*
 * Streams of a club's icon, name and optional description, shared by the club controller type.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow

import live.bunch.model.clubs.ClubIcon

public interface CommonClubDetails {
    public val clubIcon: Flow<ClubIcon>
    public val clubName: Flow<String>
    public val clubDescription: Flow<String?>
}
