/*
 * Names four profile form fields: name, gender, age and insurance.
 */
package nl.selvilin.config

enum class ProfileFormFields {
    NAME, GENDER, AGE, INSURANCE
}
