/*
 * Hosts the private-photo section: a child container that shows either the PIN lock or the PIN
 * setup instructions, and later the hidden photo list. onCreateView must build
 * fragmentChangeInterface before initView, because initView hands it to the PinLockFragment it
 * creates. While resumed, it takes over SlidingDrawer's shared search field, sets the
 * private-photo title as its text and disables it. It also hides two menu items.
 */
package photography.blackgallery.android.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.classes.FragmentChangeInterface;

public class PrivateFragment extends Fragment {
	protected View rootView;
	SlidingDrawer slidingDrawerActivity;
	FragmentChangeInterface fragmentChangeInterface;
	protected FrameLayout container;
	/**
	 * Assigned only when a "HideList" message arrives.
	 */
	HidePhotoFragment hidePhotoFragment = null;
	public PrivateFragment(SlidingDrawer slidingDrawerActivity){
		this.slidingDrawerActivity = slidingDrawerActivity;
	}
	public PrivateFragment(){

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.activity_privatefragment, container, false);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setHasOptionsMenu(true);
		intializeInterface();
		initView(rootView);
		return rootView;
	}
	private void initView(View rootView) {
		container = (FrameLayout)rootView.findViewById(R.id.container);
		// Uses the same test as PinInstructionFragment. The lock is shown only when the
		// security-question flag is set and a PIN is stored; otherwise the setup instructions are
		// shown.
		boolean bool = LoginPreferenceManager.GetbooleanData(getActivity(), Utills.ISSECURITYQUESTTIONSET);
		String passwordpin = LoginPreferenceManager.GetStringData(getActivity(), "passwordpin");
		if (bool && passwordpin != null) {
			PinLockFragment pinLockFragment = new PinLockFragment();
			pinLockFragment.SaveInterfaceObject(fragmentChangeInterface);
			getChildFragmentManager().beginTransaction().replace(R.id.container, pinLockFragment).commit();
		} else {
			PinInstructionFragment pinInstructionFragment = new PinInstructionFragment(slidingDrawerActivity);
			getChildFragmentManager().beginTransaction().replace(R.id.container, pinInstructionFragment).commit();
		}
	}
	private void intializeInterface() {
		// Routes requests from child fragments by name, ignoring case. "Pinlock" shows a fresh
		// PinLockFragment and "HideList" a fresh HidePhotoFragment, and any other text does
		// nothing. Each new child receives this same interface so it can request the next change.
		fragmentChangeInterface = new FragmentChangeInterface() {
			@Override
			public void FragmentChangeListner(String msg) {
				if (msg.equalsIgnoreCase("Pinlock")) {
					PinLockFragment pinLockFragment = new PinLockFragment();
					pinLockFragment.SaveInterfaceObject(fragmentChangeInterface);
					getChildFragmentManager().beginTransaction().replace(R.id.container, pinLockFragment).commit();
				} else if (msg.equalsIgnoreCase("HideList")) {
					hidePhotoFragment = new HidePhotoFragment(slidingDrawerActivity);
					hidePhotoFragment.SaveInterfaceObject(fragmentChangeInterface);
					getChildFragmentManager().beginTransaction().replace(R.id.container, hidePhotoFragment).commit();
				}
			}
		};
	}
	@Override
	public void onPause() {
		super.onPause();
		// Paired with onResume, so the watcher is registered once per resume and removed whenever
		// the fragment leaves the foreground. This avoids stacking duplicates on the static search
		// field.
		SlidingDrawer.edt_Search.removeTextChangedListener(textWatcher);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		try {
			menu.findItem(R.id.action_setting_menu).setVisible(false);
			final Menu finalMenu = menu;
			// action_close is hidden 200 ms later, after this call returns. If the settings item
			// is missing, the call above throws into the catch and the close item is never
			// scheduled.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					finalMenu.findItem(R.id.action_close).setVisible(false);
				}
			}, 200);
		} catch (Exception e) {
		}
		super.onPrepareOptionsMenu(menu);
	}

	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The watcher only logs after each text change.
			Log.e("ds", "dsd");
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		SlidingDrawer.edt_Search.addTextChangedListener(textWatcher);
		// This setText triggers the watcher added just above, so each resume writes one log line.
		SlidingDrawer.edt_Search.setText(getString(R.string.private_photo));
		SlidingDrawer.edt_Search.setEnabled(false);
	}

}
