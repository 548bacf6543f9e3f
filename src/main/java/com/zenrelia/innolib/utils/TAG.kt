/*
 * Adds a TAG property to every object, returning the simple name of its runtime class.
 */
package com.zenrelia.innolib.utils

val Any.TAG: String
    get() = this::class.java.simpleName
