/*
 * Proxy section as read; the destination map keys are ignored during conversion.
 */
package tech.solritia.oss.http.client.config.impl

internal data class RawHttpProxyConfig(
    val host: String,
    val port: Int,
    val destinationsToProxy: Map<String, RawDestinationToProxy>
)
