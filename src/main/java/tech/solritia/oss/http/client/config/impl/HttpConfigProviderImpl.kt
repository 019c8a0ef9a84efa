/*
 * Builds an HttpConfig from the SSL certificate provider plus two raw sections, the HTTPS switch
 * and the proxy, composed by the factory into one source. The lambda reads all three from that
 * source, validates the HTTPS switch against the certificate, and converts the raw proxy section
 * into a ProxyConfig. DelegatingConfigProvider then serves the resulting value.
 */
package tech.solritia.oss.http.client.config.impl

import jakarta.inject.Named
import tech.solritia.oss.common.ssl.config.SslCertificateConfig
import tech.solritia.oss.common.ssl.config.SslCertificateConfigProvider
import tech.solritia.oss.configurario.client.DelegatingConfigProvider
import tech.solritia.oss.configurario.client.factory.ConfigProviderFactory
import tech.solritia.oss.http.client.config.HttpConfig
import tech.solritia.oss.http.client.config.HttpConfigProvider
import tech.solritia.oss.http.client.config.ProxyConfig

@Named
internal class HttpConfigProviderImpl(
    factory: ConfigProviderFactory,
    sslCertificateConfigProvider: SslCertificateConfigProvider
) : DelegatingConfigProvider<HttpConfig>(

    factory.build(
        listOf(
            sslCertificateConfigProvider,
            factory.raw(RawHttpsApplicabilityConfig::class.java),
            factory.raw(RawHttpProxyConfigWrapper::class.java)
        )
    ) { source ->
        val httpsApplicabilityConfig: RawHttpsApplicabilityConfig = source.get(RawHttpsApplicabilityConfig::class.java)
        val sslCertificateConfig: SslCertificateConfig = source.get(SslCertificateConfig::class.java)
        /**
         * Only an explicit true fails here; a null switch with NoCertificate passes without error.
         */
        if (httpsApplicabilityConfig.enabled == true && sslCertificateConfig is SslCertificateConfig.NoCertificate) {
            throw IllegalArgumentException(
                "HTTP client is configured to use HTTPS but no SSL certificate is configured"
            )
        }

        /**
         * An explicit false discards any configured certificate, while null or true keeps it
         * unchanged.
         */
        val sslCertificateConfigToUse = if (httpsApplicabilityConfig.enabled == false) {
            SslCertificateConfig.NoCertificate
        } else {
            sslCertificateConfig
        }

        val proxy = source.get(RawHttpProxyConfigWrapper::class.java).proxy
        /**
         * A missing proxy section yields a null proxy, meaning direct connections. Map keys are
         * dropped and entries with enabled null or true are kept, so {a: (x.com, null), b: (y.com,
         * false)} gives {x.com}. Duplicate destinations collapse into one set element.
         */
        val proxyConfig = proxy?.let {
            ProxyConfig(
                host = it.host,
                port = it.port,
                // destinations are proxied unless they are explicitly disabled
                destinationsToProxy = it.destinationsToProxy.values.filter { dest ->
                    dest.enabled != false
                }.map { dest ->
                    dest.destination
                }.toSet()
            )
        }

        HttpConfig(sslCertificateConfigToUse, proxyConfig)
    }

), HttpConfigProvider
