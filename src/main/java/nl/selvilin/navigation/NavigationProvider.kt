/*
 * Marker interface with no members; NavigationRepository implements it.
 */
package nl.selvilin.navigation

interface NavigationProvider
