/*
 * Bottom card view model that is notified when it is shown and when it is dismissed.
 */
package live.bunch.viewmodel.avatar_editor

interface AvatarEditorBottomCardLifecycle : AvatarEditorViewModel.BottomCardViewModel {
    fun onShown()
    fun onDismissed()
}
