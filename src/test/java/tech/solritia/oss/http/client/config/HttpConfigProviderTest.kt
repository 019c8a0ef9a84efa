/*
 * Reads HttpConfig from properties, with the test class serving as the configuration, so its
 * component scan of the config, SSL and HTTP config packages applies. Each case gets a fresh
 * context.
 */
package tech.solritia.oss.http.client.config

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.springframework.boot.test.context.runner.ApplicationContextRunner
import org.springframework.context.annotation.ComponentScan
import org.springframework.core.NestedExceptionUtils
import tech.solritia.oss.common.ssl.config.SslCertificateConfig

@ComponentScan("tech.solritia.oss.configurario", "tech.solritia.oss.common.ssl", "tech.solritia.oss.http.client.config")
class HttpConfigProviderTest {

    private val runner = ApplicationContextRunner().withUserConfiguration(HttpConfigProviderTest::class.java)

    private fun config(vararg properties: String): HttpConfig {
        lateinit var config: HttpConfig
        // The data is read inside run, because the context closes when run returns.
        runner.withPropertyValues(*properties).run { config = it.getBean(HttpConfigProvider::class.java).data }
        return config
    }

    @Test
    fun `proxy and certificate are read from the properties`() {
        // With no properties, there is no certificate and no proxy.
        assertEquals(HttpConfig(SslCertificateConfig.NoCertificate, null), config())
        // Proxy destinations come from the map entries under destinationsToProxy. Entry c sets
        // enabled=false and is left out, so only a.test and b.test are expected.
        assertEquals(
            HttpConfig(SslCertificateConfig.CertificateFile("/cert.pem"), ProxyConfig("proxy", 3128, setOf("a.test", "b.test"))),
            config(
                "ssl.certificate.path=/cert.pem", "http.client.proxy.host=proxy", "http.client.proxy.port=3128",
                "http.client.proxy.destinationsToProxy.a.destination=a.test",
                "http.client.proxy.destinationsToProxy.b.destination=b.test",
                "http.client.proxy.destinationsToProxy.c.destination=c.test", "http.client.proxy.destinationsToProxy.c.enabled=false"
            )
        )
    }

    @Test
    fun `https enabled false drops the certificate and true requires one`() {
        // https.enabled=false gives NoCertificate even when a path is set.
        assertEquals(SslCertificateConfig.NoCertificate, config("ssl.certificate.path=/cert.pem", "http.client.https.enabled=false").ssl)
        // Setting https.enabled to true with no path makes startup fail. The runner records the
        // failure instead of throwing, and the test checks the root cause's message.
        runner.withPropertyValues("http.client.https.enabled=true").run {
            assertEquals(
                "HTTP client is configured to use HTTPS but no SSL certificate is configured",
                NestedExceptionUtils.getMostSpecificCause(it.startupFailure).message
            )
        }
    }
}
