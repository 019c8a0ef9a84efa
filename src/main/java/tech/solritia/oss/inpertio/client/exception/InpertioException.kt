package tech.solritia.oss.inpertio.client.exception

/**
 * Any runtime exception occurred during Inpertio processing
 */
class InpertioException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
