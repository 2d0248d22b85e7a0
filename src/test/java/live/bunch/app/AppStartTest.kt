package live.bunch.app

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import live.bunch.group.video.chat.party.games.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command: the backend stand-in on this machine, the real Application, MainActivity
 * launched as a device would, and the first screen named and drawn to target/first-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : HostedAppTest() {

    @Test
    fun coldStartWithoutAccountOpensOnboarding() {
        startApp()
        idle { activity.navController.currentDestination?.id != R.id.initial_fragment }
        // One more frame lays the new screen out.
        idle(1)
        val screen = activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment
        println("first screen: ${screen?.javaClass?.simpleName} (${activity.navController.currentDestination?.label})")
        val root = activity.window.decorView
        val png = File("target/first-screen.png")
        Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { root.draw(Canvas(it)) }
            .compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        println("drawn to ${png.absolutePath}")
        assertEquals(R.id.onboarding_start_fragment, activity.navController.currentDestination?.id)
    }
}
