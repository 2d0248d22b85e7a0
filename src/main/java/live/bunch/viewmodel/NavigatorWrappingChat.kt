/*
 * Wraps each chat screen's Navigator in its WithMetrics decorator, which also receives the forward
 * navigation tracker. The static type of the navigator argument picks the overload. Each overload
 * returns the Navigator interface it was given, so callers keep their declared types.
 */
package live.bunch.viewmodel

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.chat.ClubChatViewModel
import live.bunch.viewmodel.chat.ClubChatViewModelWithMetricsNavigator
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.chat.DirectChatViewModelWithMetricsNavigator
import live.bunch.viewmodel.chat.GroupChatViewModel
import live.bunch.viewmodel.chat.GroupChatViewModelWithMetricsNavigator
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel
import live.bunch.viewmodel.chat.chat_list.ChatListViewModelWithMetricsNavigator

/**
 * Club chat navigators use this overload, and both arguments go to the constructor unchanged.
 */
fun wrapNavigator(navigator: ClubChatViewModel.Navigator, forwardNavigationTracker: ForwardNavigationTracker): ClubChatViewModel.Navigator = ClubChatViewModelWithMetricsNavigator(navigator, forwardNavigationTracker)
fun wrapNavigator(navigator: DirectChatViewModel.Navigator, forwardNavigationTracker: ForwardNavigationTracker): DirectChatViewModel.Navigator = DirectChatViewModelWithMetricsNavigator(navigator, forwardNavigationTracker)
/**
 * A group chat navigator gets its own wrapper, not the direct chat one, because the argument type
 * differs.
 */
fun wrapNavigator(navigator: GroupChatViewModel.Navigator, forwardNavigationTracker: ForwardNavigationTracker): GroupChatViewModel.Navigator = GroupChatViewModelWithMetricsNavigator(navigator, forwardNavigationTracker)
/**
 * The order of these declarations has no effect on which overload is chosen, so the grouping by
 * package is only for reading.
 */
fun wrapNavigator(navigator: ChatListViewModel.Navigator, forwardNavigationTracker: ForwardNavigationTracker): ChatListViewModel.Navigator = ChatListViewModelWithMetricsNavigator(navigator, forwardNavigationTracker)
