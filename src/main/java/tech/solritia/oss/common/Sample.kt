/*
 * Rejects a null Int in process and passes the rest to process2. main prints each character code
 * of "abcd" on its own line, then process3 prints the sum of those codes.
 */
package tech.solritia.oss.common

fun process(i: Int?): Int {
    if (i == null) {
        throw IllegalArgumentException("bla-bla, bad parameter")
    }

    // A null from process2 becomes an IllegalArgumentException, so process returns only non-null
    // Ints.
    return process2(i) ?: throw IllegalArgumentException("bla-bla, bad return value")
}

fun process2(i: Int): Int? {
    return null;
}

fun process3(input: Collection<String>) {
    val chars: List<Char> = input.flatMap { it.toCharArray().toList() }
    val codes: List<Int> = chars.map { it.code }
    // Empty input prints 0; ["ab", "cd"] gives 97+98+99+100 = 394. Int addition wraps on overflow.
    val sumOfCodes: Int = codes.fold(0) { acc, i -> acc + i }
    println(sumOfCodes)
}

fun main() {
    "abcd".toCharArray().forEach { println(it.code) }
    process3(listOf("ab", "cd"))
}
