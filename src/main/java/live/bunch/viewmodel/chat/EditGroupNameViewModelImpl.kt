/*
 * Backs the screen for renaming a group chat. On creation it reads the group's current name once
 * from the repository into both the original and the editable name. Save enablement and the shown
 * error are derived from the edited name, the original name and any server error. Saving runs
 * through a named executor whose error handler reacts to moderation rejections.
 */
package live.bunch.viewmodel.chat

import amplitude.ampli.SafetyModerationEnacted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.metrics.MetricsTracker
import live.bunch.model.chat.ChatId
import live.bunch.network.group.GroupNameModerationFailedException
import live.bunch.network.group.InvalidGroupTypeException
import live.bunch.network.requireSuccess
import live.bunch.repository.chat.ChatRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.chat.EditGroupNameViewModel.GroupNameError
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class EditGroupNameViewModelImpl(
    override val scope: Scope,
    private val chatId: ChatId.Group
) : EditGroupNameViewModel, KoinScopeComponent {

    /**
     * Shared limit for both validation and the TOO_LONG error.
     */
    private val maximumGroupNameLength = 30
    private val coroutineScope: CoroutineScope by inject()
    private val resultProducer: NavigationResultProducer<Unit> by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val chatRepository: ChatRepository by inject()
    private val groupNameModerationFailedNavigator: GroupNameModerationFailedErrorViewModel.Navigator by inject()
    private val metricsTracker: MetricsTracker by inject()

    // The handler returns true for errors it has dealt with itself.
    private val editGroupNameExecutor =
        asyncExecutorProvider.newExecutor("EditGroupName", SimpleErrorHandler { throwable ->
            when (throwable) {
                is InvalidGroupTypeException -> true
                is GroupNameModerationFailedException -> {
                    // This lambda runs only when a save fails, after construction, so
                    // groupNameServerError, declared below, is initialized by then.
                    groupNameServerError.tryEmit(GroupNameError.FAILED_MODERATION)
                    groupNameModerationFailedNavigator.navigateToGroupNameModerationFailedError()
                    metricsTracker.track(
                        SafetyModerationEnacted(
                            SafetyModerationEnacted.ContentType.TEXT,
                            SafetyModerationEnacted.Context.GROUP_CHAT_NAME
                        )
                    )
                    true
                }
                else -> false
            }
        })

    private val groupNameServerError = MutableStateFlow<GroupNameError?>(null)
    private val originalGroupName = MutableStateFlow("")
    override val groupName = MutableStateFlow("")
    override val isSaveChangesLoading = editGroupNameExecutor.isLoading
    /**
     * Example: an unchanged name, an empty one or a 31-character one gives false.
     */
    override val isSaveChangesEnabled: Flow<Boolean> = combine(groupName, originalGroupName) { name, originalName ->
        validateGroupName(name) && name != originalName
    }

    /**
     * TOO_LONG is checked before INVALID because a too-long name also fails validateGroupName. The
     * moderation error shows only when the local checks pass. Typing the original name back clears
     * every error.
     */
    override val groupNameError = combine(groupName, originalGroupName, groupNameServerError) { name, originalName, serverError ->
        if (name != originalName) {
            when {
                name.length > maximumGroupNameLength -> GroupNameError.TOO_LONG
                !validateGroupName(name) -> GroupNameError.INVALID
                serverError == GroupNameError.FAILED_MODERATION -> serverError
                else -> null
            }
        } else null
    }

    init {
        coroutineScope.launch {
            // first() takes a single value, so later renames in the repository do not update the
            // original name. A missing group or name yields "", which keeps save disabled while
            // loading.
            originalGroupName.value = chatRepository.group(chatId).mapLatest { it?.name ?: "" }.first()
            groupName.value = originalGroupName.value
        }
    }

    private fun validateGroupName(name: String): Boolean {
        val len = name.length
        // Example: "   " is within 1..30 but blank, so false; "" fails the range.
        return len in 1..maximumGroupNameLength && name.isNotBlank()
    }

    override fun onGroupNameChanged(name: String) {
        // Clears a previous moderation rejection so the new text is not flagged with it.
        groupNameServerError.tryEmit(null)
        groupName.value = name
    }

    override fun onSaveChangesTapped() {
        editGroupNameExecutor.executeAsync {
            // Sends the name as it is when the task runs. If this throws, produce is never reached
            // and the handler above gets the error.
            chatRepository.updateGroupName(chatId.groupId, groupName.value).requireSuccess()
            resultProducer.produce(Unit)
        }
    }
}
