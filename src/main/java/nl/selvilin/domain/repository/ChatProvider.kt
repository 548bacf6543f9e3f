/*
 * Marker interface with no members; ChatRepository implements it.
 */
package nl.selvilin.domain.repository

interface ChatProvider
