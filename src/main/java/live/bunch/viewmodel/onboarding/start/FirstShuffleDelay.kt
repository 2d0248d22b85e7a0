package live.bunch.viewmodel.onboarding.start

import kotlin.jvm.internal.Ref
import live.bunch.model.avatar.AvatarAppearance

// No delay for the first appearance, 500 ms for every later one.
private class FirstShuffleDelay(
    private val isFirst: Ref.BooleanRef
) : (AvatarAppearance) -> Long {
    override fun invoke(it: AvatarAppearance): Long {
        return if (isFirst.element) {
            // The flag is shared through the Ref, so only the first call on that Ref returns zero;
            // later calls always get 500 ms.
            isFirst.element = false
            0L
        } else {
            500L
        }
    }
}
