/*
 * Backs the karaoke entry in the activity carousel: a tap reads the karaoke flag once and reports
 * SingKaraoke to the shared selection flow only when the flag is true.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isKaraokeEnabled
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.user_flows.SelectActivityUserFlow
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class KaraokeActivityItemViewModelImpl(
    override val scope: Scope,
) : SelectActivityViewModel.KaraokeActivityCarouselItemViewModel, KoinScopeComponent {

    /**
     * Resolved lazily from the given Koin scope on first access.
     */
    private val abTestingRepository: AbTestingRepository by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val selectActivityUserFlow: SelectActivityUserFlow by inject()

    /**
     * The same literal serves as list-diff identity and as search text.
     */
    override val diffableKey: DiffableKey = DiffableKey("karaoke")
    override val searchKey: String = "karaoke"

    override fun onItemTapped() {
        coroutineScope.launch {
            // first() reads only the current flag value, so a later change never triggers
            // selection, and a false value makes the tap do nothing.
            if (isEnabled().first()) {
                selectActivityUserFlow.activitySelected(
                    SelectActivityViewModel.Result.SingKaraoke
                )
            }
        }
    }

    override fun isEnabled(): Flow<Boolean> {
        return abTestingRepository.isKaraokeEnabled()
    }
}
