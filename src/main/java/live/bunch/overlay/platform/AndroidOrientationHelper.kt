/*
 * Tracks device orientation and notifies registered listeners when it changes. The owner must
 * forward configuration changes to onConfigurationChanged. Each call compares the new value with
 * the cached _orientation and fires listeners only on a real change. The public orientation
 * property reads the live configuration rather than the cache.
 */
package live.bunch.overlay.platform

import android.content.Context
import android.content.res.Configuration

internal class AndroidOrientationHelper(private val context: Context) : OrientationHelper {
    private var _orientation: Orientation = Orientation.fromValue(context.resources.configuration.orientation)
    private val listeners: MutableList<OrientationHelper.OnChangeListener> = mutableListOf()

    override val orientation: Orientation
        get() = Orientation.fromValue(context.resources.configuration.orientation)

    private fun setOrientation(value: Orientation){
        val didChange = this._orientation != value
        this._orientation = value
        if(didChange){
            // Listeners run synchronously on the caller's thread, in the order they were added.
            listeners.forEach { it.onChange(value) }
        }
    }

    override fun addChangeListener(l: OrientationHelper.OnChangeListener) {
        listeners.add(l)
    }

    override fun removeChangeListener(l: OrientationHelper.OnChangeListener) {
        listeners.remove(l)
    }

    fun onConfigurationChanged(newConfig: Configuration){
        setOrientation(Orientation.fromValue(newConfig.orientation))
    }
}
