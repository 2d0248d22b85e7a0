/*
 * Hate-speech item that takes all tap and selection behaviour from ItemViewModelImpl.
 */
package live.bunch.viewmodel.safety

internal class HateSpeechProhibitedItemViewModelImpl : ItemViewModelImpl(),
    AcknowledgeCommunityGuidelinesViewModel.HateSpeechProhibitedItemViewModel
