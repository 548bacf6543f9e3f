/*
 * Marker interface with no members; ProfileRepository implements it.
 */
package nl.selvilin.domain.repository

interface ProfileProvider
