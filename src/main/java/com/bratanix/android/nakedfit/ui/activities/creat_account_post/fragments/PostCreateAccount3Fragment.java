package com.bratanix.android.nakedfit.ui.activities.creat_account_post.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.creat_account_post.PostCreateAccount;

/**
 * A simple {@link Fragment} subclass. Activities that contain this fragment must implement the
 * {@link PostCreateAccount.View} interface to handle interaction events. Use the {@link
 * PostCreateAccount3Fragment#newInstance} factory method to create an instance of this fragment.
 *
 */
public class PostCreateAccount3Fragment extends Fragment {

  /**
   * This is non-null only between onAttach and onDetach. Any use outside that window sees null.
   */
  private PostCreateAccount.View mListener;

  /**
   * The framework re-creates the fragment through this constructor after a configuration change or
   * process restore. Any state must go in arguments, not constructor parameters.
   */
  public PostCreateAccount3Fragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of this fragment
   *
   * @return A new instance of fragment PostCreateAccount3Fragment.
   */
  public static PostCreateAccount3Fragment newInstance() {
    // No arguments Bundle is set, so a re-created instance starts with the same empty state.
    PostCreateAccount3Fragment fragment = new PostCreateAccount3Fragment();
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_post_create_account3, container, false);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Failing fast in onAttach surfaces a host that lacks PostCreateAccount.View at attach time,
    // not at the first callback.
    if (context instanceof PostCreateAccount.View) {
      mListener = (PostCreateAccount.View) context;
    } else {
      throw new RuntimeException(
          context.toString() + " must implement PostCreateAccount.View");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropping the reference keeps a detached fragment from holding on to the activity.
    mListener = null;
  }

}
