/*
 * Registers with Spring one EventBus bean, built by the async() method of an injected
 * EventBusFactory.
 */
package tech.solritia.oss.event.bus.spring

import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.Configuration
import tech.solritia.oss.event.bus.EventBus
import tech.solritia.oss.event.bus.EventBusFactory

@Configuration
class SpringEventBusDiConfiguration {
  @Bean
  fun eventBus(factory: EventBusFactory): EventBus {
    return factory.async()
  }
}
