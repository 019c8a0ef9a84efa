/*
 * Reads the HTTPS switch; null keeps the certificate but skips the missing-certificate check.
 */
package tech.solritia.oss.http.client.config.impl

import tech.solritia.oss.configurario.client.ConfigPrefix

@ConfigPrefix("http.client.https")
internal data class RawHttpsApplicabilityConfig(
    val enabled: Boolean?
)
