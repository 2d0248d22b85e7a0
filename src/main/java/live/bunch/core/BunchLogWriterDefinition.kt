/*
 * Koin definition that assembles a BunchLogWriter from the scope's TimestampProvider and the
 * BunchLogger, which is passed in as its file writer.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import live.bunch.platform.TimestampProvider
import live.bunch.utils.BunchLogWriter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BunchLogWriterDefinition : Lambda<BunchLogWriter>(2), Function2<Scope, ParametersHolder, BunchLogWriter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BunchLogWriter {
        // Both dependencies are resolved by type, so each needs its own definition in the scope.
        return BunchLogWriter(
            timestampProvider = scope.get<TimestampProvider>(),
            fileWriter = scope.get<BunchLogger>()
        )
    }
}
