/*
 * Implements DashAssistantApi with a gRPC coroutine stub. Each call gets an authenticated stub
 * from the ClientHolder inside wrapRequest and sends a protobuf request. It then turns the
 * response's result enum into a value or a thrown exception. prompt also sends the device locale
 * as a language tag.
 */
package live.bunch.network.dash

import android.content.Context
import android.os.Build
import live.bunch.app.dash.v1.AppDashServiceGrpcKt.AppDashServiceCoroutineStub
import live.bunch.app.dash.v1.EndDashAssistantSessionRequest
import live.bunch.app.dash.v1.EndDashAssistantSessionResponse
import live.bunch.app.dash.v1.PromptDashAssistantResponse
import live.bunch.app.dash.v1.promptDashAssistantRequest
import live.bunch.model.v1.Locale
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.wrapRequest

internal class DashAssistantApiImpl(
	private val context: Context,
	private val client: ClientHolder<AppDashServiceCoroutineStub>
) : DashAssistantApi {
	
	override suspend fun prompt(input: String): ApiResult<List<String>> {
		val request = promptDashAssistantRequest {
			userPrompt = input
			locale = locale().build()
		}
		
		return wrapRequest {
			val client = client.authenticated()
			client.promptDashAssistant(request).let {
				// RESULT_ERROR, an unrecognized value and a null result all throw inside the
				// wrapRequest block rather than return, so only RESULT_OK produces the message
				// list.
				when (it.result) {
					PromptDashAssistantResponse.Result.RESULT_OK -> {
						it.messagesList
					}
					PromptDashAssistantResponse.Result.RESULT_ERROR -> {
						throw PromptDashAssistantFailedException()
					}
					PromptDashAssistantResponse.Result.UNRECOGNIZED, null -> {
						throw UnrecognizedException()
					}
				}
			}
		}
	}
	
	@Suppress("DEPRECATION")
	private fun locale(): Locale.Builder {
		// From API level N the configuration holds a locale list, and its first entry is used.
		// Older versions expose one deprecated locale, hence the suppression. For example, a US
		// English device gives the tag en-US.
		val localeString = when {
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
				context.resources.configuration.locales[0]
			}
			else -> {
				context.resources.configuration.locale
			}
		}.let {
			it.toLanguageTag()
		}
		return Locale.newBuilder().setLocale(localeString)
	}
	
	override suspend fun endSession(): ApiResult<Unit> {
		return wrapRequest {
			val client = client.authenticated()
			
			client.endDashAssistantSession(EndDashAssistantSessionRequest.getDefaultInstance()).let {
				when (it.result) {
					// Only RESULT_OK counts as success; an unrecognized or null result throws.
					EndDashAssistantSessionResponse.Result.RESULT_OK -> Unit
					EndDashAssistantSessionResponse.Result.UNRECOGNIZED, null -> {
						throw UnrecognizedException()
					}
				}
			}
		}
	}
}
