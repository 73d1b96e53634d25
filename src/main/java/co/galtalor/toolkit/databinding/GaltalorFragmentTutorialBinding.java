/*
 * Wraps the galtalor_fragment_tutorial layout: a ConstraintLayout root with a toolbar and its
 * title, a ViewPager2, a CircleIndicator and a continue button. inflate builds the layout and
 * hands it to bind, and bind can also wrap a tree built elsewhere. bind finds the five views in a
 * fixed order and throws, naming the first that is missing. Unlike the camel-case ids in this
 * package's other bindings, its ids use underscores.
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

/**
 * Every public field is non-null once bind has returned.
 */
public final class GaltalorFragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton galtalorTutorialContinueButton;

  /**
   * A CircleIndicator from a separate package; this binding only finds it and does not link it to
   * the view pager.
   */
  @NonNull
  public final CircleIndicator galtalorTutorialIndicator;

  @NonNull
  public final Toolbar galtalorTutorialToolbar;

  @NonNull
  public final AppCompatTextView galtalorTutorialToolbarTitle;

  /**
   * Found by id like the others; nothing here sets an adapter or page.
   */
  @NonNull
  public final ViewPager2 galtalorTutorialViewPager;

  private GaltalorFragmentTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton galtalorTutorialContinueButton,
      @NonNull CircleIndicator galtalorTutorialIndicator, @NonNull Toolbar galtalorTutorialToolbar,
      @NonNull AppCompatTextView galtalorTutorialToolbarTitle,
      @NonNull ViewPager2 galtalorTutorialViewPager) {
    this.rootView = rootView;
    this.galtalorTutorialContinueButton = galtalorTutorialContinueButton;
    this.galtalorTutorialIndicator = galtalorTutorialIndicator;
    this.galtalorTutorialToolbar = galtalorTutorialToolbar;
    this.galtalorTutorialToolbarTitle = galtalorTutorialToolbarTitle;
    this.galtalorTutorialViewPager = galtalorTutorialViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltalorFragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltalorFragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the tutorial's root, which bind needs; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.galtalor_fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltalorFragmentTutorialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookups go button, indicator, toolbar, toolbar title, view pager; with both toolbar views
    // missing, the message names galtalor_tutorial_toolbar.
    missingId: {
      // The ids here are underscore names such as galtalor_tutorial_continue_button, so renaming a
      // field does not rename its id.
      id = R.id.galtalor_tutorial_continue_button;
      AppCompatButton galtalorTutorialContinueButton = rootView.findViewById(id);
      if (galtalorTutorialContinueButton == null) {
        break missingId;
      }

      id = R.id.galtalor_tutorial_indicator;
      CircleIndicator galtalorTutorialIndicator = rootView.findViewById(id);
      if (galtalorTutorialIndicator == null) {
        break missingId;
      }

      id = R.id.galtalor_tutorial_toolbar;
      Toolbar galtalorTutorialToolbar = rootView.findViewById(id);
      if (galtalorTutorialToolbar == null) {
        break missingId;
      }

      id = R.id.galtalor_tutorial_toolbar_title;
      AppCompatTextView galtalorTutorialToolbarTitle = rootView.findViewById(id);
      if (galtalorTutorialToolbarTitle == null) {
        break missingId;
      }

      // The view pager is checked last, so its absence is reported only if the four views before
      // it were found.
      id = R.id.galtalor_tutorial_view_pager;
      ViewPager2 galtalorTutorialViewPager = rootView.findViewById(id);
      if (galtalorTutorialViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all five lookups
      // succeed.
      return new GaltalorFragmentTutorialBinding((ConstraintLayout) rootView,
          galtalorTutorialContinueButton, galtalorTutorialIndicator, galtalorTutorialToolbar,
          galtalorTutorialToolbarTitle, galtalorTutorialViewPager);
    }
    // For a missing indicator, id is R.id.galtalor_tutorial_indicator here and the message ends
    // with its underscore name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
