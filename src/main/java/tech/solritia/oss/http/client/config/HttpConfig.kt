package tech.solritia.oss.http.client.config

import tech.solritia.oss.common.ssl.config.SslCertificateConfig

/**
 * Contains configuration used by HTTP clients.
 *
 * @property ssl        configures how to manage SSL certificates used by an HTTP client
 * @property proxy      contains HTTP proxy configuration;
 *                      `null` means that an HTTP client should establish a direct connection to the target destination
 */
data class HttpConfig(
    val ssl: SslCertificateConfig,
    val proxy: ProxyConfig?
)
