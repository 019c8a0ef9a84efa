/*
 * Exposes a Context built once from the Spring Environment. It gathers every known property key
 * from the environment's property sources and pairs those keys with a lookup that resolves values
 * through the environment. Key gathering recurses into composite sources and reads names from
 * enumerable or map-backed sources, while other sources contribute no keys.
 */
package tech.solritia.oss.configurario.client.context

import org.springframework.core.env.CompositePropertySource
import org.springframework.core.env.EnumerablePropertySource
import org.springframework.core.env.Environment
import org.springframework.core.env.PropertySource
import org.springframework.core.env.StandardEnvironment
import org.springframework.core.env.get
import org.springframework.stereotype.Component

/**
 * Provides context bases on any string value located by any key provided by the given [environment][Environment].
 * The code considers properties from [property sources][org.springframework.core.env.PropertySource].
 */
@Component
class SpringContextProvider(private val environment: Environment) : ContextProvider {

    /**
     * Computed during construction, so properties added to the environment afterwards are not
     * reflected.
     */
    override val context = buildContext()

    private fun buildContext(): Context {
        val allKeys = getAllPropertyKeys(environment)
        return Context.builder { environment.get(it) }.withMapKeys(allKeys).build()
    }

    private fun getAllPropertyKeys(environment: Environment): Set<String> {
        // Only a StandardEnvironment has its property sources read here; any other Environment
        // yields no keys.
        if (environment !is StandardEnvironment) {
            return emptySet()
        }
        val propertySources = environment.propertySources
        return propertySources.flatMap {
            getAllPropertyKeys(it)
        }.toSet()
    }

    private fun getAllPropertyKeys(source: PropertySource<*>): Set<String> {
        return when {
            // Checked before the enumerable case so that nested sources are walked recursively.
            source is CompositePropertySource -> {
                source.propertySources.flatMap { getAllPropertyKeys(it) }.toSet()
            }
            source is EnumerablePropertySource<*> -> {
                source.propertyNames.toSet()
            }
            source.source is Map<*, *> -> {
                (source.source as Map<*, *>).keys.map { it.toString() }.toSet()
            }
            else -> emptySet()
        }
    }
}
