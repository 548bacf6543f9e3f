/*
 * Declares a single nullable, read-write token property that implementers store and return.
 */
package nl.selvilin.api

interface JWTHandler {
    var token: String?
}
