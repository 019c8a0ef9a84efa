/*
 * Lets a bean adjust the mappers, as DatesAsText does by turning off timestamp dates.
 */
package tech.solritia.oss.jackson

import com.fasterxml.jackson.databind.ObjectMapper

/**
 * A bean of it configures both the JSON and the YAML ObjectMapper.
 */
interface ObjectMapperConfigurationExtension {
    fun configure(objectMapper: ObjectMapper)
}
