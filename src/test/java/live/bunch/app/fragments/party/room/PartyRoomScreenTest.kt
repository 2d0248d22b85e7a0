/*
 * Starts the signed-in app in the party room after seeding the test backend's state, then drives
 * the UI and checks both the views and the backend records. Each test places the account in a
 * space or instance before `startInPartyRoom`, because the app restores the user into wherever the
 * backend says they are. Assertions follow an `idle` on the same condition, since views and
 * backend state update asynchronously. Banners are located as the activity root's last child,
 * which sits over the screens.
 */
package live.bunch.app.fragments.party.room

import android.content.res.Configuration
import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import live.bunch.app.session.v2.StreamSessionUpdatesResponse
import live.bunch.backend.Instance
import live.bunch.backend.Space
import live.bunch.backend.id
import live.bunch.backend.with
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.v1.SpaceInstanceId
import live.bunch.model.v1.SpaceType
import live.bunch.notification.v1.NoticeOnInvitedToSpaceInstance
import live.bunch.palette.components.TopBarPartyControlButton
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.video.VideoController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * A signed-in account with an avatar starts in the party room: banners show over it (not in
 * picture-in-picture), a friend's invite among them leads into the friend's home, and in a public
 * space the top bar starts a breakout party and shows its card.
 */
class PartyRoomScreenTest : PartyRoomHostedTest() {

    @Test
    fun bannersShowOverTheRoomButNotInPictureInPicture() {
        startInPartyRoom()
        // Cancelled at the end, so the launched send does not outlive the test.
        val scope = MainScope()
        // A knock-sent event, whose banner text is the one awaited below.
        scope.launch { GlobalContext.get().get<InAppNotificationHandler>().send(InAppNotificationEvent.KnockSent) }
        val banner = activity.getString(R.string.notification_we_will_let_you_know_when_they_let_you_in)
        idle { banner in activity.binding.root.texts() }
        // The banners' container is the root's last child, over the screens.
        val banners = activity.binding.root.getChildAt(activity.binding.root.childCount - 1)
        assertTrue(banner in banners.texts())
        assertTrue(banners.isShown)

        // Calls the activity's picture-in-picture callback directly; the assertion checks the
        // container's own visibility, so it must become GONE itself rather than merely be hidden
        // by a parent.
        activity.onPictureInPictureModeChanged(true, Configuration())
        idle { !banners.isShown }
        assertEquals(View.GONE, banners.visibility)
        scope.cancel()
    }

    @Test
    fun inAPublicSpaceTheTopBarStartsABreakoutParty() {
        val plaza = Space("plaza", SpaceType.SPACE_TYPE_PUBLIC, "Plaza", null, null).also { backend.state.spaces[it.id] = it }
        val instance = Instance("plaza-1", plaza.id, "PLAZA1", backend.state.now()).also { backend.state.instances[it.id] = it }
        // Ana sits in the plaza instance before startup, so the app restores her there and
        // `awaitSpace` can wait for "plaza".
        instance.participants += account.id
        account.instanceId = instance.id
        startInPartyRoom()
        awaitSpace(plaza.id)

        // `tap` waits until the button is shown and laid out, which can be after the world has
        // loaded.
        tap(R.id.start_breakout_party_button)
        idle { account.partyId != null }
        val party = backend.state.parties[account.partyId]!!
        // The breakout party holds only Ana and is tied to the plaza instance she was already in.
        assertEquals(listOf(account.id), party.members)
        assertEquals(instance.id, party.instanceId)
        val active = activity.findViewById<View>(R.id.active_breakout_party_container)!!
        idle { active.isShown }
        assertTrue(active.isShown)

        // The running party's control opens its card, which lists who is in it.
        active.performClick()
        // Looked up on the whole activity, since the card is not shown inside the party room's own
        // view.
        val card = activity.findViewById<View>(R.id.bottom_card_container)!!
        idle { "Ana" in card.texts() }
        assertTrue("Ana" in card.texts())
    }

    @Test
    fun aFriendsInviteBannerLeadsIntoTheFriendsHome() {
        val bo = friend(account, "bo", "Bo")
        val boHome = Space("bo-home", SpaceType.SPACE_TYPE_HOME, "Bo", bo.id, null).also { backend.state.spaces[it.id] = it }
        val boInstance = Instance("bo-home-1", boHome.id, "BOHOME", backend.state.now()).also { backend.state.instances[it.id] = it }
        // Bo is alone in his home instance, so the join should leave exactly Bo then Ana in it.
        boInstance.participants += bo.id
        bo.instanceId = boInstance.id
        startInPartyRoom()
        // Waits for the app to give Ana her own party before the invite arrives.
        idle { account.partyId != null }

        // Bo invites Ana, as the backend tells her session when Bo's app asks it to.
        backend.state.notify(listOf(account.id), StreamSessionUpdatesResponse.INVITED_TO_SPACE_INSTANCE_NOTICE_FIELD_NUMBER,
            NoticeOnInvitedToSpaceInstance.getDefaultInstance().with {
                // The notice carries the account id that the backend state maps from Bo's id.
                msg(NoticeOnInvitedToSpaceInstance.ACCOUNT_ID_FIELD_NUMBER, backend.state.accountId(bo.id))
                // The instance id wraps Bo's home instance, which the banner's join should lead
                // into.
                msg(NoticeOnInvitedToSpaceInstance.SPACE_INSTANCE_ID_FIELD_NUMBER, SpaceInstanceId.getDefaultInstance().id(boInstance.id))
            })
        val join = activity.getString(R.string.leave_and_join)
        // Searched only within the banners' container, the root's last child.
        fun joinButton() = activity.binding.root.getChildAt(activity.binding.root.childCount - 1).withText(join)
        idle { joinButton()?.isShown == true }
        joinButton()!!.performClick()

        awaitSpace(boHome.id)
        assertEquals(boInstance.id, account.instanceId)
        // Bo was already there, and Ana is appended when she joins, so the order is Bo then Ana.
        assertEquals(listOf(bo.id, account.id), boInstance.participants)
    }
}
