package nl.selvilin.api.model.chat

/**
 * The keys of an action's context as the API sends them.
 */
enum class ActionParameters(val key: String) {
    IS_ENABLED("isEnabled"),
    APPOINTMENT_ID("appointmentId"),
    VIDEO_URL("videoUrl"),
    ACTION_TEXT("actionText"),
    VIDEO_APPOINTMENT_DATE("videoAppointmentDate"),
    SURVEY_URL("surveyUrl"),
    MEDICAL_AREA("medicalArea"),
    DOCUMENT_URL("documentUrl");

    companion object {
        fun fromString(key: String): ActionParameters? = entries.find { it.key == key }
    }
}
