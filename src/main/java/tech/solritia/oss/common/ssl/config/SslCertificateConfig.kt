/*
 * Models the certificate choice as either the single NoCertificate object or one file path.
 */
package tech.solritia.oss.common.ssl.config

/**
 * Tells which SSL certificate an HTTP client uses, if any.
 */
sealed class SslCertificateConfig {

    object NoCertificate : SslCertificateConfig()

    /**
     * @property path   the certificate file's path
     */
    data class CertificateFile(val path: String) : SslCertificateConfig()
}
