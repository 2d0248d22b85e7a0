/*
 * Checks the notifications inbox against a real changelog repository that keeps its versions in
 * memory; every other collaborator is a fake that answers by member name. The friends fake serves
 * pending requests from one shared state flow. For any member other than its two reads, it records
 * the call and empties that flow, so the friend requests section disappears after an accept.
 * Navigators append their member names to the same `calls` list. The last assertion can then check
 * the order of a tap, a dismiss, an accept and the zero-state tap.
 */
package live.bunch.viewmodel.notifications

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import live.bunch.model.AccountId
import live.bunch.model.ClientVersionDetails
import live.bunch.model.ClientVersionStatus
import live.bunch.model.MarkdownContent
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.friend.FriendRequestItem
import live.bunch.model.friend.PendingFriendRequests
import live.bunch.network.apiSuccess
import live.bunch.repository.changelog.ChangelogRepositoryImpl
import live.bunch.storage.changelog.ChangelogStorage
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.party.NotificationsModuleViewModel.FriendRequestsSectionViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModel.WhatsNewSectionViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModel.ZeroStateSectionViewModel
import live.bunch.viewmodel.party.modules.notifications.NotificationsModuleViewModelImpl
import live.bunch.viewmodel.testExecutorProvider
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The inbox shows what's new until it is dismissed and the friend requests waiting on the user,
 * whose accept reaches the friends repository; with nothing left it shows the zero state.
 */
class NotificationsInboxTest {
    /**
     * With the Unconfined dispatcher, coroutines started in this scope begin at once on the
     * caller's thread instead of waiting for another thread to pick them up.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    /**
     * Records each navigator call and each friends-repository write in order, as "name" or "name
     * firstArg", in the form the final assertion compares.
     */
    private val calls = mutableListOf<String>()
    private val ada = AccountId("ada")
    /**
     * Holds one request from ada in the first list and none in the second; the friends fake
     * replaces it with two empty lists once a request is accepted.
     */
    private val requests = MutableStateFlow(PendingFriendRequests(listOf(FriendRequestItem(ada, Timestamp(1))), emptyList()))
    /**
     * Shared with the storage below, so a dismiss shows up as this flow changing to the dismissed
     * version.
     */
    private val dismissedVersion = MutableStateFlow<String?>(null)

    /**
     * The storage keeps both versions in plain state flows, and clearing it does nothing.
     */
    private val changelog = ChangelogRepositoryImpl(object : ChangelogStorage {
        override val latestSeenChangelogVersion = MutableStateFlow<String?>(null)
        override val latestDismissedChangelogVersion = dismissedVersion
        override suspend fun setLatestSeenChangelogVersion(version: String) { latestSeenChangelogVersion.value = version }
        override suspend fun setLatestDismissedChangelogVersion(version: String) { dismissedVersion.value = version }
        override suspend fun clearStorage() = Unit
    }, scope).apply {
        // This optional upgrade to version 2.0 is the changelog entry the what's-new section is
        // expected to show until that version is dismissed. The session fake separately reports
        // the client as up to date.
        onClientVersionStatusUpdated(ClientVersionStatus.OptionalUpgradeAvailable(
            ClientVersionDetails("2.0", "Clubs are here", "See", URL("https://example.invalid/2.png"), MarkdownContent(""), "app")))
    }

    /**
     * The profile helper and both club navigators throw if reached, so the scenario must not read
     * profile pictures or touch club invites.
     */
    private val inbox = NotificationsModuleViewModelImpl(
        friendsRepository = fake { name, args ->
            when (name) {
                "getPendingFriendRequests" -> requests
                "getFriends" -> flowOf(emptyMap<AccountId, Nothing>())
                else -> apiSuccess(Unit).also { calls += "$name ${args[0]}"; requests.value = PendingFriendRequests(emptyList(), emptyList()) }
            }
        },
        sessionRepository = fake { _, _ -> flowOf(ClientVersionStatus.UpToDate(null)) },
        userProfileRepository = fake { _, _ -> flowOf(null) },
        changelogRepository = changelog,
        profileViewModelHelper = fake { _, _ -> error("no profile pictures read") },
        addFriendsModalNavigator = fake { name, _ -> calls += name },
        userProfileNavigator = fake { name, _ -> calls += name },
        changelogNavigator = fake { name, _ -> calls += name },
        scope = scope,
        asyncExecutorProvider = testExecutorProvider(scope),
        hapticFeedbackProducer = fake { _, _ -> Unit },
        clubsRepository = fake { _, _ -> flowOf(emptyList<Nothing>()) },
        invitedToClubNavigator = fake { _, _ -> error("no club invites") },
        clubFullErrorNavigator = fake { _, _ -> error("no club invites") },
        inAppNotificationHandler = fake { _, _ -> Unit },
    )

    @Test
    fun `what's new and a waiting friend request show until dismissed and accepted, then the zero state invites friends`() = runBlocking {
        // The first emission must already hold both sections, in this order: what's new, then
        // friend requests.
        val sections = inbox.sections.first()
        assertEquals(listOf(true, true), listOf(sections[0] is WhatsNewSectionViewModel, sections[1] is FriendRequestsSectionViewModel))
        val whatsNew = (sections[0] as WhatsNewSectionViewModel).items.first().single()
        val request = (sections[1] as FriendRequestsSectionViewModel).items.first().single()

        // The tap records navigateToChangelog. The dismiss then writes the dismissed version
        // through storage, which is what drops what's new from later emissions.
        whatsNew.onItemTapped()
        whatsNew.onDismissTapped()
        // Accepting reaches the friends fake, which records "acceptFriendRequest ada" and empties
        // the pending requests.
        request.onAcceptTapped()

        // With both sources empty, the next emission is exactly one zero-state section. Its only
        // item opens the add-friends modal.
        val zeroState = inbox.sections.first().single() as ZeroStateSectionViewModel
        zeroState.items.first().single().onItemTapped()
        assertEquals(listOf("navigateToChangelog", "acceptFriendRequest $ada", "navigateToAddFriendsModal"), calls)
    }
}
