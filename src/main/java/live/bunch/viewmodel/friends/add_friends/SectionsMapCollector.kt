/*
 * Sits between an upstream flow of section lists and its collector, replacing every section with a
 * metrics-tracking wrapper built from the owning view model's userActionTracker, instanceId and
 * path. SectionsMapFlow creates one of these per collect call, so each list the upstream emits
 * passes through emit here before the downstream collector sees it. The list keeps its size and
 * order; only the elements are swapped for their wrappers. The three view model properties are
 * read again on every emission, so the wrappers use whatever values the view model holds at that
 * moment.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

/**
 * A [kotlinx.coroutines.flow.FlowCollector] that intercepts [List]<[AddFriendsModalViewModel.AddFriendSectionViewModel]>s,
 * wraps each section view model with metrics tracking and emits the result
 * to some underlying [kotlinx.coroutines.flow.FlowCollector].
 *
 * This is an implementation detail of [SectionsMapFlow] and probably not useful anywhere else.
 * It's probably best to ignore this class.
 */
class SectionsMapCollector(
  private val downstream: FlowCollector<List<AddFriendsModalViewModel.AddFriendSectionViewModel>>,
  private val viewModel: AddFriendsModalViewModelWithMetrics
): FlowCollector<List<AddFriendsModalViewModel.AddFriendSectionViewModel>> {

  /**
   * Each list is wrapped in full before anything goes downstream. An empty list is passed on as an
   * empty list. A list holding any section whose runtime type matches none of the nine branches
   * throws, so the downstream never receives a partly wrapped list.
   */
  override suspend fun emit(value: List<AddFriendsModalViewModel.AddFriendSectionViewModel>) {
    // The is-checks are tried in order, so a section that is an instance of more than one listed
    // type takes the first matching branch. Each branch smart-casts the section, so the call
    // resolves statically to the wrapViewModel extension for that exact type. Example:
    // [ShareProfile, NoResults] becomes [wrapped ShareProfile, wrapped NoResults].
    val result =
      value.map { section ->
        when (
          section
        ) {
          is AddFriendsModalViewModel.ShareProfileSectionViewModel ->
            section.wrapViewModel(
              viewModel.userActionTracker,
              viewModel.instanceId,
              viewModel.path
            )
          is AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel ->
            section.wrapViewModel(
              viewModel.userActionTracker,
              viewModel.instanceId,
              viewModel.path
            )
          is AddFriendsModalViewModel.SuggestedFriendsSectionViewModel ->
            section.wrapViewModel(
              viewModel.userActionTracker,
              viewModel.instanceId,
              viewModel.path
            )
          is AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel ->
            section.wrapViewModel(
              viewModel.userActionTracker,
              viewModel.instanceId,
              viewModel.path
            )
          is AddFriendsModalViewModel.FriendsSectionViewModel ->
            section.wrapViewModel(
              viewModel.userActionTracker,
              viewModel.instanceId,
              viewModel.path
            )
          is AddFriendsModalViewModel.InviteContactsSectionViewModel ->
            section.wrapViewModel(
              viewModel.userActionTracker,
              viewModel.instanceId,
              viewModel.path
            )
          is AddFriendsModalViewModel.UsersOnBunchSectionViewModel ->
            section.wrapViewModel(
              viewModel.userActionTracker,
              viewModel.instanceId,
              viewModel.path
            )
          is AddFriendsModalViewModel.NoResultsSectionViewModel ->
            section.wrapViewModel(
              viewModel.userActionTracker,
              viewModel.instanceId,
              viewModel.path
            )
          is AddFriendsModalViewModel.ContactsOnBunchSectionViewModel ->
            section.wrapViewModel(
              viewModel.userActionTracker,
              viewModel.instanceId,
              viewModel.path
            )
          else -> throw Exception(
            """
                Unrecognized view model found.
                Possible types: [${AddFriendsModalViewModel.ShareProfileSectionViewModel::class.qualifiedName}, ${AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel::class.qualifiedName}, ${AddFriendsModalViewModel.SuggestedFriendsSectionViewModel::class.qualifiedName}, ${AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel::class.qualifiedName}, ${AddFriendsModalViewModel.FriendsSectionViewModel::class.qualifiedName}, ${AddFriendsModalViewModel.InviteContactsSectionViewModel::class.qualifiedName}, ${AddFriendsModalViewModel.UsersOnBunchSectionViewModel::class.qualifiedName}, ${AddFriendsModalViewModel.NoResultsSectionViewModel::class.qualifiedName}, ${AddFriendsModalViewModel.ContactsOnBunchSectionViewModel::class.qualifiedName}].
                """.trimIndent()
          )
        }
      }
    // Called exactly once per upstream emission. Suspension and exceptions from the downstream
    // collector propagate back through upstream.collect.
    downstream.emit(
      result
    )
  }
}
