/*
 * Read-only value pairing a string with an integer, compared by both.
 */
package tech.solritia.oss.common

data class MyData(val p1: String, val p2: Int)
