package tech.solritia.oss.mentalmate.util.string

import org.springframework.util.PropertyPlaceholderHelper

object StringTemplateUtil {

    private val helper = PropertyPlaceholderHelper("\${", "}", null, null, false)

    /**
     * Replaces each `${name}` of the template with that variable's value.
     *
     * @throws IllegalArgumentException    when a placeholder has no variable
     */
    fun expand(template: String, variables: Map<String, Any?>): String {
        return helper.replacePlaceholders(template) { if (it in variables) variables[it].toString() else null }
    }
}
