/*
 * Checks that the eventBus bean delivers on a daemon thread and that a sync bus from the factory
 * delivers on the test's own thread.
 */
package tech.solritia.oss.event.bus.spring

import com.google.common.eventbus.Subscribe
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.springframework.boot.test.context.runner.ApplicationContextRunner
import tech.solritia.oss.event.bus.EventBus
import tech.solritia.oss.event.bus.EventBusFactory
import tech.solritia.oss.event.bus.GuavaEventBusFactory
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class SpringEventBusDiConfigurationTest {

    @Test
    fun `the async eventBus bean and the sync bus deliver what is posted`() {
        ApplicationContextRunner().withUserConfiguration(GuavaEventBusFactory::class.java, SpringEventBusDiConfiguration::class.java).run {
            // A blocking queue lets the test wait for the async delivery and records which thread
            // ran the subscriber.
            val received = LinkedBlockingQueue<Pair<String, Thread>>()
            val subscriber = object {
                @Subscribe
                fun on(event: String) {
                    received += event to Thread.currentThread()
                }
            }
            val async = it.getBean("eventBus", EventBus::class.java)
            async.register(subscriber)
            async.post("async")
            // poll waits up to five seconds and gives null on timeout, which fails the assertion.
            assertEquals("async" to true, received.poll(5, TimeUnit.SECONDS)?.let { (event, thread) -> event to thread.isDaemon })
            val sync = it.getBean(EventBusFactory::class.java).sync()
            sync.register(subscriber)
            sync.post("sync")
            // poll already took the async item, and a sync post delivers before returning, so the
            // queue holds only this entry.
            assertEquals(listOf("sync" to Thread.currentThread()), received.toList())
        }
    }
}
