/*
 * Exposes the app's navigator definitions to dependency injection as a single Koin module, through
 * the core PlatformNavigationModule contract. A private declaration block registers each
 * definition with `single`, so a Koin container builds at most one instance of each navigator and
 * reuses it.
 */
package live.bunch.app.navigation

import live.bunch.core.PlatformNavigationModule
import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module

/** Registers every platform navigator as a singleton. */
private val navigationDeclaration: ModuleDeclaration = {
    single(definition = FacebookLoginNavigatorDefinition)
    single(definition = SnapchatLoginNavigatorDefinition)
    single(definition = ShareSheetProfilePictureNavigatorDefinition)
    single(definition = StoreNavigatorDefinition)
    single(definition = ShareToFacebookNavigatorDefinition)
    single(definition = ShareToFBMessengerNavigatorDefinition)
    single(definition = ShareToSmsNavigatorDefinition)
    single(definition = ShareToSnapchatNavigatorDefinition)
    single(definition = ShareToWhatsappNavigatorDefinition)
    single(definition = CommunityGuidelinesNavigatorDefinition)
    single(definition = BanAppealNavigatorDefinition)
    single(definition = EmailComposerNavigatorDefinition)
    single(definition = InAppChromeNavigatorDefinition)
    single(definition = ShareSheetPhotoboothPhotoNavigatorDefinition)
    single(definition = ShareSheetClubLinkNavigatorDefinition)
    single(definition = BunchInstagramNavigatorDefinition)
}

/**
 * Implements the core contract, so code that only knows PlatformNavigationModule can obtain these
 * navigator bindings.
 */
class PlatformNavigationModuleImpl : PlatformNavigationModule {
    /**
     * Each call builds a new Module from the shared declaration; navigators themselves are created
     * by Koin only when first resolved.
     */
    override fun module(): Module = module(moduleDeclaration = navigationDeclaration)
}
