/*
 * Nudity item that adds only its type marker to ItemViewModelImpl's behaviour.
 */
package live.bunch.viewmodel.safety

internal class NudityProhibitedItemViewModelImpl : ItemViewModelImpl(),
    AcknowledgeCommunityGuidelinesViewModel.NudityProhibitedItemViewModel
