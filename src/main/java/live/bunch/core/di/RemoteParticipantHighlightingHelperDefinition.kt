/*
 * Creates a RemoteParticipantHighlightingHelperImpl with no constructor arguments, ignoring both
 * scope and parameters.
 */
package live.bunch.core.di

import live.bunch.video.RemoteParticipantHighlightingHelper
import live.bunch.video.RemoteParticipantHighlightingHelperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteParticipantHighlightingHelperDefinition : Function2<Scope, ParametersHolder, RemoteParticipantHighlightingHelper> {
    /**
     * Nothing is resolved here, so this definition never fails on a missing dependency.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteParticipantHighlightingHelper =
        RemoteParticipantHighlightingHelperImpl()
}
