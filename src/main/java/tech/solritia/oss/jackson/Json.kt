package tech.solritia.oss.jackson

import org.springframework.beans.factory.annotation.Qualifier

/**
 * Qualifies the JSON ObjectMapper.
 */
@Qualifier
annotation class Json
