/*
 * Builds a Koin module with one YouTube controller singleton, made from the OS context, activity
 * provider and application-wide scope, and bound to both of its interfaces.
 */
package live.bunch.core

import kotlinx.coroutines.CoroutineScope
import live.bunch.youtube.YouTubeVideoController
import live.bunch.youtube.YouTubeVideoControllerImpl
import live.bunch.youtube.YouTubeVideoViewManager
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

class PlatformYouTubeModule {
   fun module(): Module = module {
      single {
         val context = get<OsContext>().context
         val provider = get<ActivityProvider>()
         // The scope must be registered under this exact qualifier name.
         val scope = get<CoroutineScope>(named("application-wide-coroutine-scope"))
         YouTubeVideoControllerImpl(provider, context, scope)
      } binds arrayOf(YouTubeVideoController::class, YouTubeVideoViewManager::class)
   }
}
