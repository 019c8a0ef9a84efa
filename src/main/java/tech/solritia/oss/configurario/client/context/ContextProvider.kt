/*
 * Gives the Context in which config readers look up values.
 */
package tech.solritia.oss.configurario.client.context

interface ContextProvider {
    val context: Context
}
