/*
 * Defines three Koin qualifiers, built with named(), to tell apart dependency bindings of the same
 * type.
 */
package live.bunch.repository

import org.koin.core.qualifier.named

val REPOSITORY_WRAPPED_API = named("repository-wrapped")
val NON_TRACKING_ASYNC_OPERATIONS = named("non-tracking")
val APP_WIDE_TRACKING_ASYNC_OPERATIONS = named("app-wide-async-operations")
