// Example: starts a Spring Boot application over the project's classes and uses each library once.
package tech.solritia.oss.example

import com.fasterxml.jackson.databind.ObjectMapper
import com.google.common.eventbus.Subscribe
import org.springframework.boot.ApplicationRunner
import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.runApplication
import org.springframework.context.annotation.Bean
import org.springframework.core.NestedExceptionUtils
import tech.solritia.oss.common.MyData
import tech.solritia.oss.environment.TestContext
import tech.solritia.oss.event.bus.EventBus
import tech.solritia.oss.http.client.config.HttpConfigProvider
import tech.solritia.oss.jackson.Json
import tech.solritia.oss.jackson.Yaml
import tech.solritia.oss.mentalmate.llm.Llm
import tech.solritia.oss.mongo.constant.Mongo
import tech.solritia.oss.redis.spi.RedisEnvironmentSpi
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * The scan covers every package under tech.solritia.oss, which is where the runner's injected
 * beans are found.
 */
@SpringBootApplication(scanBasePackages = ["tech.solritia.oss"])
class Example {

    @Bean
    fun exampleRunner(
        httpConfigProvider: HttpConfigProvider,
        eventBus: EventBus,
        @Json json: ObjectMapper,
        @Yaml yaml: ObjectMapper,
        llm: Llm,
        redisEnvironments: List<RedisEnvironmentSpi>
    ) = ApplicationRunner { args ->
        println("HTTP config: ${httpConfigProvider.data}")

        // One count per non-option argument, so the await returns once every post has been
        // delivered; with no arguments it returns at once.
        val received = CountDownLatch(args.nonOptionArgs.size)
        // Guava finds the @Subscribe method by reflection, and its String parameter means it
        // receives posted Strings.
        eventBus.register(object {
            @Subscribe
            fun print(event: String) {
                println("Event: $event")
                received.countDown()
            }
        })
        args.nonOptionArgs.forEach(eventBus::post)
        // The await result is ignored, so after five seconds the runner goes on even if some posts
        // were not delivered.
        received.await(5, TimeUnit.SECONDS)

        // The KClass value goes through the mappers' KClass handling and is written as its class
        // name.
        val data = mapOf("data" to MyData("p1", 2), "class" to MyData::class)
        println("JSON: ${json.writeValueAsString(data)}")
        println("YAML:\n${yaml.writeValueAsString(data)}")
        // The escaped dollar sign keeps Kotlin from expanding the template, so ask receives it
        // literally. With no arguments, name maps to null.
        println("LLM: ${llm.ask("Hello, \${name}!", mapOf("name" to args.nonOptionArgs.firstOrNull()))}")
        redisEnvironments.forEach { println("Redis ${it.environmentId}: ${it.start(TestContext())}") }
        println("Mongo: ${Mongo.Filter.ALL.toJson()} ${Mongo.Column.ID}")
    }
}

/**
 * close shuts the context after the runners finish. A startup failure prints the deepest cause's
 * message and exits with status 1.
 */
fun main(args: Array<String>) {
    try {
        runApplication<Example>(*args).close()
    } catch (e: Exception) {
        println(NestedExceptionUtils.getMostSpecificCause(e).message)
        exitProcess(1)
    }
}
