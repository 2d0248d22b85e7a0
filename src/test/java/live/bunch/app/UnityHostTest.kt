package live.bunch.app

import android.os.Looper
import android.widget.FrameLayout
import com.unity3d.player.UnityPlayer
import java.util.concurrent.TimeUnit
import live.bunch.group.video.chat.party.games.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 3: the app's start hosts the Unity world behind its screens. */
class UnityHostTest : HostedAppTest() {

    @Test
    fun theStartPutsTheUnityPlayerBehindTheScreens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) }
        val container = activity.requireViewById<FrameLayout>(R.id.bunchverse_container)
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is UnityPlayer)
        assertEquals(activity, UnityPlayer.currentActivity)
    }
}
