/*
 * Here raw builds a class from context keys under its prefix, and build derives a value from other
 * providers' data. Each Provider reads its data while it is constructed, so a missing or malformed
 * key makes raw or build throw, and only a provider whose read succeeded joins providers. On a
 * refresh event the providers refresh in creation order. A built provider refreshes its sources
 * first, so a source may be refreshed twice, and the second time it finds no change.
 */
package tech.solritia.oss.configurario.client.factory.impl

import tech.solritia.oss.configurario.client.ConfigPrefix
import tech.solritia.oss.configurario.client.ConfigProvider
import tech.solritia.oss.configurario.client.context.ContextProvider
import tech.solritia.oss.configurario.client.event.ConfigChangedEvent
import tech.solritia.oss.configurario.client.event.ConfigChangedEventAware
import tech.solritia.oss.configurario.client.event.ConfigEventManager
import tech.solritia.oss.configurario.client.exception.ConfigurarioException
import tech.solritia.oss.configurario.client.factory.ConfigProviderFactory
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.primaryConstructor

/**
 * Fills the primary constructors of Kotlin classes from the context; a fired RefreshConfigsEvent
 * refreshes every provider made here.
 */
class KotlinConfigProviderFactory(
    private val contextProvider: ContextProvider,
    private val eventManager: ConfigEventManager
) : ConfigProviderFactory, ConfigChangedEventAware {

    private val providers = CopyOnWriteArrayList<ConfigProvider<*>>()

    init {
        eventManager.subscribe(this)
    }

    override fun <T : Any> raw(type: Class<T>): ConfigProvider<T> {
        val prefix = type.getAnnotation(ConfigPrefix::class.java)?.value ?: ""
        // One reader serves both data and probe, because a raw provider has no sources to refresh.
        val read = { instance(type.kotlin, prefix) }
        return Provider(read, read) {}
    }

    override fun <T : Any> build(sources: List<ConfigProvider<*>>, builder: (ConfigProviderFactory.Source) -> T): ConfigProvider<T> {
        // Here data builds from the sources' held data, while probe builds from their probes,
        // showing what a refresh would give without changing anything.
        return Provider({ builder(Source(sources.map { it.data })) }, { builder(Source(sources.map { it.probe() })) }) {
            sources.forEach { it.refresh() }
        }
    }

    override fun onConfigChanged(event: ConfigChangedEvent) {
    }

    override fun onRefreshEvent() {
        providers.forEach { it.refresh() }
    }

    private fun <T : Any> instance(type: KClass<T>, key: String): T {
        val constructor = type.primaryConstructor!!
        return constructor.callBy(constructor.parameters.associateWith {
            // With prefix app, parameter server becomes app.server, and its host becomes
            // app.server.host.
            value(it.type, if (key.isEmpty()) it.name!! else "$key.${it.name}")
        })
    }

    private fun value(type: KType, key: String): Any? {
        val text = contextProvider.context[key]
        // A nullable nested class with no map keys under it reads as null. Any key under it, such
        // as app.fallback.port alone, makes it be built, and it then fails on its missing host.
        val value = when (val kClass = type.classifier as KClass<*>) {
            String::class -> text
            Int::class -> text?.let { it.toIntOrNull() ?: throw ConfigurarioException("Config '$key' is not an Int: $it") }
            // toBooleanStrictOrNull accepts only true or false, and it is case-sensitive.
            Boolean::class -> text?.let { it.toBooleanStrictOrNull() ?: throw ConfigurarioException("Config '$key' is not a Boolean: $it") }
            // Map entries come only from the map keys, and each is read as the second type
            // argument; for example, app.users.ann.host gives the entry ann.
            Map::class -> mapKeys(key).associateWith { value(type.arguments[1].type!!, "$key.$it") }
            else -> if (type.isMarkedNullable && mapKeys(key).isEmpty()) null else instance(kClass, key)
        }
        return value ?: if (type.isMarkedNullable) null else throw ConfigurarioException("Config '$key' is missing")
    }

    /**
     * The distinct next segments of the map keys under the given key.
     */
    private fun mapKeys(key: String): Set<String> {
        // The dot after key keeps app.users from matching app.usersX, and app.users.ann.host gives
        // ann.
        return contextProvider.context.mapKeys.filter { it.startsWith("$key.") }
            .map { it.removePrefix("$key.").substringBefore('.') }.toSet()
    }

    private class Source(private val data: List<Any?>) : ConfigProviderFactory.Source {
        override fun <X> get(type: Class<X>): X = type.cast(data.first { type.isInstance(it) })
    }

    private inner class Provider<T : Any>(
        private val read: () -> T,
        private val readAfresh: () -> T,
        private val refreshSources: () -> Unit
    ) : ConfigProvider<T> {

        /**
         * Volatile, so getData on other threads sees the data that a refresh set.
         */
        @Volatile
        private var data: T = read()

        init {
            providers += this
        }

        override fun getData(): T = data

        override fun probe(): T = readAfresh()

        override fun refresh() {
            refreshSources()
            val current = read()
            // Compared with equals, so an unchanged data class fires nothing.
            if (current != data) {
                val previous = data
                data = current
                eventManager.fire(ConfigChangedEvent(previous, current))
            }
        }
    }
}
