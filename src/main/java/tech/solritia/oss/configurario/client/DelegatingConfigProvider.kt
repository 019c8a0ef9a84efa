package tech.solritia.oss.configurario.client

/**
 * Hands getData, refresh and probe to the given provider.
 */
open class DelegatingConfigProvider<T>(delegate: ConfigProvider<T>) : ConfigProvider<T> by delegate
