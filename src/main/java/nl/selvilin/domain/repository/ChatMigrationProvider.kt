/*
 * Marker interface with no members; ChatMigrationRepository implements it.
 */
package nl.selvilin.domain.repository

interface ChatMigrationProvider
