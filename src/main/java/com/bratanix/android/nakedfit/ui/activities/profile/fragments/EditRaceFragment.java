package com.bratanix.android.nakedfit.ui.activities.profile.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Race;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.web_view.WebViewActivity;
import com.bratanix.android.nakedfit.ui.helpers.RaceHelper;
import com.bratanix.android.nakedfit.ui.util.ToolbarUtils;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This Fragment contains all the Editable information related with the user race.
 */
public class EditRaceFragment extends Fragment {

  //region Constants
  public static final String TAG = "EditRaceFragment";

  /**
   * Holds the list of selectable races, not the user's choice. The user's current races come from
   * KEY_USER.
   */
  public static final String KEY_RACES = "current_race_key";

  public static final String KEY_USER = "user_key";
  //endregion Constants

  //region Views

  @BindView(R.id.races_container)
  LinearLayout mRacesContainer;

  @BindView(R.id.edit_race_otherTextInput)
  TextInputLayout mEditRaceInputLayout;

  @BindView(R.id.edit_race_otherEditText)
  EditText mEditRaceIEditText;

  @BindView(R.id.edit_race_offlineTv)
  TextView mOfflineTextView;

  @BindView(R.id.race_edition_legend_tv)
  TextView mLegendTextView;
  //endregion Views

  //region Listener
  private EditRaceListener mListener;
  //endregion Listener

  //region Helper
  private RaceHelper mRaceHelper;
  //endregion Helper

  List<Race> mRaces = new ArrayList<>();

  private User mUser;

