/*
 * How-to-report item that takes all tap and selection behaviour from ItemViewModelImpl.
 */
package live.bunch.viewmodel.safety

internal class HowToReportItemViewModelImpl : ItemViewModelImpl(),
    AcknowledgeCommunityGuidelinesViewModel.HowToReportItemViewModel
