/*
 * Marker interface with no members; TriageRepository implements it.
 */
package nl.selvilin.domain.repository

interface TriageProvider
