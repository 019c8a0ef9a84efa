/*
 * Registers a default event manager bean that an application can replace by defining its own
 * ConfigEventManager.
 */
package tech.solritia.oss.configurario.client.configuration

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean
import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.Configuration
import tech.solritia.oss.configurario.client.event.ConfigEventManager
import tech.solritia.oss.configurario.client.event.impl.DefaultConfigEventManager

/**
 * Auto configuration for the significant Configurario beans
 */
@Configuration
class ConfigurarioAutoConfiguration {

    /**
     * Skipped when any ConfigEventManager bean already exists, so a user-defined one takes
     * precedence over DefaultConfigEventManager.
     */
    @Bean
    @ConditionalOnMissingBean
    fun defaultConfigEventManager(): ConfigEventManager = DefaultConfigEventManager()
}
