/*
 * Supplies EventBus instances through two separate factory methods, sync and async.
 */
package tech.solritia.oss.event.bus

interface EventBusFactory {
    fun sync(): EventBus
    fun async(): EventBus
}
