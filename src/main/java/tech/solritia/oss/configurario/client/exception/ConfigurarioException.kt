/*
 * Defines an unchecked exception whose message and cause are both optional.
 */
package tech.solritia.oss.configurario.client.exception

class ConfigurarioException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null)
    : RuntimeException(message, cause)
