package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import live.bunch.model.clubs.ClubIcon

/**
 * A wrapper with [ClubChatViewModel] specific descriptions of club related reactive data.
 */
interface ClubDisplayHelper {
    /**
     * Each flow may emit null while the club data is unavailable.
     */
    val clubName: Flow<String?>
    val clubIcon: Flow<ClubIcon?>
    val memberCount: Flow<Int?>
}
