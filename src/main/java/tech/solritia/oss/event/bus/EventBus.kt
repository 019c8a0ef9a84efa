/*
 * Contract for registering subscriber objects and posting event objects, both typed as Any.
 */
package tech.solritia.oss.event.bus

interface EventBus {
    fun register(subscriber: Any)
    fun post(event: Any)
}
