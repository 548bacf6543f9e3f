/*
 * Form field requirements. Each nested data class pairs an initial value with a required flag.
 * Some also carry limits: numeric bounds for numbers, age bounds for birth dates.
 */
package nl.selvilin.ui.views.profileform

import nl.selvilin.ui.onboarding.model.Gender

interface ValueRequirement {
    /**
     * Each subtype narrows this Any? to its own type, such as String, Int?, Gender? or Boolean?.
     */
    val initialValue: Any?

    data class StringRequirement(
        override val initialValue: String,
        val required: Boolean,
    ) : ValueRequirement

    /**
     * minValue and maxValue are the numeric bounds for this field.
     */
    data class NumberRequirement(
        override val initialValue: Int?,
        val required: Boolean,
        val minValue: Int,
        val maxValue: Int,
    ) : ValueRequirement

    data class GenderRequirement(
        override val initialValue: Gender?,
        val required: Boolean,
    ) : ValueRequirement

    data class BooleanRequirement(
        override val initialValue: Boolean?,
        val required: Boolean,
    ) : ValueRequirement

    /**
     * The initial birth date is kept as a String. Its limits, minAge and maxAge, are ages rather
     * than dates.
     */
    data class BirthDateRequirement(
        override val initialValue: String,
        val required: Boolean,
        val minAge: Int,
        val maxAge: Int,
    ) : ValueRequirement
}
