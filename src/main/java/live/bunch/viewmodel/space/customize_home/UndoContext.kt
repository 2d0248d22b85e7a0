/*
 * Exposes the number of saved undo steps and the action that reverts one.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow

interface UndoContext {
    val undoStackCount: Flow<Int>
    fun performUndo()
}
