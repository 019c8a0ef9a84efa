/*
 * Builds two Spring beans that are Jackson mappers, one for JSON and one for YAML, each marked
 * with its own qualifier annotation. Both go through the same private setup, which registers
 * Kotlin, KClassModule and java.time support and then applies every injected extension.
 */
package tech.solritia.oss.jackson

import com.fasterxml.jackson.databind.Module
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.KotlinModule
import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.Configuration
import java.util.Optional

@Configuration
class SolritiaJacksonConfiguration {

    @Json
    @Bean
    open fun jsonObjectMapper(extensions: Optional<Collection<ObjectMapperConfigurationExtension>>): ObjectMapper {
        val objectMapper = ObjectMapper()
        // An empty Optional becomes an empty list, so only the built-in modules get registered.
        objectMapper.configure(extensions.orElse(emptyList()))
        return objectMapper
    }

    @Yaml
    @Bean
    open fun yamlObjectMapper(extensions: Optional<Collection<ObjectMapperConfigurationExtension>>): ObjectMapper {
        val objectMapper = ObjectMapper(YAMLFactory())
        objectMapper.configure(extensions.orElse(emptyList()))
        return objectMapper
    }

    private fun ObjectMapper.configure(extensions: Collection<ObjectMapperConfigurationExtension>) {
        // Modules are registered before the loop, so each extension runs after them and can build
        // on or override them.
        registerModules(KotlinModule.Builder().build(), KClassModule, JavaTimeModule())
        for (extension in extensions) {
            extension.configure(this)
        }
    }
}
