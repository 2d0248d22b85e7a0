/*
 * Holds a system dialog's message along with an optional title and buttons; each button pairs its
 * label with a click callback.
 */
package live.bunch.app.utils

class SystemDialogConfig(
    val title: String? = null,
    val message: String,
    val positiveButton: ButtonConfig? = null,
    val negativeButton: ButtonConfig? = null,
) {
    class ButtonConfig(
        val text: String,
        val onClick: () -> Unit
    )
}
