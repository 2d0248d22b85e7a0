/*
 * Turns each RestoreContext into exactly one action, checked in order: deep-link join, club
 * invitation, push-notification join, else a plain restore. The refs keep the first-emission flag,
 * the running job and the last context across emissions.
 */
package live.bunch.managers.restore

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

private class RestoreContextCollector(
    private val isColdBoot: Ref.BooleanRef,
    private val restoreJob: Ref.ObjectRef<Job>,
    private val coordinator: RestoreCoordinatorImpl,
    private val previousContext: Ref.ObjectRef<RestoreContext>
) : FlowCollector<RestoreContext> {
    override suspend fun emit(context: RestoreContext) {
        // Only the first emitted context counts as a cold boot
        val isColdBooted = isColdBoot.element
        isColdBoot.element = false
        when {
            context.deepLinkShareCode != null -> {
                // Deep links preempt a running restore.
                restoreJob.element?.cancel()
                coordinator.joinSpaceFromDeepLink(context.deepLinkShareCode)
            }
            context.clubInvitationToken != null -> {
                coordinator.clubDetailsExecutor.executeAsync(ClubInvitationRestoreTask(coordinator, context, restoreJob))
            }
            context.pushNotificationContext?.partyId != null || context.pushNotificationContext?.spaceInstanceId != null || context.pushNotificationContext?.clubId != null -> {
                restoreJob.element?.cancel()
                coordinator.joinSpaceFromPushNotification(context.pushNotificationContext)
            }
            else -> {
                // A null job or a finished or cancelled one gives true; if a restore is still
                // active, a repeated plain context starts nothing.
                if (restoreJob.element?.isActive != true) {
                    restoreJob.element = coordinator.restoreExecutor.executeAsync(RestoreTask(isColdBooted, coordinator))
                }
            }
        }
        // Stored only after the action, so it is the context handled last.
        previousContext.element = context
    }
}
