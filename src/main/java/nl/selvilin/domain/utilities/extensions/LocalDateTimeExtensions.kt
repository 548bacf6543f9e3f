/*
 * Reads the date-time in the system default zone and returns epoch milliseconds.
 */
package nl.selvilin.domain.utilities.extensions

import java.time.LocalDateTime
import java.time.ZoneId

fun LocalDateTime.toEpochMilli(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
