/*
 * Implements NavigationProvider, and since that interface has no members, nothing is overridden.
 */
package nl.selvilin.navigation

class NavigationRepository : NavigationProvider
