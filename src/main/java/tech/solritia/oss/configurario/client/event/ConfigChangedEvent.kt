/*
 * Carries one provider's previous and current data, both untyped, to change listeners.
 */
package tech.solritia.oss.configurario.client.event

/**
 * Fired when one provider's data changes.
 */
class ConfigChangedEvent(private val previous: Any, private val current: Any) : GenericConfigChangedEvent<Any> {

    override fun getPrevious() = previous

    override fun getCurrent() = current
}
