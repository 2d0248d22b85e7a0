/*
 * Contract for a screen listing experiments: a Navigator opens it, items emits the row view
 * models, and each row exposes its name and value as flows.
 */
package live.bunch.viewmodel.development

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.lists.Diffable

interface ExperimentsViewerViewModel {

    interface Navigator {

        fun navigateToExperimentsViewer()

    }

    val items: Flow<List<ExperimentItemViewModel>>

    interface ItemViewModel : Diffable

    interface ExperimentItemViewModel : ItemViewModel {

        val name: Flow<String>
        val value: Flow<String>

    }

}
