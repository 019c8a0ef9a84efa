// Stand-in for the real LLM service, which can't be had here: it answers with the prompt it was given.
package tech.solritia.oss.mentalmate.llm

import jakarta.inject.Named

@Named
class EchoLlm : Llm {
    override fun ask(prompt: String): String = prompt
}
