/*
 * Builds the certificate provider from the raw config read under ssl.certificate. A present path
 * becomes CertificateFile and a null path becomes NoCertificate. Every getData, refresh and probe
 * call goes to that built provider, so a refresh rereads the path.
 */
package tech.solritia.oss.common.ssl.config.impl

import jakarta.inject.Named
import tech.solritia.oss.common.ssl.config.SslCertificateConfig
import tech.solritia.oss.common.ssl.config.SslCertificateConfigProvider
import tech.solritia.oss.configurario.client.DelegatingConfigProvider
import tech.solritia.oss.configurario.client.factory.ConfigProviderFactory

@Named
internal class SslCertificateConfigProviderImpl(
    factory: ConfigProviderFactory
) : DelegatingConfigProvider<SslCertificateConfig>(

    factory.build(listOf(factory.raw(RawSslCertificateConfig::class.java))) { source ->
        source.get(RawSslCertificateConfig::class.java).path?.let {
            SslCertificateConfig.CertificateFile(it)
        } ?: SslCertificateConfig.NoCertificate
    }

), SslCertificateConfigProvider
