/*
 * Confirmation screen for logging out, with its layout from fragment_logout. Cancel pops this
 * fragment off the back stack. Logout clears the stored user through dataStore, starts
 * LaunchActivity and finishes the host activity. onCreate injects dataStore, which logoutPressed
 * needs, before any click can arrive.
 */
package com.dravolor.bpt_android.ui.scanning;

import android.os.Bundle;

import butterknife.OnClick;

import com.dravolor.bpt_android.R;
import com.dravolor.bpt_android.di.Dagger;
import com.dravolor.bpt_android.persistence.DataStore;
import com.dravolor.bpt_android.ui.common.BaseFragment;
import com.dravolor.bpt_android.ui.login.LaunchActivity;

import javax.inject.Inject;

public class LogoutFragment extends BaseFragment {

  @Inject DataStore dataStore;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Dagger.mainComponent(getActivity()).inject(this);
  }

  @Override protected int getFragmentLayout() {
    return R.layout.fragment_logout;
  }

  @OnClick(R.id.cancel_button)
  public void cancelPressed() {
    getFragmentManager().popBackStack();
  }

  @OnClick(R.id.logout_button)
  public void logoutPressed() {
    dataStore.clearUser();
    LaunchActivity.start(getActivity());
    getActivity().finish();
  }
}
