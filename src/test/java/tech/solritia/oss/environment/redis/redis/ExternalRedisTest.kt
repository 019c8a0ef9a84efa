/*
 * Starts a context with only ExternalRedis and picks the environment whose id is redis-external.
 * Starting it must give the loopback address and the default Redis port.
 */
package tech.solritia.oss.environment.redis.redis

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.springframework.boot.test.context.runner.ApplicationContextRunner
import tech.solritia.oss.environment.TestContext
import tech.solritia.oss.redis.config.TestRedisConfig
import tech.solritia.oss.redis.spi.RedisEnvironmentSpi

class ExternalRedisTest {

    @Test
    fun `the external redis environment starts to the local redis`() {
        ApplicationContextRunner().withUserConfiguration(ExternalRedis::class.java).run {
            // single throws unless exactly one bean has that id.
            val redis = it.getBeansOfType(RedisEnvironmentSpi::class.java).values.single { spi -> spi.environmentId == "redis-external" }
            assertEquals(TestRedisConfig("127.0.0.1", 6379), redis.start(TestContext()))
        }
    }
}
