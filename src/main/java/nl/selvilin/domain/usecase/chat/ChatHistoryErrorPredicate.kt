/*
 * Reports each tested error through AppCenterUtils, then returns true, so every error passes.
 */
package nl.selvilin.domain.usecase.chat

import com.zenrelia.innolib.utils.AppCenterUtils

import io.reactivex.rxjava3.functions.Predicate

object ChatHistoryErrorPredicate : Predicate<Throwable> {
    override fun test(error: Throwable): Boolean {
        AppCenterUtils.reportException(error)
        return true
    }
}
