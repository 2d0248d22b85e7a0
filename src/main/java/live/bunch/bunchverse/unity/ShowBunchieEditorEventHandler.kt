/*
 * Turns each show-editor-screen event into a Unit signal for the listener; the event's fields are
 * ignored, and only its arrival matters.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.v1.interactables.show_bunchie_editor_screen_event.ShowBunchieEditorScreenEvent

internal class ShowBunchieEditorEventHandler(
    private val listener: (Unit) -> Unit
) : (ShowBunchieEditorScreenEvent) -> Unit {
    override fun invoke(it: ShowBunchieEditorScreenEvent) = listener(Unit)
}
