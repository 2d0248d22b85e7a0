/*
 * Starts the Koin graph as MainApplication starts it under Robolectric, then resolves each
 * registered definition once and gathers one line for each definition that fails to build. A
 * failure whose cause chain holds a missing-parameter error is not counted. The key store is
 * installed once per class before any application is created, and endProcess runs after each test.
 */
package live.bunch.core.di

import live.bunch.app.HostKeyStore
import live.bunch.app.MainApplication
import live.bunch.app.endProcess
import live.bunch.app.startManifestProviders
import live.bunch.core.core
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoParameterFoundException
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Application's Koin graph, as MainApplication starts it: every definition resolves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class KoinGraphTest {
    companion object {
        @JvmStatic @BeforeClass fun installKeyStore() = HostKeyStore.install()
    }

    @After fun endHost() = endProcess()

    @Test
    fun everyDefinitionResolves() {
        startManifestProviders()
        val koin = core().getKoin()
        // distinct is needed because one definition bound to several types appears under several
        // registry entries; without it, the same definition would be resolved more than once.
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().mapNotNull { definition ->
            val root = koin.scopeRegistry.rootScope
            // A scoped definition is resolved from a scope for its qualifier, created or reused
            // with the qualifier's value as its id.
            val scope = if (definition.scopeQualifier == root.scopeQualifier) root
                else koin.getOrCreateScope(definition.scopeQualifier.value, definition.scopeQualifier)
            val error = runCatching { scope.get<Any>(definition.primaryType, definition.qualifier) }.exceptionOrNull()
            // Definitions that take parameters are built by their callers with them.
            val needsParameters = generateSequence(error) { it.cause }
                .any { it is NoParameterFoundException || it is DefinitionParameterException }
            // A failing definition is reported by the innermost cause in its chain, reached by
            // following cause to the end.
            if (error == null || needsParameters) null
            else "$definition: " + generateSequence(error) { it.cause }.last().let { "${it::class.simpleName}: ${it.message}" }
        }
        // The joined failures form the assertion message, so a failing run prints every unresolved
        // definition.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
