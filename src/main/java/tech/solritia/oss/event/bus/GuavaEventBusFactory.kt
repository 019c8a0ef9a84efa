/*
 * Makes buses by subclassing Guava's: sync delivers on the posting thread, and async delivers
 * through a cached pool that adds threads as needed. Each async call creates its own pool.
 */
package tech.solritia.oss.event.bus

import com.google.common.eventbus.AsyncEventBus
import com.google.common.util.concurrent.ThreadFactoryBuilder
import jakarta.inject.Named
import java.util.concurrent.Executors

/**
 * Buses on Guava's; subscribers mark their methods with Guava's @Subscribe.
 */
@Named
class GuavaEventBusFactory : EventBusFactory {

    override fun sync(): EventBus = object : com.google.common.eventbus.EventBus(), EventBus {}

    /**
     * Delivers on daemon threads, so they don't keep a program from ending.
     */
    override fun async(): EventBus = object : AsyncEventBus(
        Executors.newCachedThreadPool(ThreadFactoryBuilder().setDaemon(true).build())
    ), EventBus {}
}
