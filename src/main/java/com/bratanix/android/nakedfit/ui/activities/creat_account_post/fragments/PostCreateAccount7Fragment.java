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
 * The agreement step shown over the pager: agreeing to it registers the account. Its links open
 * the terms and conditions and the warranty pages. Activities that contain this fragment must
 * implement the {@link PostCreateAccount.View} interface.
 */
public class PostCreateAccount7Fragment extends Fragment {

  /**
   * This is non-null only between onAttach and onDetach.
   */
  private PostCreateAccount.View mListener;

  public PostCreateAccount7Fragment() {
    // Required empty public constructor
  }

  public static PostCreateAccount7Fragment newInstance() {
    return new PostCreateAccount7Fragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_post_create_account7, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @OnClick(R.id.tac)
  public void onTACClick() {
    startActivity(WebViewActivity.newInstance(getActivity(), false,
        getString(R.string.post_create_terms_title), getString(R.string.post_create_terms_url)));
  }

  @OnClick(R.id.warranty)
  public void onWarrantyClick() {
    startActivity(WebViewActivity.newInstance(getActivity(), false,
        getString(R.string.post_create_warranty_title), getString(R.string.post_create_warranty_url)));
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
