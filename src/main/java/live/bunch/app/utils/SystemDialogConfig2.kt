/*
 * Describes a system dialog, where message is required and title and both button labels default to
 * null.
 */
package live.bunch.app.utils

data class SystemDialogConfig2(
    val title: String? = null,
    val message: String,
    val positiveButton: String? = null,
    val negativeButton: String? = null,
    val cancelable: Boolean = true,
)
