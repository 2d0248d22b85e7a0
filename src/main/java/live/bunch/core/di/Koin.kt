/*
 * Defines string qualifiers that let Koin tell apart several bindings of one type.
 */
package live.bunch.core.di

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

val TRACKING_ASYNC_OPERATIONS: StringQualifier = named("tracking")
val APP_WIDE_AVATAR_HELPER: StringQualifier = named("app-wide-avatar-helper")
