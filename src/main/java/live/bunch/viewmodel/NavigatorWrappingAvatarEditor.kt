/*
 * Wraps avatar-editor navigators in metrics decorators that also get a ForwardNavigationTracker.
 * Each overload returns the navigator interface it takes, so callers keep using the decorator
 * where they used the original.
 */
package live.bunch.viewmodel

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModelWithMetricsNavigator
import live.bunch.viewmodel.avatar_editor.confirm_back.AvatarEditorConfirmBackViewModel
import live.bunch.viewmodel.avatar_editor.confirm_back.AvatarEditorConfirmBackViewModelWithMetricsNavigator

/**
 * Kotlin picks between these two overloads by the argument's declared navigator type, resolved at
 * compile time.
 */
fun wrapNavigator(navigator: AvatarEditorViewModel.Navigator, forwardNavigationTracker: ForwardNavigationTracker): AvatarEditorViewModel.Navigator = AvatarEditorViewModelWithMetricsNavigator(navigator, forwardNavigationTracker)
fun wrapNavigator(navigator: AvatarEditorConfirmBackViewModel.Navigator, forwardNavigationTracker: ForwardNavigationTracker): AvatarEditorConfirmBackViewModel.Navigator = AvatarEditorConfirmBackViewModelWithMetricsNavigator(navigator, forwardNavigationTracker)
