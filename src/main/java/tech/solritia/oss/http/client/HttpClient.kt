/*
 * Declares the shutdown that every HTTP client implementation must offer.
 */
package tech.solritia.oss.http.client

interface HttpClient {

    /**
     * Releases the client's connections and threads.
     */
    fun close()
}
