/*
 * Binds R.layout.activity_tutorial_digital to typed final fields. inflate produces the view tree,
 * and bind resolves six children by id in a fixed order. The first missing child stops the build
 * with a NullPointerException naming its id. The root must be a ConstraintLayout, and getRoot()
 * returns it. bind only finds the pager, indicator, toolbar and text views; nothing in this file
 * links them together.
 */
package co.galtalor.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.galtalor.circleindicator.CircleIndicator;
import co.galtalor.toolkit.R;

public final class ActivityTutorialDigitalBinding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind, returned unchanged by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDigitalContinue;

  /**
   * Found by id only; bind does not attach it to the view pager.
   */
  @NonNull
  public final CircleIndicator galtalorTutorialDigitalIndicator;

  @NonNull
  public final Toolbar galtalorTutorialDigitalToolbar;

  @NonNull
  public final ViewPager2 galtalorTutorialDigitalViewPager;

  @NonNull
  public final AppCompatTextView galtalorTutorialToolbarSkip;

  @NonNull
  public final AppCompatTextView galtalorTutorialToolbarTitle;

  /**
   * Only bind calls this, and it does so after all six lookups have succeeded, so no field is
   * null.
   */
  private ActivityTutorialDigitalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDigitalContinue,
      @NonNull CircleIndicator galtalorTutorialDigitalIndicator,
      @NonNull Toolbar galtalorTutorialDigitalToolbar,
      @NonNull ViewPager2 galtalorTutorialDigitalViewPager,
      @NonNull AppCompatTextView galtalorTutorialToolbarSkip,
      @NonNull AppCompatTextView galtalorTutorialToolbarTitle) {
    this.rootView = rootView;
    this.btnDigitalContinue = btnDigitalContinue;
    this.galtalorTutorialDigitalIndicator = galtalorTutorialDigitalIndicator;
    this.galtalorTutorialDigitalToolbar = galtalorTutorialDigitalToolbar;
    this.galtalorTutorialDigitalViewPager = galtalorTutorialDigitalViewPager;
    this.galtalorTutorialToolbarSkip = galtalorTutorialToolbarSkip;
    this.galtalorTutorialToolbarTitle = galtalorTutorialToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the XML root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params without
    // adding it. The addView below does the adding, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tutorial_digital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is what gets bound, attached or not.
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialDigitalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Order matters only for the error: with several views absent, the first one in this
      // sequence is the one reported.
      id = R.id.btn_digital_continue;
      AppCompatButton btnDigitalContinue = rootView.findViewById(id);
      if (btnDigitalContinue == null) {
        break missingId;
      }

      id = R.id.galtalor_tutorial_digital_indicator;
      CircleIndicator galtalorTutorialDigitalIndicator = rootView.findViewById(id);
      if (galtalorTutorialDigitalIndicator == null) {
        break missingId;
      }

      id = R.id.galtalor_tutorial_digital_toolbar;
      Toolbar galtalorTutorialDigitalToolbar = rootView.findViewById(id);
      if (galtalorTutorialDigitalToolbar == null) {
        break missingId;
      }

      id = R.id.galtalor_tutorial_digital_view_pager;
      ViewPager2 galtalorTutorialDigitalViewPager = rootView.findViewById(id);
      if (galtalorTutorialDigitalViewPager == null) {
        break missingId;
      }

      // The skip and title views are looked up from the activity root by their own ids, not
      // through the toolbar.
      id = R.id.galtalor_tutorial_toolbar_skip;
      AppCompatTextView galtalorTutorialToolbarSkip = rootView.findViewById(id);
      if (galtalorTutorialToolbarSkip == null) {
        break missingId;
      }

      id = R.id.galtalor_tutorial_toolbar_title;
      AppCompatTextView galtalorTutorialToolbarTitle = rootView.findViewById(id);
      if (galtalorTutorialToolbarTitle == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityTutorialDigitalBinding((ConstraintLayout) rootView, btnDigitalContinue,
          galtalorTutorialDigitalIndicator, galtalorTutorialDigitalToolbar,
          galtalorTutorialDigitalViewPager, galtalorTutorialToolbarSkip, galtalorTutorialToolbarTitle);
    }
    // id still holds the failed lookup; for example, if only the view pager is missing, the
    // message names galtalor_tutorial_digital_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
