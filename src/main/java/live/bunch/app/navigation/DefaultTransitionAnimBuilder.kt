/*
 * Animation block that uses the fade-in resource for enter and pop-enter and the fade-out resource
 * for exit and pop-exit.
 */
package live.bunch.app.navigation

import androidx.navigation.AnimBuilder

import live.bunch.group.video.chat.party.games.R

internal val DefaultTransitionAnimBuilder: AnimBuilder.() -> Unit = {
    enter = R.anim.fade_in
    exit = R.anim.fade_out
    popEnter = R.anim.fade_in
    popExit = R.anim.fade_out
}
