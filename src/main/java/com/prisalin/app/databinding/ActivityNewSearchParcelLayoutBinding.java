/*
 * Wraps the parcel-search screen layout, which holds a text input, history and date lists, an
 * empty-state area and a title bar. The inflate overloads build the layout and pass its root to
 * bind. bind can also be called directly on an existing root. bind looks up ten required ids in a
 * fixed order and builds the object only if each one is present. If an id is missing, it throws a
 * NullPointerException carrying that id's resource name.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ActivityNewSearchParcelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.con_show_history. It is typed as ConstraintLayout, so the view with that
   * id must be a ConstraintLayout for the assignment in bind to hold.
   */
  @NonNull
  public final ConstraintLayout showHistoryLayout;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ListView dateListView;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView titleSearchText;

  /**
   * Private and reached only from bind after all ten lookups returned non-null views, so no field
   * of an instance is null.
   */
  private ActivityNewSearchParcelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout showHistoryLayout, @NonNull EditText inputContent,
      @NonNull ImageView deleteIcon, @NonNull ImageView leftIcon,
      @NonNull LinearLayout emptyViewLayout, @NonNull LinearLayout titleLayout,
      @NonNull ListView dateListView, @NonNull RecyclerView historyRecyclerView,
      @NonNull TextView searchText, @NonNull TextView titleSearchText) {
    this.rootView = rootView;
    this.showHistoryLayout = showHistoryLayout;
    this.inputContent = inputContent;
    this.deleteIcon = deleteIcon;
    this.leftIcon = leftIcon;
    this.emptyViewLayout = emptyViewLayout;
    this.titleLayout = titleLayout;
    this.dateListView = dateListView;
    this.historyRecyclerView = historyRecyclerView;
    this.searchText = searchText;
    this.titleSearchText = titleSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is a detached root with no container-derived
   * layout params.
   */
  @NonNull
  public static ActivityNewSearchParcelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchParcelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create matching layout params; attachment
    // happens below through addView, and only when requested.
    View root = inflater.inflate(R.layout.activity_new_search_parcel_layout, parent, false);
    // parent must be non-null on this branch, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the ConstraintLayout root of this layout. Lookups search beneath rootView in the order
   * listed, and the first id that is not found decides the reported name.
   */
  @NonNull
  public static ActivityNewSearchParcelLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each step stores the id before searching, so a break leaves id set to the failed lookup. For
    // example, a root without R.id.lv_show_date passes the first six lookups and then breaks with
    // id equal to R.id.lv_show_date.
    missingId: {
      id = R.id.con_show_history;
      ConstraintLayout showHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (showHistoryLayout == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      EditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.lv_show_date;
      ListView dateListView = ViewBindings.findChildViewById(rootView, id);
      if (dateListView == null) {
        break missingId;
      }

      id = R.id.recycler_view_show_history;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tv_title_search;
      TextView titleSearchText = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchText == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; a different root type throws
      // ClassCastException here even after every child was found.
      return new ActivityNewSearchParcelLayoutBinding((ConstraintLayout) rootView,
          showHistoryLayout, inputContent, deleteIcon, leftIcon, emptyViewLayout, titleLayout,
          dateListView, historyRecyclerView, searchText, titleSearchText);
    }
    // Reached only through a break. The resource name built from id is added to the exception
    // message so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
