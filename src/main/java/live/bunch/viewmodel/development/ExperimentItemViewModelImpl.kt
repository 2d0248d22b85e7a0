/*
 * Exposes one ActiveExperiments entry as a list row: the name is a fixed single-value flow, and
 * the value follows the variant that AbTestingRepository reports for the experiment id, with the
 * repository resolved lazily from the Koin scope the parent list passes in.
 */
package live.bunch.viewmodel.development

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.ActiveExperiments
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ExperimentItemViewModelImpl(
    private val experiment: ActiveExperiments,
    override val scope: Scope
) : ExperimentsViewerViewModel.ExperimentItemViewModel, KoinScopeComponent {

    /**
     * Keyed by the experiment id, so list diffing matches rows by experiment rather than by name.
     */
    override val diffableKey = DiffableKey(experiment.id.key)
    private val abTestingRepository: AbTestingRepository by inject()

    override val name: Flow<String>
        get() = flowOf(experiment.name)
    /**
     * The getter builds a new flow on every read, so each collector starts its own repository
     * subscription.
     */
    override val value: Flow<String>
        get() = abTestingRepository.variant(experiment.id)
            .map { it.value.orEmpty() }
}