  /**
   * Both values are Serializable so they survive recreation. race must be an ArrayList because
   * onViewCreated casts it back to one.
   */
  public static EditRaceFragment newInstance(ArrayList<Race> race, User user) {

    EditRaceFragment fragment = new EditRaceFragment();
    Bundle args = new Bundle();

    args.putSerializable(KEY_RACES, race);
    args.putSerializable(KEY_USER, user);

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    //Get connection with main fragment
    Fragment parentFragment = getActivity().getSupportFragmentManager().findFragmentByTag("AccountInfoFragment");
    // Same rule as for gender: the listener is the fragment tagged "AccountInfoFragment", and
    // attaching without it throws.
    if (parentFragment instanceof EditRaceListener) {
      mListener = (EditRaceListener) parentFragment;
    } else {
      throw new RuntimeException(context.toString() + " must implement EditRaceListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so that a save after detach neither calls back nor navigates.
    mListener = null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_edit_race, container, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    //init the toolbar
    initializeToolbar(true, R.string.race_edition_toolbar);

    // Read before initUI, which needs both. This replaces the empty list assigned at construction.
    mRaces = (ArrayList<Race>) getArguments().getSerializable(KEY_RACES);
    mUser = (User) getArguments().getSerializable(KEY_USER);
    //Init UI component
    initUI();
  }

  //region MENU OPTIONS
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {

      case R.id.action_save:
        saveRaces();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }
  //endregion MENU OPTIONS

  //region UI Methods
  private void initUI() {

    Typeface boldTypeface = UIUtils.getTypefaceFromFont(getActivity(),
      getActivity().getAssets(),
      R.string.maison_neue_app_book);
    mEditRaceInputLayout.setTypeface(boldTypeface);
    mEditRaceIEditText.setTypeface(boldTypeface);

    mRaceHelper = new RaceHelper(getActivity());
    mRaceHelper.setRacesItems(mRaces, getLayoutInflater(), mRacesContainer);
    // An empty list is treated as offline. The explanation is shown, the choices and free text are
    // hidden, and the user's saved races are not applied.
    if (!mRaces.isEmpty()) {
      mRaceHelper.selectRaces(mRacesContainer, mUser.getRacesI());
      // The free text prefers the other-race DTO. getRaceOtherS is used only when that DTO is
      // null.
      if (mUser.getOtherRaceDTO() != null) {
        mEditRaceIEditText.setText(mUser.getOtherRaceDTO().getOther());
      } else if (mUser.getRaceOtherS() != null) {
        mEditRaceIEditText.setText(mUser.getRaceOtherS());
      }
    } else {
      mOfflineTextView.setVisibility(View.VISIBLE);
      mEditRaceIEditText.setVisibility(View.GONE);
      mRacesContainer.setVisibility(View.GONE);
    }

    String nakedMetricsLinkStr = getString(R.string.naked_metrics_url_text);
    Link link = new Link(nakedMetricsLinkStr)
      .setUnderlined(false)
      .setTextColor(getResources().getColor(R.color.blue_divider))
      .setOnClickListener(clickedText ->
        startActivity(WebViewActivity.newInstance(getActivity(), false,
          getString(R.string.metrics_title),
          getString(R.string.naked_metrics_url))));
    LinkBuilder.on(mLegendTextView).addLink(link).build();
    // Caps the free text at 32 characters. setFilters replaces any filters already on the view,
    // including ones from the layout.
    mEditRaceIEditText.setFilters(new InputFilter[]{
      new InputFilter.LengthFilter(32)
    });
  }
  //endregion UI Methods

  //region Header Methods

  /**
   * Initialize the app toolbar
   *
   * @param showArrow A boolean parameter indicates if we need to use a back arrow for the toolbar
   * @param resTitle  integer string resource id, the value is any of @string resource or
   *                  R.string.* This title is not a screen title in this case is a title that
   *                  tell the user which is the view are in some very specific flow.
   */
  public void initializeToolbar(boolean showArrow, int resTitle) {
    initializeToolbar(showArrow, getString(resTitle));
  }

  /**
   * Initialize the app toolbar, in this case we set the toolbar title
   *
   * @param showArrow A boolean parameter indicates if we need to use a back arrow for the toolbar
   * @param title     {@link String} it can be any String in this case is a title that
   *                  tell the user which is the view are in some very specific flow.
   */
  public void initializeToolbar(boolean showArrow, String title) {
    ToolbarUtils.initializeToolbar(this, showArrow, title, R.id.raceToolbar);
  }
  //endregion Header Methods

  //region Main Logic
  private void saveRaces() {
    // Each container child must be a LinearLayout whose first child is a CheckBox tagged with an
    // Integer id. Any other structure breaks these casts.
    List<Integer> ids = new ArrayList<>();
    String selectedValue = "";
    for (int i = 0; i < mRacesContainer.getChildCount(); i++) {
      boolean isSelected = ((CheckBox) ((LinearLayout) mRacesContainer.getChildAt(i)).getChildAt(0)).isChecked();
      // selectedValue keeps only the label of the last checked box in container order. With none
      // checked it stays empty.
      if (isSelected) {
        selectedValue = ((CheckBox) ((LinearLayout) mRacesContainer.getChildAt(i)).getChildAt(0)).getText().toString();
        ids.add((Integer) ((LinearLayout) mRacesContainer.getChildAt(i)).getChildAt(0).getTag());
      }
    }

    String otherValue = mEditRaceIEditText.getText().toString();

    // A non-empty free text adds the "other" race id
    if (!otherValue.isEmpty()) {
      // Any non-empty text adds this id, even text of only spaces. If a checked box carries the
      // same tag, ids then holds it twice.
      ids.add(7);
    }

    // The array is sized exactly to ids, so toArray fills it in place. Order is container order,
    // then the free-text id.
    Integer[] selectedRaces = new Integer[ids.size()];

    // The screen goes back only after the callback. With no listener the screen stays open.
    if (mListener != null) {
      mListener.onSaveRace(ids.toArray(selectedRaces), selectedValue, otherValue);
      getActivity().onBackPressed();
    }

  }
  //endregion Main Logic

  //region Listener
  public interface EditRaceListener {

    void onSaveRace(Integer[] displayOption, String displayValue, String otherValue);
  }
  //endregion Listener
}
