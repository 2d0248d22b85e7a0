package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.MutableStateFlow

class AvatarEditorBottomCardControllerImpl : AvatarEditorBottomCardController {
    override val bottomCard = MutableStateFlow<AvatarEditorBottomCardLifecycle?>(null)

    override fun openBottomCard(bottomCard: AvatarEditorBottomCardLifecycle) {
        // Dismissing first means the previous card always gets onDismissed before the new card's
        // onShown.
        dismissBottomCard() // Dismiss the currently open bottom card, if any
        this.bottomCard.value = bottomCard // Display the new bottom card
        // Called only after the flow holds the new card, so onShown sees it as current.
        bottomCard.onShown()
    }

    override fun dismissBottomCard(bottomCard: AvatarEditorBottomCardLifecycle) {
        // Dismiss if the provided bottom card is currently displayed
        if (this.bottomCard.value == bottomCard) {
            dismissBottomCard()
        }
    }

    override fun dismissBottomCard() {
        val oldValue = bottomCard.value
        // Cleared before the callback, so onDismissed sees no card shown and can open another
        // without it being overwritten.
        bottomCard.value = null
        oldValue?.onDismissed()
    }
}
