/*
 * Gives the address and port at which a test Redis is reached.
 */
package tech.solritia.oss.redis.config

data class TestRedisConfig(val address: String, val port: Int)
