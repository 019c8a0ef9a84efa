package tech.solritia.oss.mentalmate.util.string

object StringTemplateUtil {

    /**
     * Captures the text up to the first closing brace, so ${a}b} names a and leaves b} as text.
     */
    private val placeholder = Regex("""\$\{([^}]*)}""")

    /**
     * Replaces each `${name}` of the template with that variable's value, taken as it is.
     *
     * @throws IllegalArgumentException    when a placeholder has no variable
     */
    fun expand(template: String, variables: Map<String, Any?>): String {
        return placeholder.replace(template) {
            val name = it.groupValues[1]
            // The check tests key presence, so a key mapped to null passes and is written as null.
            // Inserted values are not scanned again.
            require(name in variables) { "No variable for placeholder '$name'" }
            variables[name].toString()
        }
    }
}
