/*
 * Checks that closing the context closes the Apache client held by the bean.
 */
package tech.solritia.oss.http.client.di

import org.apache.hc.client5.http.classic.methods.HttpGet
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.springframework.boot.test.context.runner.ApplicationContextRunner
import tech.solritia.oss.http.client.impl.ApacheHttpClient

class HttpClientSpringBindingsTest {

    @Test
    fun `closing the context closes the http client`() {
        lateinit var client: ApacheHttpClient
        ApplicationContextRunner().withUserConfiguration(ApacheHttpClient::class.java, HttpClientSpringBindings::class.java).run {
            client = it.getBean(ApacheHttpClient::class.java)
        }
        // A request on the closed client must throw IllegalStateException.
        assertThrows<IllegalStateException> { client.client.execute(HttpGet("http://localhost:1/")) { } }
    }
}
