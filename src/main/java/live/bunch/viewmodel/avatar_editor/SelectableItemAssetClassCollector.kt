/*
 * Lets a collector of EditorComponentAssetClass accept any type by casting each emitted value
 * before forwarding it; a value of another type throws at the cast.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.avatar.EditorComponentAssetClass

class SelectableItemAssetClassCollector<T>(private val collector: FlowCollector<EditorComponentAssetClass>) :
    FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        collector.emit(value as EditorComponentAssetClass)
    }
}
