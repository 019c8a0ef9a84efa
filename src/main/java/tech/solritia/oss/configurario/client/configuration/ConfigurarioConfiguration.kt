/*
 * Builds the ConfigProviderFactory bean from whichever ContextProvider and ConfigEventManager
 * beans the Spring context holds.
 */
package tech.solritia.oss.configurario.client.configuration

import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.Configuration
import tech.solritia.oss.configurario.client.context.ContextProvider
import tech.solritia.oss.configurario.client.event.ConfigEventManager
import tech.solritia.oss.configurario.client.factory.ConfigProviderFactory
import tech.solritia.oss.configurario.client.factory.impl.KotlinConfigProviderFactory

@Configuration
class ConfigurarioConfiguration {

    /**
     * Has no missing-bean condition, so this factory is always registered; Spring must be able to
     * resolve both parameters or startup fails.
     */
    @Bean
    fun configProviderFactory(contextProvider: ContextProvider, eventManager: ConfigEventManager): ConfigProviderFactory {
        return KotlinConfigProviderFactory(contextProvider, eventManager)
    }
}
