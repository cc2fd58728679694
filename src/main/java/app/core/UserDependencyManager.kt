package app.core

/**
 * The user-scoped parts of the SDK (its `udm`): the server config, the manager that queues
 * requests and events, and the parameters of the next data flush request.
 */
class UserDependencyManager(
    val serverConfig: ServerConfig,
    val sdkManager: SdkManager,
    val requestParams: RequestParams,
)
