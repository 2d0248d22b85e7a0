/*
 * Contract for reading the current orientation and registering listeners that are told when it
 * changes.
 */
package live.bunch.overlay.platform

interface OrientationHelper {
    val orientation: Orientation
    interface OnChangeListener {
        fun onChange(orientation: Orientation)
    }
    fun addChangeListener(l: OnChangeListener)
    fun removeChangeListener(l: OnChangeListener)
}
