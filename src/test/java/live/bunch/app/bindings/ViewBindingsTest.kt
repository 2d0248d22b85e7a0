/*
 * Binds one TextView's text to two state flows and checks it at each stage: before it is attached,
 * once attached, after a rebind and after it is detached. Each stage idles the main looper before
 * reading the text, so any collection the binding posts has run.
 */
package live.bunch.app.bindings

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A bound property follows its flow only while the view is attached; a rebind replaces the old one. */
@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {

    @Test
    fun propertyFollowsFlowWhileAttachedAndLatestBindingWins() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity).also(activity::setContentView)
        val view = TextView(activity)
        val first = MutableStateFlow<CharSequence?>("a")
        val second = MutableStateFlow<CharSequence?>("b")

        // Bound while detached, so the flow's "a" must not show yet.
        view.bindText(first)
        ShadowLooper.idleMainLooper()
        assertEquals("", view.text.toString())

        root.addView(view)
        ShadowLooper.idleMainLooper()
        assertEquals("a", view.text.toString())

        // The rebind must stop the first flow's collection: its later "stale" value must never
        // land.
        view.bindText(second)
        first.value = "stale"
        ShadowLooper.idleMainLooper()
        assertEquals("b", view.text.toString())

        // After the view is detached, "detached" must not land, so the text keeps the last value
        // collected while attached.
        root.removeView(view)
        second.value = "detached"
        ShadowLooper.idleMainLooper()
        assertEquals("b", view.text.toString())
    }
}
