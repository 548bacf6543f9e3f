/*
 * Asks the user for feedback and, on a positive answer, starts the Google Play in-app review.
 * onViewCreated creates the ReviewManager, tracks the page, fills the description with the app
 * name and wires the three buttons. Close and negative only log an event and dismiss. The positive
 * path calls requestReviewFlow, passes the returned ReviewInfo to launchReviewFlow, and when that
 * finishes it logs, saves a timestamp, resets review state in the view model and dismisses.
 * reviewManager is lateinit, so the review methods can run only after onViewCreated.
 */
package nl.selvilin.ui.home.inappreview

import android.os.Bundle
import android.view.View
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.zenrelia.innolib.utils.AppCenterUtils
import nl.selvilin.analytics.PageName
import nl.selvilin.domain.analytics.EventKey
import nl.selvilin.ui.R
import nl.selvilin.ui.base.BaseDialogFragment
import nl.selvilin.ui.databinding.DialogCustomInAppReviewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomInAppReviewDialog : BaseDialogFragment<DialogCustomInAppReviewBinding>(
    DialogCustomInAppReviewBinding::inflate
) {

    val viewModel: CustomAppReviewViewModel by viewModel()

    lateinit var reviewManager: ReviewManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reviewManager = ReviewManagerFactory.create(requireContext())
        viewModel.trackPage(PageName.CUSTOM_REVIEW)
        val appName = getString(R.string.app_name)
        binding.dialogDescription.text = getString(R.string.feedback_popup_text, appName)
        initListeners()
    }

    fun initListeners() {
        binding.closeButton.setOnClickListener {
            viewModel.trackEvent(EventKey.CustomReviewPromptCancel)
            dismiss()
        }
        binding.negativeButton.setOnClickListener {
            viewModel.trackEvent(EventKey.CustomReviewPromptNegative)
            dismiss()
        }
        binding.positiveButton.setOnClickListener {
            viewModel.trackEvent(EventKey.CustomReviewPromptPositive)
            triggerPlayStoreReview()
        }
    }

    fun triggerPlayStoreReview() {
        val requestReviewFlow = reviewManager.requestReviewFlow()
        // The result arrives asynchronously, and the dialog stays open until the launch flow
        // completes.
        requestReviewFlow.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                showReviewDialog(request.result)
            } else {
                // On failure the exception is cast to ReviewException and only its message is
                // reported. Nothing is dismissed here, so the dialog stays visible.
                AppCenterUtils.reportException(Throwable((request.exception as ReviewException).message))
            }
        }
    }

    fun showReviewDialog(reviewInfo: ReviewInfo) {
        val flow = reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
        // A Task's complete listener fires on success and on failure, so the event, timestamp and
        // reset run after every finished launch.
        flow.addOnCompleteListener {
            viewModel.trackEvent(EventKey.InAppReviewPromptTriggered)
            viewModel.saveReviewTriggeredTimestamp()
            resetInAppReviewState()
            dismiss()
        }
    }

    fun resetInAppReviewState() {
        viewModel.resetLastInAppReviewTriggerTimestamp()
        viewModel.setVideoCallIsStarted(isStarted = false)
    }
}
