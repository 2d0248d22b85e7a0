package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import live.bunch.model.avatar.ComponentType
import live.bunch.viewmodel.avatar_editor.categories.AbstractCategoryViewModelImpl

// Emits the active component types of the category at the given index,
// or nothing when the index is past the end of the list.
class ComponentTypeFlatMapper {
    suspend fun collect(
        collector: FlowCollector<ComponentType>,
        pair: Pair<List<AbstractCategoryViewModelImpl>, Int>,
    ) {
        val categories = pair.first
        val index = pair.second
        // Only the upper bound is checked; a negative index still reaches categories[index] and
        // throws.
        val componentTypeFlow =
            if (index >= categories.size) emptyFlow<ComponentType>() else categories[index].activeComponentType
        // emitAll suspends until the category's flow completes, so a long-lived active component
        // type flow keeps this collector busy until the caller cancels it.
        collector.emitAll(componentTypeFlow)
    }
}
