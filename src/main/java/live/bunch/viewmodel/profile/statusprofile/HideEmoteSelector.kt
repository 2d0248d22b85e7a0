/*
 * Callable wrapper that passes an optional emote asset id straight to the view model's
 * hideEmoteSelector.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.model.asset.AssetId

/** Hides emote selector for the given emote id. */
private class HideEmoteSelector(private val viewModel: StatusProfileViewModelImpl) {
    operator fun invoke(id: AssetId?) = viewModel.hideEmoteSelector(id)
}
