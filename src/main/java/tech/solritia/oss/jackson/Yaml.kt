package tech.solritia.oss.jackson

import org.springframework.beans.factory.annotation.Qualifier

/**
 * Qualifies the YAML ObjectMapper.
 */
@Qualifier
annotation class Yaml
