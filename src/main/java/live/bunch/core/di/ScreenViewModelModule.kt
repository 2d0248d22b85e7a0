package live.bunch.core.di

import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

/**
 * Registers, in a scope keyed by the view model's type, the screen's coroutine scope, its result
 * producer and the shared screen helpers, plus any further screen-only [declarations]: the module
 * of the screens whose view models resolve everything from the Koin scope they are given.
 */
internal class ScreenViewModelModule(
    private val viewModelClass: KClass<*>,
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<*>?,
    private val declarations: ScopeDSL.() -> Unit = {},
) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.scope(TypeQualifier(viewModelClass)) {
            scoped<CoroutineScope> { scope }
            scoped<NavigationResultProducer<*>> {
                resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
            declarations()
        }
    }
}
