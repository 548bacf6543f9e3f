/*
 * Marker interface with no members; GeneralPracticeRepository implements it.
 */
package nl.selvilin.domain.repository

interface GeneralPracticeProvider
