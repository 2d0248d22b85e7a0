/*
 * Koin definition that builds a ContactsReaderImpl from the Android context of the OsContext
 * resolved from the scope, returning it as ContactsReader.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import live.bunch.platform.ContactsReader
import live.bunch.platform.ContactsReaderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactsReaderDefinition : Lambda<ContactsReader>(2), Function2<Scope, ParametersHolder, ContactsReader> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContactsReader {
        return ContactsReaderImpl(context = scope.get<OsContext>().context)
    }
}
