/*
 * Lets each environment, told apart by environmentId, start a Redis and return where to reach it.
 */
package tech.solritia.oss.redis.spi

import tech.solritia.oss.environment.TestContext
import tech.solritia.oss.redis.config.TestRedisConfig

/**
 * A Redis that tests can use, found by its id.
 */
interface RedisEnvironmentSpi {
    val environmentId: String
    fun start(context: TestContext): TestRedisConfig
}
