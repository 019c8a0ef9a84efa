/*
 * Declares how config providers are made: raw reads one annotated class, and build derives a value
 * from several providers. The builder picks each input by type, so the order of the sources
 * decides which one wins when two share a type.
 */
package tech.solritia.oss.configurario.client.factory

import tech.solritia.oss.configurario.client.ConfigProvider

interface ConfigProviderFactory {

    /**
     * Reads the given class from the context, under its [ConfigPrefix][tech.solritia.oss.configurario.client.ConfigPrefix].
     */
    fun <T : Any> raw(type: Class<T>): ConfigProvider<T>

    /**
     * Combines the data of the given sources into one config.
     */
    fun <T : Any> build(sources: List<ConfigProvider<*>>, builder: (Source) -> T): ConfigProvider<T>

    interface Source {

        /**
         * @return    the data of the first source whose data is of the given type
         */
        fun <X> get(type: Class<X>): X
    }
}
