package tech.solritia.oss.mentalmate.llm

import tech.solritia.oss.mentalmate.util.string.StringTemplateUtil

/**
 * Facade to the real LLM (large language model).
 */
interface Llm {

    fun ask(prompt: String): String

    /**
     * Implementations need only ask(prompt); this expands the template before delegating.
     */
    fun ask(promptTemplate: String, variables: Map<String, Any?>): String {
        return ask(StringTemplateUtil.expand(promptTemplate, variables))
    }
}
