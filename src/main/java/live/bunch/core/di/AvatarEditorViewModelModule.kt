package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.avatar_editor.AppearanceComponentOwnershipHelper
import live.bunch.viewmodel.avatar_editor.AvatarEditorBottomCardController
import live.bunch.viewmodel.avatar_editor.AvatarEditorBottomCardControllerImpl
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

/**
 * Hand-rolled binder for the [AvatarEditorViewModel] entry so the two
 * non-injectable parameters (CoroutineScope + producer) are wired per call
 * site, and so the screen-local helpers that the entry needs are bound
 * inside the same scope.
 *
 * Additionally binds [AppearanceComponentOwnershipHelper] and the
 * [AvatarEditorBottomCardController] as scoped instances, so they are
 * shared within one navigation entry.
 */
internal class AvatarEditorViewModelModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?
) : Function1<Module, Unit> {
    override fun invoke(
        self: Module,
    ) {
        val qualifier = TypeQualifier(AvatarEditorViewModel::class)
        // Scoped instances here are created once per scope instance and dropped when that scope
        // closes.
        self.scope(qualifier) {
            scoped<CoroutineScope> {
                scope
            }
            scoped<NavigationResultProducer<Unit>> {
                // A missing producer only fails when something first resolves it, not when the
                // module is built.
                if (producer != null) producer else throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
            // Scoped rather than factory, so the view model and bottom card share one ownership
            // helper within the entry.
            scoped<AppearanceComponentOwnershipHelper> {
                AppearanceComponentOwnershipHelper()
            }
            // Callers resolve the interface; the Impl is constructed once per scope.
            scoped<AvatarEditorBottomCardController> {
                AvatarEditorBottomCardControllerImpl()
            }
        }
    }
}
