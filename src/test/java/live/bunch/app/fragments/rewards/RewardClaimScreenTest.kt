/*
 * Drives a claim end to end against the hosted test backend. After sign-in and the party screen,
 * it starts the reward flow by hand on a main-thread scope. It then waits for each screen's views,
 * taps the claim and continue buttons, and checks the dialog's text and the account's balance. The
 * flow job's completion is the sign that the continue tap ended the flow.
 */
package live.bunch.app.fragments.rewards

import android.widget.TextView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import live.bunch.app.HostedAppTest
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.rewards.ClaimAvailableRewardsUserFlowImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

/**
 * The rewards flow of the signed-in app opens the claimable daily reward; claiming it credits the
 * account and opens the claimed-reward dialog with the prize, whose continue ends the flow.
 */
class RewardClaimScreenTest : HostedAppTest() {
    /**
     * Main-dispatcher scope that owns the flow's coroutine; it is cancelled as the test's last
     * step.
     */
    private val scope = MainScope()

    @Test
    fun theDailyRewardIsClaimedAndItsPrizeShown() {
        val me = signIn()
        startApp()
        awaitScreen(R.id.party_fragment)

        // The flow is built on Koin's root scope and started directly rather than from a screen;
        // launch returns the Job polled at the end.
        val flow = scope.launch { ClaimAvailableRewardsUserFlowImpl(GlobalContext.get().scopeRegistry.rootScope).startFlow() }
        fun claimable() = shown<ClaimableRewardFragment>()
        idle { claimable()?.findViewById<TextView>(R.id.title_text_view)?.text?.toString() == "Daily reward" }
        claimable()!!.findViewById<TextView>(R.id.action_button)!!.performClick()

        fun claimed() = shown<ClaimedRewardFragment>()
        idle { claimed()?.findViewById<TextView>(R.id.description_text_view)?.text?.isNotEmpty() == true }
        // The prize text is token_count_x filled with "10", and the balance of 10 checks that the
        // backend credited the same amount.
        assertEquals(activity.getString(R.string.token_count_x, "10"), claimed()!!.findViewById<TextView>(R.id.description_text_view)!!.text.toString())
        assertEquals(10, me.tokenBalance)
        claimed()!!.findViewById<TextView>(R.id.continue_button)!!.performClick()
        idleUntil("the reward claim flow") { flow.isCompleted }
        assertTrue(flow.isCompleted)
        scope.cancel()
    }
}
