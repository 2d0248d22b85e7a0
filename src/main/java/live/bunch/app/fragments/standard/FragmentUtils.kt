/*
 * A property delegate that holds a value, such as a view binding, only while the fragment's view
 * exists. Each new view lifecycle gets this delegate as an observer, and its ON_DESTROY clears the
 * stored value.
 */
package live.bunch.app.fragments.standard

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> {
    val fragment = this
    return object : ReadWriteProperty<Fragment, T>, LifecycleEventObserver {
        private var binding: T? = null

        init {
            // The fragment's own lifecycle owns this observation. A null owner, emitted when the
            // view is gone, is skipped by the safe calls.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) {
                it?.lifecycle?.addObserver(this)
            }
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                binding = null
            }
        }

        /**
         * Throws a NullPointerException if read before the first assignment or after the view's
         * ON_DESTROY.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            binding!!

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            binding = value
        }
    }
}
