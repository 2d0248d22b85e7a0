/*
 * Contract for the clubs access screen, which exposes an optional URL stream.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow

interface ClubsAccessViewModel {
    interface Navigator {
        fun navigateToClubsAccess()
    }

    val url: Flow<String?>
}
