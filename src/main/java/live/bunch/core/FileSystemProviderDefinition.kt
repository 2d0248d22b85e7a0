/*
 * Koin definition that returns a new FileSystemProviderImpl; it takes nothing from the scope and
 * ignores the parameters holder.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import live.bunch.platform.FileSystemProvider
import live.bunch.platform.FileSystemProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FileSystemProviderDefinition : Lambda<FileSystemProvider>(2), Function2<Scope, ParametersHolder, FileSystemProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FileSystemProvider {
        return FileSystemProviderImpl()
    }
}
