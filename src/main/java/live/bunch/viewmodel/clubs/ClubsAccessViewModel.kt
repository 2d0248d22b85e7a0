/*
 * Contract for the clubs access screen, which exposes a URL stream.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import live.bunch.model.URL

interface ClubsAccessViewModel {
    interface Navigator {
        fun navigateToClubsAccess()
    }

    val url: Flow<URL>
}
