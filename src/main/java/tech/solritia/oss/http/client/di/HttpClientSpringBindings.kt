/*
 * Closes the injected HttpClient when the Spring container destroys this bean at shutdown.
 */
package tech.solritia.oss.http.client.di

import jakarta.inject.Named
import org.springframework.beans.factory.DisposableBean
import tech.solritia.oss.http.client.HttpClient

@Named
class HttpClientSpringBindings(private val client: HttpClient): DisposableBean {

    override fun destroy() {
        client.close()
    }
}
