/*
 * Hands each fired event to every subscribed listener, in subscription order, on the caller's
 * thread. Change events go to onConfigChanged and refresh events to onRefreshEvent. The
 * copy-on-write list lets a listener subscribe while a fire is iterating, without a
 * ConcurrentModificationException.
 */
package tech.solritia.oss.configurario.client.event.impl

import tech.solritia.oss.configurario.client.event.ConfigChangedEvent
import tech.solritia.oss.configurario.client.event.ConfigChangedEventAware
import tech.solritia.oss.configurario.client.event.ConfigEventManager
import tech.solritia.oss.configurario.client.event.RefreshConfigsEvent
import java.util.concurrent.CopyOnWriteArrayList

class DefaultConfigEventManager : ConfigEventManager {

    private val listeners = CopyOnWriteArrayList<ConfigChangedEventAware>()

    override fun fire(event: ConfigChangedEvent) = listeners.forEach { it.onConfigChanged(event) }

    override fun fire(event: RefreshConfigsEvent) = listeners.forEach { it.onRefreshEvent() }

    override fun subscribe(listener: ConfigChangedEventAware) {
        listeners += listener
    }
}
