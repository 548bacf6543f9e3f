package nl.selvilin.api.utility

import nl.selvilin.PreferencesDao
import nl.selvilin.api.JWTHandler
import nl.selvilin.config.DataConfigProvider
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * On a 401 the token is cleared and the request is not retried: the user has to log in again.
 */
class Validator(
    private val jwtHandler: JWTHandler,
    private val preferencesDao: PreferencesDao,
    private val dataConfigProvider: DataConfigProvider
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        jwtHandler.token = null
        return null
    }
}
