/*
 * Binds the fragment_basket layout: a ConstraintLayout root whose fourteen required children
 * include a coupon field, a RecyclerView, sum and discount rows and texts, a progress bar and an
 * anchor view. The inflate overloads produce the root and hand it to bind. bind looks up the
 * children in one fixed order and either builds a fully populated instance through the private
 * constructor or throws for the first child it cannot find. Fields never change after
 * construction, so a binding stays tied to the one view tree it was built from.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

public final class FragmentBasketBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCoupon;

  @NonNull
  public final RecyclerView itemsRV;

  @NonNull
  public final LinearLayout llAllSum;

  @NonNull
  public final LinearLayout llBtnPay;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llSum;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlBtnCoupon;

  @NonNull
  public final TextView textAllSum;

  @NonNull
  public final TextView textBtnCoupon;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textSum;

  /**
   * Typed as plain View, so bind accepts any view class carrying this ID.
   */
  @NonNull
  public final View viewAnchor;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private FragmentBasketBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCoupon,
      @NonNull RecyclerView itemsRV, @NonNull LinearLayout llAllSum,
      @NonNull LinearLayout llBtnPay, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llSum, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlBtnCoupon, @NonNull TextView textAllSum,
      @NonNull TextView textBtnCoupon, @NonNull TextView textDiscount, @NonNull TextView textSum,
      @NonNull View viewAnchor) {
    this.rootView = rootView;
    this.etCoupon = etCoupon;
    this.itemsRV = itemsRV;
    this.llAllSum = llAllSum;
    this.llBtnPay = llBtnPay;
    this.llCoupon = llCoupon;
    this.llDiscount = llDiscount;
    this.llSum = llSum;
    this.progress = progress;
    this.rlBtnCoupon = rlBtnCoupon;
    this.textAllSum = textAllSum;
    this.textBtnCoupon = textBtnCoupon;
    this.textDiscount = textDiscount;
    this.textSum = textSum;
    this.viewAnchor = viewAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout parameters, and attachToParent stays false
    // so addView is never called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so it returns the layout's own root rather than the
    // parent; the check below attaches it when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a null result breaks out with id naming
    // that view. Example: if et_coupon and itemsRV are found but ll_all_sum is not, id is
    // R.id.ll_all_sum at the break and none of the eleven later lookups run.
    missingId: {
      id = R.id.et_coupon;
      EditText etCoupon = ViewBindings.findChildViewById(rootView, id);
      if (etCoupon == null) {
        break missingId;
      }

      id = R.id.itemsRV;
      RecyclerView itemsRV = ViewBindings.findChildViewById(rootView, id);
      if (itemsRV == null) {
        break missingId;
      }

      id = R.id.ll_all_sum;
      LinearLayout llAllSum = ViewBindings.findChildViewById(rootView, id);
      if (llAllSum == null) {
        break missingId;
      }

      id = R.id.ll_btn_pay;
      LinearLayout llBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (llBtnPay == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_sum;
      LinearLayout llSum = ViewBindings.findChildViewById(rootView, id);
      if (llSum == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_btn_coupon;
      RelativeLayout rlBtnCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnCoupon == null) {
        break missingId;
      }

      id = R.id.text_all_sum;
      TextView textAllSum = ViewBindings.findChildViewById(rootView, id);
      if (textAllSum == null) {
        break missingId;
      }

      id = R.id.text_btn_coupon;
      TextView textBtnCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textBtnCoupon == null) {
        break missingId;
      }

      id = R.id.text_discount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.text_sum;
      TextView textSum = ViewBindings.findChildViewById(rootView, id);
      if (textSum == null) {
        break missingId;
      }

      id = R.id.view_anchor;
      View viewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchor == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentBasketBinding((ConstraintLayout) rootView, etCoupon, itemsRV, llAllSum,
          llBtnPay, llCoupon, llDiscount, llSum, progress, rlBtnCoupon, textAllSum, textBtnCoupon,
          textDiscount, textSum, viewAnchor);
    }
    // getResourceName converts the numeric ID into its package:id/name form for the message, so
    // the exception names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
