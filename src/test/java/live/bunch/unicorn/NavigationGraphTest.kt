/*
 * Inflates the app's navigation graph from R.xml.navigation with a navigator provider that accepts
 * fragment and dialog destinations without creating any screen. It then checks the graph's start
 * screen. It also checks that each NavDirections factory on NavigationDirections.Companion maps to
 * an action whose destination is a node of that graph. JUnit builds a new instance for each test,
 * so each test reads a freshly inflated graph.
 */
package live.bunch.unicorn

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import live.bunch.group.video.chat.party.games.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every navigation the code asks for (NavigationDirections) must land on a screen of the app's one graph. */
@RunWith(RobolectricTestRunner::class)
class NavigationGraphTest {

    /**
     * Only createDestination is overridden, which gives each XML element a plain NavDestination
     * tagged with this navigator's name; nothing here ever navigates.
     */
    private class AnyScreenNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    /**
     * The NavGraphNavigator lets the root and nested navigation elements inflate. The "fragment"
     * and "dialog" navigators are registered by the names the XML tags use; a tag whose navigator
     * name is not registered makes inflate throw.
     */
    private val graph = NavigatorProvider().let { provider ->
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator("fragment", AnyScreenNavigator("fragment"))
        provider.addNavigator("dialog", AnyScreenNavigator("dialog"))
        NavInflater(RuntimeEnvironment.getApplication(), provider).inflate(R.xml.navigation)
    }

    @Test
    fun startsOnTheInitialScreen() {
        assertEquals(R.id.initial_fragment, graph.startDestinationId)
    }

    @Test
    fun everyDirectionLeadsToAScreenOfTheGraph() {
        // The factories are found by reflection on the companion's class. Any declared method
        // returning NavDirections is checked, whatever its name.
        val companion = NavigationDirections.Companion
        val unreachable = companion.javaClass.declaredMethods
            .filter { it.returnType == NavDirections::class.java }
            .filter { method ->
                val args = method.parameterTypes.map { type ->
                    when {
                        // Each parameter gets a simple value of its type, such as "" for a String
                        // or 0 for an Int, just enough to call the factory. A parameter type not
                        // covered here fails the test with the method's name rather than being
                        // skipped.
                        type == String::class.java -> ""
                        type == Boolean::class.javaPrimitiveType -> false
                        type == Long::class.javaPrimitiveType -> 0L
                        type == Int::class.javaPrimitiveType -> 0
                        type == IntArray::class.java -> IntArray(0)
                        // Any other array type, primitive or object, gets an empty array of its
                        // component type.
                        type.isArray -> java.lang.reflect.Array.newInstance(type.componentType, 0)
                        type == Bundle::class.java -> Bundle()
                        // An enum parameter takes its first constant; enumConstants is non-null
                        // for an enum class, so the !! holds here.
                        type.isEnum -> type.enumConstants!!.first()
                        else -> error("${method.name}: no sample for $type")
                    }
                }
                // The companion instance is the receiver because the factories are instance
                // methods of the companion object's class.
                val actionId = (method.invoke(companion, *args.toTypedArray()) as NavDirections).actionId
                // A direction counts as unreachable if no action with its id is found from the
                // graph, or if the action's destination id matches no node.
                val destination = graph.getAction(actionId)?.destinationId
                destination == null || graph.findNode(destination) == null
            }
            .map { it.name }
        assertTrue("no screen for $unreachable", unreachable.isEmpty())
        // Pins the number of factories at 160, so the emptiness check above cannot pass by finding
        // none. Adding or removing a direction fails here until the number is changed.
        assertEquals(160, companion.javaClass.declaredMethods.count { it.returnType == NavDirections::class.java })
    }
}
