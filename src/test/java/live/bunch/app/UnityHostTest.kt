package live.bunch.app

import android.widget.FrameLayout
import com.unity3d.player.UnityPlayer
import live.bunch.group.video.chat.party.games.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 3: the app's start hosts the Unity world behind its screens. */
class UnityHostTest : HostedAppTest() {

    @Test
    fun theStartPutsTheUnityPlayerBehindTheScreens() {
        startApp()
        val container = activity.requireViewById<FrameLayout>(R.id.bunchverse_container)
        idleUntil("the Unity player") { container.childCount > 0 }
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is UnityPlayer)
        assertEquals(activity, UnityPlayer.currentActivity)
    }
}
