/*
 * Reads the optional proxy section under http.client; null means no proxy.
 */
package tech.solritia.oss.http.client.config.impl

import tech.solritia.oss.configurario.client.ConfigPrefix

@ConfigPrefix("http.client")
internal data class RawHttpProxyConfigWrapper(
    val proxy: RawHttpProxyConfig?
)
