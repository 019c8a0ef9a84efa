/*
 * Holds one default Apache client, made with the bean; after close, its requests fail, as its
 * binding test expects.
 */
package tech.solritia.oss.http.client.impl

import jakarta.inject.Named
import org.apache.hc.client5.http.impl.classic.HttpClients
import tech.solritia.oss.http.client.HttpClient

/**
 * Wraps Apache HttpClient 5.
 */
@Named
class ApacheHttpClient : HttpClient {

    internal val client = HttpClients.createDefault()

    override fun close() {
        client.close()
    }
}
