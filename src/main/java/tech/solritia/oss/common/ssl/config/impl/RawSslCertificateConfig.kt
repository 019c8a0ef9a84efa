package tech.solritia.oss.common.ssl.config.impl

import tech.solritia.oss.configurario.client.ConfigPrefix

/**
 * No path means no certificate.
 */
@ConfigPrefix("ssl.certificate")
internal data class RawSslCertificateConfig(
    val path: String?
)
