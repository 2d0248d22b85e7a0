/*
 * Builds the experiment list from every ActiveExperiments value, ordered by name, and wraps each
 * in an ExperimentItemViewModelImpl that shares this view model's Koin scope for its repository
 * lookup.
 */
package live.bunch.viewmodel.development

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.repository.metrics.ActiveExperiments
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

internal class ExperimentsViewerViewModelImpl(
    override val scope: Scope
) : ExperimentsViewerViewModel, KoinScopeComponent {

    override val items: Flow<List<ExperimentsViewerViewModel.ExperimentItemViewModel>>
        get() = flowOf(ActiveExperiments.values())
            .map { experiments ->
                experiments.sortedBy { it.name }
            }
            .map { experiments ->
                experiments.map { ExperimentItemViewModelImpl(it, scope) }
            }

}
