/*
 * Wraps fetching and deleting the Firebase Messaging push token in lazy RxJava types, so nothing
 * reaches Firebase until subscription. An IllegalStateException from
 * FirebaseMessaging.getInstance() is reported to AppCenterUtils.
 */
package nl.selvilin.util

import com.google.firebase.messaging.FirebaseMessaging
import com.zenrelia.innolib.utils.AppCenterUtils
import com.zenrelia.innolib.utils.TAG
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

object FirebaseUtils {

    @JvmStatic
    fun getFirebaseToken(): Single<String> {
        return Single.create<String> { emitter ->
            try {
                val task = FirebaseMessaging.getInstance().token
                // A null token becomes an error, so subscribers get either a non-null String or a
                // failure.
                task.addOnSuccessListener { firebaseToken: String? ->
                    if (firebaseToken != null) {
                        emitter.onSuccess(firebaseToken)
                    } else {
                        emitter.onError(Throwable("Failed when getting Firebase Messaging token"))
                    }
                }
                task.addOnFailureListener(emitter::onError)
            } catch (e: IllegalStateException) {
                AppCenterUtils.reportException(e, "Failed when getting Firebase Messaging token")
                emitter.onError(e)
            }
        }
    }

    @JvmStatic
    fun removeFirebaseToken(): Completable {
        // Completes as soon as deleteToken() hands back its task, not when deletion finishes. A
        // caught IllegalStateException is reported, and the Completable still completes.
        return Completable.fromCallable {
            try {
                FirebaseMessaging.getInstance().deleteToken()
                    .addOnSuccessListener { TAG }
            } catch (e: IllegalStateException) {
                AppCenterUtils.reportException(e, "Failed when deleting Firebase Messaging token")
            }
        }
    }

}
