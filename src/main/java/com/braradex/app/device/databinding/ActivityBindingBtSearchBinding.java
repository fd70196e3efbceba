/*
 * Binds the fourteen views of the activity_binding_bt_search layout, including a RippleView and an
 * inner ConstraintLayout, to public final fields. inflate creates the layout detached, adds it to
 * a parent if asked, and passes the root to bind. bind searches for each ID in a fixed order and
 * either returns a complete instance or throws with the first absent ID. The IDs mix camelCase and
 * snake_case names, and each lookup must match the layout's spelling exactly.
 */
package com.braradex.app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.braradex.app.device.R;
import com.braradex.app.device.view.RippleView;
import com.braradex.core.ui.widget.SettingBar;
import com.lihang.ShadowLayout;

public final class ActivityBindingBtSearchBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addPermissionsTip;

  @NonNull
  public final ShadowLayout btDevicesContainer;

  @NonNull
  public final AppCompatAutoCompleteTextView btDevicesName;

  @NonNull
  public final AppCompatImageView btTipImage;

  @NonNull
  public final AppCompatTextView btTipTitle;

  @NonNull
  public final ShadowLayout permissionsContainer;

  @NonNull
  public final SettingBar permissionsItemBt;

  @NonNull
  public final SettingBar permissionsItemLocation;

  @NonNull
  public final TextView permissionsTipTitle;

  @NonNull
  public final AppCompatImageView rippleCenterIcon;

  @NonNull
  public final RippleView rippleView;

  /**
   * Has the same class as the root field but is a separate view found by ID beneath the root, not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout rippleViewBox;

  @NonNull
  public final AppCompatTextView startAdd;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so the only way to obtain an instance is through bind, after every view has been
   * found.
   */
  private ActivityBindingBtSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addPermissionsTip, @NonNull ShadowLayout btDevicesContainer,
      @NonNull AppCompatAutoCompleteTextView btDevicesName, @NonNull AppCompatImageView btTipImage,
      @NonNull AppCompatTextView btTipTitle, @NonNull ShadowLayout permissionsContainer,
      @NonNull SettingBar permissionsItemBt, @NonNull SettingBar permissionsItemLocation,
      @NonNull TextView permissionsTipTitle, @NonNull AppCompatImageView rippleCenterIcon,
      @NonNull RippleView rippleView, @NonNull ConstraintLayout rippleViewBox,
      @NonNull AppCompatTextView startAdd, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addPermissionsTip = addPermissionsTip;
    this.btDevicesContainer = btDevicesContainer;
    this.btDevicesName = btDevicesName;
    this.btTipImage = btTipImage;
    this.btTipTitle = btTipTitle;
    this.permissionsContainer = permissionsContainer;
    this.permissionsItemBt = permissionsItemBt;
    this.permissionsItemLocation = permissionsItemLocation;
    this.permissionsTipTitle = permissionsTipTitle;
    this.rippleCenterIcon = rippleCenterIcon;
    this.rippleView = rippleView;
    this.rippleViewBox = rippleViewBox;
    this.startAdd = startAdd;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingBtSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no layout parameters until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingBtSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachToRoot false keeps the return value as the
    // inflated root, which bind then casts.
    View root = inflater.inflate(R.layout.activity_binding_bt_search, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingBtSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // A null result at any step breaks out of this block with id holding that step's ID. Later IDs
    // are not looked up, so only one missing view is reported even when several are absent.
    missingId: {
      id = R.id.addPermissionsTip;
      LinearLayout addPermissionsTip = ViewBindings.findChildViewById(rootView, id);
      if (addPermissionsTip == null) {
        break missingId;
      }

      id = R.id.btDevicesContainer;
      ShadowLayout btDevicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (btDevicesContainer == null) {
        break missingId;
      }

      id = R.id.btDevicesName;
      // The found view is assigned straight to AppCompatAutoCompleteTextView, so a view of another
      // class with this ID throws ClassCastException rather than taking the missing-view path.
      AppCompatAutoCompleteTextView btDevicesName = ViewBindings.findChildViewById(rootView, id);
      if (btDevicesName == null) {
        break missingId;
      }

      id = R.id.btTipImage;
      AppCompatImageView btTipImage = ViewBindings.findChildViewById(rootView, id);
      if (btTipImage == null) {
        break missingId;
      }

      id = R.id.btTipTitle;
      AppCompatTextView btTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (btTipTitle == null) {
        break missingId;
      }

      id = R.id.permissionsContainer;
      ShadowLayout permissionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionsContainer == null) {
        break missingId;
      }

      // This snake_case ID sits beside camelCase ones. Renaming it in the layout without updating
      // this line makes the lookup return null and bind throw.
      id = R.id.permissions_item_bt;
      SettingBar permissionsItemBt = ViewBindings.findChildViewById(rootView, id);
      if (permissionsItemBt == null) {
        break missingId;
      }

      id = R.id.permissions_item_location;
      SettingBar permissionsItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (permissionsItemLocation == null) {
        break missingId;
      }

      id = R.id.permissionsTipTitle;
      TextView permissionsTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionsTipTitle == null) {
        break missingId;
      }

      id = R.id.ripple_center_icon;
      AppCompatImageView rippleCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (rippleCenterIcon == null) {
        break missingId;
      }

      id = R.id.ripple_view;
      // RippleView is a class from this app's view package; the view with this ID must be that
      // class or a subclass for the assignment to work.
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.ripple_view_box;
      // ripple_center_icon and ripple_view are looked up from rootView, not from this container,
      // so they are found wherever they sit in the tree.
      ConstraintLayout rippleViewBox = ViewBindings.findChildViewById(rootView, id);
      if (rippleViewBox == null) {
        break missingId;
      }

      id = R.id.startAdd;
      AppCompatTextView startAdd = ViewBindings.findChildViewById(rootView, id);
      if (startAdd == null) {
        break missingId;
      }

      // The titleBar ID comes from the core common module's R class, so the layout must use that
      // shared ID and not a local one.
      id = com.braradex.core.common.R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root element must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityBindingBtSearchBinding((ConstraintLayout) rootView, addPermissionsTip,
          btDevicesContainer, btDevicesName, btTipImage, btTipTitle, permissionsContainer,
          permissionsItemBt, permissionsItemLocation, permissionsTipTitle, rippleCenterIcon,
          rippleView, rippleViewBox, startAdd, titleBar);
    }
    // The numeric ID is converted to its resource name so the message shows the entry name, such
    // as the one for btTipImage, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
