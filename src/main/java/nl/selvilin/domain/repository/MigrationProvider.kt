/*
 * Marker interface with no members; MigrationRepository implements it.
 */
package nl.selvilin.domain.repository

interface MigrationProvider
