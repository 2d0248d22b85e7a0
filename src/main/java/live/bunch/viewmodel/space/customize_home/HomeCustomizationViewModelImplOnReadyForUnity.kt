/*
 * Queues showing the space editor on the view model's own executor.
 */
package live.bunch.viewmodel.space.customize_home

internal suspend fun HomeCustomizationViewModelImpl.readyForUnity() {
    showSpaceEditorExecutor.executeAsync { SpaceEditorModeShower(this@readyForUnity)() }
}
