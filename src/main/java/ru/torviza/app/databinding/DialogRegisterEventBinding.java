/*
 * Binds the register-for-event dialog layout: a LinearLayout root with one text view and one web
 * view. inflate builds the layout and passes its root to bind, which finds both children by id
 * once and throws if either is absent.
 */
package ru.torviza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torviza.app.R;

/**
 * Holds the views of R.layout.dialog_register_event, each found once by bind.
 */
public final class DialogRegisterEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final WebView webView;

  private DialogRegisterEventBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.textView = textView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a false attach flag returns the inflated root itself, which bind needs; when
    // attachToParent is true the root is added to parent, which must not be null then.
    View root = inflater.inflate(R.layout.dialog_register_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast needs the layout's top view to be a
      // LinearLayout.
      return new DialogRegisterEventBinding((LinearLayout) rootView, textView, webView);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
