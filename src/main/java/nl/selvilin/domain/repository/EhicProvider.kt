/*
 * Marker interface with no members; EhicRepository implements it.
 */
package nl.selvilin.domain.repository

interface EhicProvider
