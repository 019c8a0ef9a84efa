/*
 * Registers a Jackson serializer and deserializer for KClass, so a mapper that registers this
 * module writes Typed::class as a string and reads it back. Being an object, one module instance
 * is shared by every mapper that registers it.
 */
package tech.solritia.oss.jackson

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.databind.ser.std.StdSerializer
import kotlin.reflect.KClass

/**
 * Writes a KClass as its class name and reads it back.
 */
object KClassModule : SimpleModule() {

    init {
        addSerializer(KClass::class.java, object : StdSerializer<KClass<*>>(KClass::class.java) {
            override fun serialize(value: KClass<*>, gen: JsonGenerator, provider: SerializerProvider) {
                // Class.getName gives the binary name, so a nested class is written with a dollar
                // sign before its simple name.
                gen.writeString(value.java.name)
            }
        })
        addDeserializer(KClass::class.java, object : StdDeserializer<KClass<*>>(KClass::class.java) {
            override fun deserialize(p: JsonParser, ctxt: DeserializationContext): KClass<*> {
                // Class.forName loads and initializes the named class, and it throws
                // ClassNotFoundException for an unknown name.
                return Class.forName(p.valueAsString).kotlin
            }
        })
    }
}
