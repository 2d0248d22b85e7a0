// indexPrimaryType and scopes are Koin's published internal API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package live.bunch.core.di

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.space.ExploreModuleViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

/**
 * Matches Koin's Module.() -> Unit declaration type; invoking it registers two scoped definitions
 * under the ExploreModuleViewModel type qualifier.
 */
class ExploreModuleViewModelModule(private val scope: CoroutineScope, private val resultProducer: NavigationResultProducer<Unit>?): Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val qualifier: TypeQualifier = TypeQualifier(ExploreModuleViewModel::class)
        val scopeDSL: ScopeDSL = ScopeDSL(qualifier, module)
        // Unnamed scoped definition with no secondary types; ScopedInstanceFactory creates it once
        // per scope instance, and the lambda always returns the same captured scope.
        val definition: BeanDefinition<CoroutineScope> = BeanDefinition(
            scopeDSL.scopeQualifier,
            CoroutineScope::class,
            null,
            ExploreModuleScopeLambda(scope),
            Kind.Scoped,
            emptyList(),
        )
        val factory: ScopedInstanceFactory<CoroutineScope> = ScopedInstanceFactory(definition)
        // Adds the factory straight to the module's mapping, keyed under this scope qualifier.
        scopeDSL.module.indexPrimaryType(factory)
        KoinDefinition(scopeDSL.module, factory)
        // Same pattern for the result producer; when it is null, the exception appears only on
        // first resolution, not here.
        val definition_1: BeanDefinition<NavigationResultProducer<Unit>> = BeanDefinition(
            scopeDSL.scopeQualifier,
            NavigationResultProducer::class,
            null,
            ExploreModuleResultProducerLambda(resultProducer),
            Kind.Scoped,
            emptyList(),
        )
        val factory_1: ScopedInstanceFactory<NavigationResultProducer<Unit>> = ScopedInstanceFactory(definition_1)
        scopeDSL.module.indexPrimaryType(factory_1)
        KoinDefinition(scopeDSL.module, factory_1)
        // Called on this same ScopeDSL, so it works with the same scope qualifier and module.
        scopeDSL.screenLocalHelpers()
        // An empty block declares nothing new; the call records the qualifier in the module's
        // scopes.
        module.scope(qualifier) {}
    }
}
