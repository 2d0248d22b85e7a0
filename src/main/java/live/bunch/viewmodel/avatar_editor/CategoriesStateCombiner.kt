package live.bunch.viewmodel.avatar_editor

// Combines the loading and errored flags into a CategoriesState;
// loading takes precedence over errored.
internal class CategoriesStateCombiner {
    fun combine(loading: Boolean, errored: Boolean): AvatarEditorViewModel.CategoriesState =
        when {
            // Loading is checked first, so a still-loading request that has also errored reports
            // LOADING.
            loading -> AvatarEditorViewModel.CategoriesState.LOADING
            errored -> AvatarEditorViewModel.CategoriesState.ERRORED
            else -> AvatarEditorViewModel.CategoriesState.READY
        }
}
