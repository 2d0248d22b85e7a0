/*
 * Registers one shared YouTubeVideoCoordinator instance as a Koin singleton for injection.
 */
package live.bunch.core.di

import live.bunch.youtube.YouTubeVideoCoordinator
import org.koin.dsl.module

fun youTubeModule() = module {
    single { YouTubeVideoCoordinator() }
}
