/*
 * Exposes the bottom card now shown as a nullable flow, with calls to open a card or dismiss one.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow

interface AvatarEditorBottomCardController {
    // Bottom Cards
    val bottomCard: Flow<AvatarEditorViewModel.BottomCardViewModel?>

    fun openBottomCard(bottomCard: AvatarEditorBottomCardLifecycle)
    fun dismissBottomCard(bottomCard: AvatarEditorBottomCardLifecycle)
    fun dismissBottomCard()
}
