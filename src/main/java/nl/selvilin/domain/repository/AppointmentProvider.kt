/*
 * Marker interface with no members; AppointmentRepository implements it.
 */
package nl.selvilin.domain.repository

interface AppointmentProvider
