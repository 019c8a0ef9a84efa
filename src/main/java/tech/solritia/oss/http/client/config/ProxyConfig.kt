package tech.solritia.oss.http.client.config

/**
 * Contains configuration required to proxy HTTP requests
 *
 * @property host                   proxy host name or IP to use
 * @property port                   proxy port to use with the given [host]
 * @property destinationsToProxy    explicitly enumerates all cases when an HTTP client should use a proxy to establish a connection
 */
data class ProxyConfig(
    val host: String,
    val port: Int,
    val destinationsToProxy: Set<String>?
)
