/*
 * Wraps a key lookup and a set of map keys. The builder sets the map keys, which default to none,
 * and each get calls the lookup anew, so a changed source shows on the next read.
 */
package tech.solritia.oss.configurario.client.context

/**
 * Answers each key's value through the lookup at every read; the map keys tell which entries a
 * map-typed config has.
 */
class Context private constructor(private val lookup: (String) -> String?, val mapKeys: Set<String>) {

    operator fun get(key: String): String? = lookup(key)

    class Builder(private val lookup: (String) -> String?) {

        private var mapKeys: Set<String> = emptySet()

        fun withMapKeys(keys: Set<String>) = apply { mapKeys = keys }

        fun build() = Context(lookup, mapKeys)
    }

    companion object {
        fun builder(lookup: (String) -> String?) = Builder(lookup)
    }
}
