/*
 * Inflates the custom in-app review dialog layout and keeps direct references to its close button,
 * description text, and negative and positive buttons. Each view is looked up once by id when the
 * binding is constructed.
 */
package nl.selvilin.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import nl.selvilin.ui.R;

/**
 * The binding view binding generates for res/layout/dialog_custom_in_app_review.xml.
 */
public final class DialogCustomInAppReviewBinding implements ViewBinding {
    private final View rootView;
    public final ImageButton closeButton;
    public final TextView dialogDescription;
    public final Button negativeButton;
    public final Button positiveButton;

    private DialogCustomInAppReviewBinding(View rootView) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.close_button);
        dialogDescription = rootView.findViewById(R.id.dialog_description);
        negativeButton = rootView.findViewById(R.id.negative_button);
        positiveButton = rootView.findViewById(R.id.positive_button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogCustomInAppReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_custom_in_app_review, parent, attachToParent);
        // When attachToParent is true, inflate returns the parent, so the layout's root is taken
        // as the parent's last child; for example, with two existing children it sits at index 2.
        // In that case the parent must not be null.
        return new DialogCustomInAppReviewBinding(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }
}
