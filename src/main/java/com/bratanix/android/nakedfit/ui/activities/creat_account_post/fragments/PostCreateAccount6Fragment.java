package com.bratanix.android.nakedfit.ui.activities.creat_account_post.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.creat_account_post.PostCreateAccount;
import com.bratanix.android.nakedfit.ui.activities.web_view.WebViewActivity;

/**
 * Last page of the post-create-account pager, where the agree and decline buttons show. Its privacy
 * link opens the privacy policy page. Activities that contain this fragment must implement the
 * {@link PostCreateAccount.View} interface.
 */
public class PostCreateAccount6Fragment extends Fragment {

  /**
   * This is non-null only between onAttach and onDetach.
   */
  private PostCreateAccount.View mListener;

  public PostCreateAccount6Fragment() {
    // Required empty public constructor
  }

  public static PostCreateAccount6Fragment newInstance() {
    return new PostCreateAccount6Fragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_post_create_account6, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @OnClick(R.id.privacy)
  public void onPrivacyClick() {
    startActivity(WebViewActivity.newInstance(getActivity(), false,
        getString(R.string.post_create_privacy_title), getString(R.string.post_create_privacy_url)));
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
