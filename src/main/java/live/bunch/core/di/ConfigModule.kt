package live.bunch.core.di

import live.bunch.core.AppInfo
import live.bunch.core.BuildInfo
import live.bunch.core.BuildType
import live.bunch.core.FeatureFlags
import live.bunch.core.buildInfo
import live.bunch.metrics.AbTestingConfig
import live.bunch.metrics.MetricsConfig
import live.bunch.model.AgoraAppId
import live.bunch.model.AgoraConfig
import live.bunch.model.AppPackages
import live.bunch.model.QuantumAppId
import live.bunch.model.UnityConfig
import live.bunch.model.chat.ChatConfig
import live.bunch.model.unity.UnityBuildType
import live.bunch.network.DeepLinkConfig
import live.bunch.network.DeepLinkSchemeConfig
import live.bunch.network.FirebaseConfig
import live.bunch.network.LegalConfig
import live.bunch.network.NetworkConfig
import live.bunch.network.QuantumAppIdProvider
import live.bunch.network.QuantumConfigHolder
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/** This machine: the backend stand-in listens here, and the app's links point here. */
private const val LOCAL_HOST = "127.0.0.1"

/** Port of the backend stand-in's gRPC server. */
private const val BACKEND_PORT = 50051

/**
 * The values Core is created with, and the configuration the other modules resolve by type. Every
 * address points at this machine.
 */
internal fun configModule(
    buildType: BuildType,
    appVersionName: String,
    bunchverseVersion: String,
    bunchverseArtifactVersion: String,
    quantumIds: Map<BuildType, String>,
): Module = module {
    single { buildType }
    single<BuildInfo> { buildInfo() }
    single {
        val buildInfo = get<BuildInfo>()
        AppInfo(
            appVersionName = appVersionName,
            bunchverseVersion = bunchverseVersion,
            bunchverseArtifactVersion = bunchverseArtifactVersion,
            buildNumber = buildInfo.githubBuildNumber,
            shortHash = buildInfo.gitShortCommitHash,
        )
    }
    // Set here, at start, and read by screens and repositories alike, so one instance. On: the flags
    // whose off state only hides a job or a part of one. The flags that pick between two forms of a
    // screen or flow keep their default (the README names them); nothing reads the other two.
    single {
        FeatureFlags().apply {
            isClubsEnabled = true
            isContactsMatchingEnabled = true
            isCameraSafetyEnabled = true
            isFreeToPaidHomesEnabled = true
        }
    }

    // The backend stand-in speaks plaintext.
    single { NetworkConfig(host = LOCAL_HOST, port = BACKEND_PORT, usePlaintext = true) }
    // The session sets the app id it is given; requests and Unity read it through the provider.
    single { QuantumConfigHolder() } bind QuantumAppIdProvider::class
    single { ChatConfig(apiKey = "local") }
    single {
        AgoraConfig(
            appId = AgoraAppId("local"),
            audioIndicationIntervalMs = 200,
            audioIndicationSmoothingFactor = 3,
            speakerMinVolume = 20,
        )
    }
    single {
        UnityConfig(
            logBridgeCalls = buildType != BuildType.PROD,
            unityBuildType = UnityBuildType.valueOf(buildType.name),
            quantumAppId = QuantumAppId(quantumIds.getValue(buildType)),
        )
    }
    single { FirebaseConfig(timeoutPinCodeInSeconds = 60) }
    single { MetricsConfig(amplitudeApiKey = "local") }
    single { AbTestingConfig(apiKey = "local") }
    single { DeepLinkConfig(deepLinkHost = LOCAL_HOST, dynamicLinkHost = LOCAL_HOST) }
    single {
        DeepLinkSchemeConfig(
            snapchat = "snapchat://",
            facebook = "fb://",
            whatsapp = "whatsapp://",
            sms = "sms:",
            fbmessenger = "fb-messenger://",
            tiktok = "snssdk1233://",
        )
    }
    single {
        LegalConfig(
            termsOfServiceUrl = "http://$LOCAL_HOST/terms-of-service",
            privacyPolicyUrl = "http://$LOCAL_HOST/privacy-policy",
        )
    }
    single {
        AppPackages(
            androidPackage = get<android.app.Application>().packageName,
            iosPackage = "",
            iosAppStoreId = "",
        )
    }
}
