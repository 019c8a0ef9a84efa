/*
 * Supplies a Redis test environment that launches nothing and always hands back a fixed loopback
 * address and port.
 */
package tech.solritia.oss.environment.redis.redis

import jakarta.inject.Named
import tech.solritia.oss.environment.TestContext
import tech.solritia.oss.redis.config.TestRedisConfig
import tech.solritia.oss.redis.spi.RedisEnvironmentSpi

@Named
class ExternalRedis : RedisEnvironmentSpi {

    override val environmentId: String = "redis-external"

    override fun start(context: TestContext): TestRedisConfig {
        // Every call returns the same values and ignores the context, so the server must already
        // be listening there.
        return TestRedisConfig(address = "127.0.0.1", port = 6379)
    }
}
