/*
 * Checks that the @Json and @Yaml mappers write a KClass as its name and apply every
 * ObjectMapperConfigurationExtension bean, and that JSON reads back what it writes.
 */
package tech.solritia.oss.jackson

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.module.kotlin.readValue
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.springframework.boot.test.context.runner.ApplicationContextRunner
import java.time.Instant
import kotlin.reflect.KClass

data class Typed(val type: KClass<*>, val at: Instant)

/**
 * Constructor injection with the qualifiers gets each mapper as Spring resolves it.
 */
class Mappers(@Json val json: ObjectMapper, @Yaml val yaml: ObjectMapper)

class DatesAsText : ObjectMapperConfigurationExtension {
    override fun configure(objectMapper: ObjectMapper) {
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
    }
}

class SolritiaJacksonConfigurationTest {

    @Test
    fun `the json and yaml mappers write kotlin classes with the extensions applied`() {
        // DatesAsText is registered as a bean, so both mappers turn off timestamp dates, making
        // the Instant an ISO-8601 string.
        ApplicationContextRunner().withUserConfiguration(SolritiaJacksonConfiguration::class.java).withBean(Mappers::class.java).withBean(DatesAsText::class.java).run {
            val mappers = it.getBean(Mappers::class.java)
            val typed = Typed(Typed::class, Instant.parse("2026-01-02T03:04:05Z"))
            val json = mappers.json.writeValueAsString(typed)
            assertEquals("""{"type":"tech.solritia.oss.jackson.Typed","at":"2026-01-02T03:04:05Z"}""", json)
            assertEquals(typed, mappers.json.readValue<Typed>(json))
            // The YAML output starts with the document marker and quotes string values.
            assertEquals("---\ntype: \"tech.solritia.oss.jackson.Typed\"\nat: \"2026-01-02T03:04:05Z\"\n", mappers.yaml.writeValueAsString(typed))
        }
    }
}
