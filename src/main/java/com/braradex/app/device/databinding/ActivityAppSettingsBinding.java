/*
 * Holds direct references to the views of the activity_app_settings layout and builds them in one
 * of two ways. inflate creates the layout and hands its root to bind, while bind works on a view
 * tree the caller already has. bind looks up twelve child IDs in a fixed order and constructs the
 * object only once all of them are non-null, so a returned instance never has a null field.
 * getRoot returns the ConstraintLayout root that bind was given.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.braradex.app.device.R;
import com.braradex.core.ui.widget.SettingBar;
import com.lihang.ShadowLayout;

public final class ActivityAppSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout accountContent;

  @NonNull
  public final AppCompatTextView accountSettings;

  @NonNull
  public final ShadowLayout btnExitApp;

  @NonNull
  public final SettingBar itemAboutUs;

  @NonNull
  public final SettingBar itemAgree;

  @NonNull
  public final SettingBar itemChangePassword;

  @NonNull
  public final SettingBar itemLogReport;

  @NonNull
  public final SettingBar itemNotifySwitch;

  @NonNull
  public final SettingBar itemPolicy;

  @NonNull
  public final SettingBar itemSignOut;

  @NonNull
  public final AppCompatTextView otherSettings;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAppSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout accountContent, @NonNull AppCompatTextView accountSettings,
      @NonNull ShadowLayout btnExitApp, @NonNull SettingBar itemAboutUs,
      @NonNull SettingBar itemAgree, @NonNull SettingBar itemChangePassword,
      @NonNull SettingBar itemLogReport, @NonNull SettingBar itemNotifySwitch,
      @NonNull SettingBar itemPolicy, @NonNull SettingBar itemSignOut,
      @NonNull AppCompatTextView otherSettings, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.accountContent = accountContent;
    this.accountSettings = accountSettings;
    this.btnExitApp = btnExitApp;
    this.itemAboutUs = itemAboutUs;
    this.itemAgree = itemAgree;
    this.itemChangePassword = itemChangePassword;
    this.itemLogReport = itemLogReport;
    this.itemNotifySwitch = itemNotifySwitch;
    this.itemPolicy = itemPolicy;
    this.itemSignOut = itemSignOut;
    this.otherSettings = otherSettings;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, so
    // whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive the root's layout parameters from it.
    // attachToRoot is false, so the call returns the layout's own root rather than parent, and
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so passing attachToParent as true needs a non-null parent.
      parent.addView(root);
    }
    // Both inflate paths go through bind, so they fail the same way when the layout is incomplete.
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Every null lookup breaks to the end of this labelled block, with id still holding the ID
    // that failed. Example: if item_agree is absent, the lookups stop right after item_about_us
    // succeeds, id equals R.id.item_agree, and the later IDs are never searched.
    missingId: {
      id = R.id.account_content;
      // findChildViewById searches the views under rootView and returns null when the ID is
      // absent. The result is assigned to the declared type without a check, so a view of another
      // class fails with ClassCastException instead of null.
      ShadowLayout accountContent = ViewBindings.findChildViewById(rootView, id);
      if (accountContent == null) {
        break missingId;
      }

      id = R.id.account_settings;
      AppCompatTextView accountSettings = ViewBindings.findChildViewById(rootView, id);
      if (accountSettings == null) {
        break missingId;
      }

      id = R.id.btn_exit_app;
      ShadowLayout btnExitApp = ViewBindings.findChildViewById(rootView, id);
      if (btnExitApp == null) {
        break missingId;
      }

      id = R.id.item_about_us;
      SettingBar itemAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUs == null) {
        break missingId;
      }

      id = R.id.item_agree;
      SettingBar itemAgree = ViewBindings.findChildViewById(rootView, id);
      if (itemAgree == null) {
        break missingId;
      }

      id = R.id.item_change_password;
      SettingBar itemChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (itemChangePassword == null) {
        break missingId;
      }

      id = R.id.item_log_report;
      SettingBar itemLogReport = ViewBindings.findChildViewById(rootView, id);
      if (itemLogReport == null) {
        break missingId;
      }

      id = R.id.item_notify_switch;
      SettingBar itemNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemNotifySwitch == null) {
        break missingId;
      }

      id = R.id.item_policy;
      SettingBar itemPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemPolicy == null) {
        break missingId;
      }

      id = R.id.item_sign_out;
      SettingBar itemSignOut = ViewBindings.findChildViewById(rootView, id);
      if (itemSignOut == null) {
        break missingId;
      }

      id = R.id.other_settings;
      AppCompatTextView otherSettings = ViewBindings.findChildViewById(rootView, id);
      if (otherSettings == null) {
        break missingId;
      }

      // This ID comes from the core common module's R class rather than this module's, so the
      // layout must use that shared titleBar ID.
      id = com.braradex.core.common.R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here even after all twelve lookups succeed.
      return new ActivityAppSettingsBinding((ConstraintLayout) rootView, accountContent,
          accountSettings, btnExitApp, itemAboutUs, itemAgree, itemChangePassword, itemLogReport,
          itemNotifySwitch, itemPolicy, itemSignOut, otherSettings, titleBar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message names the first absent ID
    // in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
