/*
 * Holds the two strings that UserAgentInterceptor joins with a slash into the User-Agent header.
 */
package com.zenrelia.innolib.data

data class UserAgentParameters(val labelCode: String, val appVersion: String)
