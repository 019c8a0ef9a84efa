/*
 * Tests the config library in a Spring context built from ConfigurarioAutoConfiguration,
 * SpringContextProvider and properties describing an AppConfig. It covers reading a prefixed
 * class, failures that name the bad key, built providers with refresh and change events, and the
 * auto-configuration's registration and how it yields to an application's own event manager.
 */
package tech.solritia.oss.configurario.client

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.springframework.beans.factory.getBean
import org.springframework.boot.autoconfigure.AutoConfiguration
import org.springframework.boot.autoconfigure.AutoConfigurations
import org.springframework.boot.context.annotation.ImportCandidates
import org.springframework.boot.test.context.runner.ApplicationContextRunner
import org.springframework.core.env.MapPropertySource
import tech.solritia.oss.configurario.client.configuration.ConfigurarioAutoConfiguration
import tech.solritia.oss.configurario.client.configuration.ConfigurarioConfiguration
import tech.solritia.oss.configurario.client.context.SpringContextProvider
import tech.solritia.oss.configurario.client.event.ConfigChangedEvent
import tech.solritia.oss.configurario.client.event.ConfigChangedEventAware
import tech.solritia.oss.configurario.client.event.ConfigEventManager
import tech.solritia.oss.configurario.client.event.RefreshConfigsEvent
import tech.solritia.oss.configurario.client.event.impl.DefaultConfigEventManager
import tech.solritia.oss.configurario.client.exception.ConfigurarioException
import tech.solritia.oss.configurario.client.factory.ConfigProviderFactory

/**
 * Under prefix app, server is a nested class and users is a map whose entries come from keys such
 * as app.users.ann.host; fallback and debug may be absent.
 */
@ConfigPrefix("app")
data class AppConfig(val name: String, val server: Server, val users: Map<String, Server>, val fallback: Server?, val debug: Boolean?)

data class Server(val host: String, val port: Int)

class ConfigurarioTest {

    private val runner = ApplicationContextRunner()
        .withConfiguration(AutoConfigurations.of(ConfigurarioAutoConfiguration::class.java))
        .withUserConfiguration(SpringContextProvider::class.java, ConfigurarioConfiguration::class.java)
        .withPropertyValues("app.name=demo", "app.server.host=a", "app.server.port=1", "app.users.ann.host=b", "app.users.ann.port=2")

    @Test
    fun `a prefixed class is read, and a missing or bad key fails naming it`() {
        runner.run {
            // No fallback or debug keys are set, so both read as null.
            val expected = AppConfig("demo", Server("a", 1), mapOf("ann" to Server("b", 2)), null, null)
            assertEquals(expected, it.getBean<ConfigProviderFactory>().raw(AppConfig::class.java).data)
        }
        // A lone app.fallback.port makes fallback present, so its missing host fails; a
        // non-numeric port fails to parse. Each message must name its key in quotes.
        for ((property, key) in listOf("app.fallback.port=3" to "app.fallback.host", "app.server.port=x" to "app.server.port")) {
            runner.withPropertyValues(property).run {
                // The exception comes from raw itself, because the provider reads its data when it
                // is created.
                val e = assertThrows<ConfigurarioException> { it.getBean<ConfigProviderFactory>().raw(AppConfig::class.java) }
                assertEquals(true, e.message!!.contains("'$key'"), e.message)
            }
        }
    }

    @Test
    fun `a built provider combines its sources and sees a change on refresh, one event a provider`() {
        runner.run {
            val events = mutableListOf<Any>()
            // Events record AppConfig data by its name and any other data as it is.
            fun name(data: Any) = (data as? AppConfig)?.name ?: data
            val manager = it.getBean<ConfigEventManager>()
            manager.subscribe(object : ConfigChangedEventAware {
                override fun onConfigChanged(event: ConfigChangedEvent) {
                    events += name(event.previous) to name(event.current)
                }

                override fun onRefreshEvent() {
                    events += "refresh"
                }
            })
            val factory = it.getBean<ConfigProviderFactory>()
            // The builder picks the AppConfig and the String by type and appends the String to the
            // name, giving demo! at first.
            val provider = factory.build(listOf(ConfigProvider.fixed("!"), factory.raw(AppConfig::class.java))) { source ->
                source.get(AppConfig::class.java).name + source.get(String::class.java)
            }
            val sources = it.environment.propertySources
            // addFirst gives this app.name precedence over the test's properties.
            sources.addFirst(MapPropertySource("changed", mapOf("app.name" to "new")))
            // probe reads afresh, while data still holds what was read at build time.
            assertEquals("new!" to "demo!", provider.probe() to provider.data)
            provider.refresh()
            // The first refresh fires once for the raw source, which the built provider refreshes
            // first, and once for the built provider. The second refresh finds equal data and
            // fires nothing.
            provider.refresh()
            assertEquals("new!", provider.data)
            sources.remove("changed")
            // The factory subscribed before the test's listener, so it refreshes every provider,
            // firing the two reverse changes, before the listener records refresh.
            manager.fire(RefreshConfigsEvent())
            assertEquals("demo!", provider.data)
            assertEquals(listOf("demo" to "new", "demo!" to "new!", "new" to "demo", "new!" to "demo!", "refresh"), events)
        }
    }

    @Test
    fun `the auto-configuration is registered and its event manager backs off for the application's own`() {
        // ImportCandidates.load reads the AutoConfiguration imports listed on the classpath, so
        // finding the class here shows it is registered.
        assertEquals(true, ConfigurarioAutoConfiguration::class.java.name in ImportCandidates.load(AutoConfiguration::class.java, null))
        runner.run { assertInstanceOf(DefaultConfigEventManager::class.java, it.getBean<ConfigEventManager>()) }
        val own = DefaultConfigEventManager()
        // withBean supplies the application's own manager, and getting that same object back shows
        // that the auto-configured one backed off.
        runner.withBean(ConfigEventManager::class.java, { own }).run { assertSame(own, it.getBean<ConfigEventManager>()) }
    }
}
