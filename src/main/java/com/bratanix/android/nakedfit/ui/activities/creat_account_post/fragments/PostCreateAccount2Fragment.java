package com.bratanix.android.nakedfit.ui.activities.creat_account_post.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.creat_account_post.PostCreateAccount;

/**
 * Second page of the post-create-account pager. Activities that contain this fragment must
 * implement the {@link PostCreateAccount.View} interface. Use the {@link
 * PostCreateAccount2Fragment#newInstance} factory method to create an instance of this fragment.
 */
public class PostCreateAccount2Fragment extends Fragment {

  @BindView(R.id.subtitle)
  TextView mSubtitleTv;

  /**
   * This is non-null only between onAttach and onDetach.
   */
  private PostCreateAccount.View mListener;

  public PostCreateAccount2Fragment() {
    // Required empty public constructor
  }

  public static PostCreateAccount2Fragment newInstance() {
    return new PostCreateAccount2Fragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_post_create_account2, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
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
    mListener = null;
  }
}
