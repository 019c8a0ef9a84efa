/*
 * Tests the package's main and process functions by their printed output and error messages.
 */
package tech.solritia.oss.common

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class SampleTest {

    @Test
    fun `main prints the codes of abcd and their sum`() {
        val stdout = System.out
        // System.out is swapped for a buffer so the printed lines can be compared.
        val out = ByteArrayOutputStream().also { System.setOut(PrintStream(it)) }
        main()
        System.setOut(stdout)
        // The final newline leaves an empty last element, which dropLast removes. The last
        // expected line, 394, is 97+98+99+100.
        assertEquals(listOf("97", "98", "99", "100", "394"), out.toString().lines().dropLast(1))
    }

    @Test
    fun `process rejects null and fails on the null return value`() {
        assertEquals("bla-bla, bad parameter", assertThrows<IllegalArgumentException> { process(null) }.message)
        // A non-null argument still fails, with the second message.
        assertEquals("bla-bla, bad return value", assertThrows<IllegalArgumentException> { process(1) }.message)
    }
}
