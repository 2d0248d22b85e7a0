package live.bunch.app.fragments.activity

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import android.webkit.WebView
import live.bunch.app.fragments.party.room.PartyRoomHostedTest
import live.bunch.backend.Read
import live.bunch.backend.id
import live.bunch.backend.with
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.v1.DeepLinkSchema
import live.bunch.model.v1.GameDetails
import live.bunch.model.v1.GameIntegrationStatus
import live.bunch.model.v1.GameKey
import live.bunch.model.v1.WebGameQueryParam
import live.bunch.model.v1.WebGameQueryParamType
import live.bunch.model.v1.WebGameUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 17 from the signed-in party room: a game tapped in the select-activity sheet becomes the
 * party's activity and is launched, an instant game in the web sheet, a partner game in its app.
 */
class LaunchGameScreenTest : PartyRoomHostedTest() {

    init {
        // Seeded before the sign-in, whose login fetches the catalogue and the game groups.
        backend.state.games += game("quiz", "Quiz").setWebGameUrl(WebGameUrl.newBuilder().setBaseUrl("http://localhost/quiz")
            .addQueryParams(WebGameQueryParam.newBuilder().setType(WebGameQueryParamType.WEB_GAME_QUERY_PARAM_TYPE_DISPLAY_NAME).setNameOverride("name").build()).build()).build()
        backend.state.games += game("racer", "Racer").setPlayStoreId("com.example.racer")
            .setDeepLink(DeepLinkSchema.getDefaultInstance().with { str(7, "racer://"); str(8, "party") }).build()
        // Racer's app is on the device.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.racer"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.racer" }
        })
    }

    private fun game(key: String, title: String) = GameDetails.newBuilder().setGameKey(GameKey.getDefaultInstance().id(key))
        .setTitle(title).setIntegrationStatus(GameIntegrationStatus.GAME_INTEGRATION_STATUS_INTEGRATED)

    /** Opens the select-activity sheet, searches for [search] if given, and taps the game titled [title]. */
    private fun pick(title: String, search: String? = null) {
        // An activity is picked for a party of two or more, as the room offers it.
        startAtHomeWithFriend()
        tapInto(R.id.select_activity_button, R.id.select_activity_fragment)
        search?.let { text -> tap(R.id.search_edit_text); view<TextView>(R.id.search_edit_text).text = text }
        // A found game is a row of its own (an installed one is also in the carousel the search hides).
        idleUntil(title) { screen()?.withText(title)?.let { it.isShown && (search == null || it.id == R.id.game_title_text_view) } == true }
        generateSequence(screen()!!.withText(title)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun selectedGame(): String? = backend.state.parties[account.partyId]?.activity
        ?.let { Read(it).msg(live.bunch.model.v1.ActivityDetails.GAME_SELECTION_FIELD_NUMBER)?.id(1) }

    @Test
    fun anInstantGameIsSelectedAndPlayedInTheWebSheet() {
        pick("Quiz")
        awaitScreen(R.id.module_instant_experiences, R.id.instant_web_view)
        assertEquals("http://localhost/quiz?name=Ana", shadowOf(view<WebView>(R.id.instant_web_view)).lastLoadedUrl)
        assertEquals("quiz", selectedGame())
    }

    @Test
    fun anInstalledPartnerGameFoundBySearchIsSelectedAndOpenedByItsLink() {
        pick("Racer", search = "rac")
        var opened: Intent? = null
        idleUntil("the game's app") { opened = shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } ?: opened; opened != null }
        assertEquals("racer://party", opened?.data?.toString())
        assertEquals("racer", selectedGame())
    }
}
