/*
 * Maps each upstream value to whether it equals the ERRORED categories state and emits that
 * Boolean downstream.
 */
package live.bunch.app.fragments.avatar

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

internal class ErroredStateCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

    /**
     * The cast throws ClassCastException if a value is not a CategoriesState.
     */
    override suspend fun emit(value: T) = collector.emit((value as AvatarEditorViewModel.CategoriesState) == AvatarEditorViewModel.CategoriesState.ERRORED)

}
