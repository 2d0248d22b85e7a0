package live.bunch.app.fragments.onboarding

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import live.bunch.app.MainActivity
import live.bunch.app.fragments.standard.ScreenTest
import live.bunch.group.video.chat.party.games.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * TikTok sign-up from the first screen, on a device with the TikTok app: TikTok grants a code, the
 * backend holds no account for it and answers with the TikTok user's token and name, so name and
 * age follow, prefilled, and the account they create under that token goes on to the avatar shuffler.
 */
class TiktokSignUpScreenTest : ScreenTest() {

    @Test
    fun aGrantedCodeOfAnUnknownUserGoesOnToNameAndAgeThatCreateTheAccount() {
        val app = RuntimeEnvironment.getApplication()
        val tiktok = ComponentName("tiktok", "tiktok.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(tiktok)
        shadowOf(app.packageManager).addIntentFilterForActivity(tiktok, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("snssdk1233") })
        val device = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = device.get()
        awaitScreen(R.id.onboarding_start_fragment, R.id.tiktok_button)

        tap(view<View>(R.id.tiktok_button))
        idle()
        // The TikTok app answers the app's entry activity with the code the user granted.
        device.newIntent(Intent().putExtra("tiktok.answer.type", 2).putExtra("tiktok.answer.authcode", "Ada"))
        awaitScreen(R.id.onboarding_name_age_fragment, R.id.next_button)
        assertEquals("Ada", view<EditText>(R.id.name_edit_text).text.toString())

        view<EditText>(R.id.age_edit_text).setText("21")
        tap(view<View>(R.id.next_button))
        idleUntil("the avatar shuffler") { runCatching { activity.navController.getBackStackEntry(R.id.avatar_shuffler_fragment) }.isSuccess }
        val account = backend.state.accounts.values.single()
        assertEquals("Ada" to 21, account.displayName to account.age)
        assertEquals(account.id, backend.state.logins["tiktok:Ada"])
    }
}
