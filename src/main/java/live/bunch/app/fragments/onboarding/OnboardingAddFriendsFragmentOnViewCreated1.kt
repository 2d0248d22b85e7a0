/*
 * Adjusts the bottom padding of the invite list whenever the soft keyboard opens or closes. The
 * padding depends on whether the keyboard is open. collectKeyboardOpen suspends for as long as the
 * keyboard flow keeps emitting, so callers run it in its own coroutine.
 */
package live.bunch.app.fragments.onboarding

import android.view.View
import androidx.core.view.updatePadding
import androidx.core.view.updatePaddingRelative
import kotlinx.coroutines.flow.filter
import live.bunch.app.utils.isKeyboardOpenFlow
import live.bunch.coroutines.withPreviousValue

class OnboardingAddFriendsFragmentOnViewCreated1(
  private val view: View, private val fragment: OnboardingAddFriendsFragment,
) {
  /**
   * Pairs each keyboard state with the one before it and drops repeats, so padding only changes on
   * a real transition. The first emission has no previous value and always passes. For example,
   * open, open, closed applies padding twice.
   */
  suspend fun collectKeyboardOpen() =
    view
      .isKeyboardOpenFlow()
      .withPreviousValue()
      .filter { (current, previous) -> previous == null || previous != current }
      .collect { (current, _) ->
        if (current) {
          fragment.binding.inviteRecyclerView.updatePadding(
            bottom = fragment.resources.getDimensionPixelSize(axes.spacers.spacer7).toInt(),
          )
          fragment.binding.inviteRecyclerView.updatePaddingRelative(
            bottom = fragment.resources.getDimensionPixelSize(axes.spacers.spacer7).toInt(),
          )
        } else {
          fragment.binding.inviteRecyclerView.updatePadding(
            bottom = 0,
          )
          fragment.binding.inviteRecyclerView.updatePaddingRelative(
            bottom = fragment.resources.getDimensionPixelSize(axes.spacers.spacer4).toInt(),
          )
        }
      }
}
