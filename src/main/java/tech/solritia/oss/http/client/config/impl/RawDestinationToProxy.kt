/*
 * One proxy destination entry; conversion treats a null enabled as enabled.
 */
package tech.solritia.oss.http.client.config.impl

internal data class RawDestinationToProxy(
    val destination: String,
    val enabled: Boolean?
)
