/*
 * Tests the template form of ask through EchoLlm.
 */
package tech.solritia.oss.mentalmate.llm

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class LlmTest {

    @Test
    fun `ask expands the template and fails on a missing variable`() {
        // The value of name is itself a placeholder, yet it stays literal, since inserted text is
        // not expanded again.
        assertEquals("Hello, \${n}! 3", EchoLlm().ask("Hello, \${name}! \${n}", mapOf("name" to "\${n}", "n" to 3)))
        assertThrows<IllegalArgumentException> { EchoLlm().ask("Hello, \${name}!", mapOf("n" to 3)) }
    }
}
