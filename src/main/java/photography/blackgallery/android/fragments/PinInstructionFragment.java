/*
 * Shows PIN setup instructions with a submit button that opens the SecurityQuestion screen. On
 * every resume it checks the stored preferences. When the security-question flag is set and a PIN
 * is saved under "passwordpin", it replaces itself with HidePhotoFragment. Returning from setup
 * therefore leads straight to the hidden photos.
 */
package photography.blackgallery.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.customview.CustomButton;
import photography.blackgallery.android.securityquestion.SecurityQuestion;

public class PinInstructionFragment extends Fragment implements View.OnClickListener {
	
	protected View rootView;
	protected CustomButton btnSubmit;
	SlidingDrawer slidingDrawerActivity;
	
	public PinInstructionFragment(SlidingDrawer slidingDrawerActivity){
		this.slidingDrawerActivity = slidingDrawerActivity;
	}
	public PinInstructionFragment(){

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.pinlock_instruction, container, false);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		initView(rootView);
		return rootView;
	}

	private void initView(View rootView) {
		btnSubmit = (CustomButton) rootView.findViewById(R.id.btn_submit);
		btnSubmit.setOnClickListener(this);

		// The ad banner is set to INVISIBLE rather than GONE, so it still takes its layout space
		// while the header is shown.
		RelativeLayout wc_layout_banner = (RelativeLayout) rootView.findViewById(R.id.rlt_nativead);
		RelativeLayout wc_rlt_header = (RelativeLayout) rootView.findViewById(R.id.rlt_header);

		wc_layout_banner.setVisibility(View.INVISIBLE);
		wc_rlt_header.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_submit) {
			Intent hiddenpasswordIntent = new Intent(getActivity(), SecurityQuestion.class);
			hiddenpasswordIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(hiddenpasswordIntent);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the first, so if a PIN is already set when this fragment
		// appears it is swapped out at once. getFragmentManager() is the manager that added this
		// fragment. When PrivateFragment adds it, that is PrivateFragment's child manager, which
		// owns R.id.container.
		boolean bool = LoginPreferenceManager.GetbooleanData(getActivity(), Utills.ISSECURITYQUESTTIONSET);
		String passwordpin = LoginPreferenceManager.GetStringData(getActivity(), "passwordpin");
		if (bool && passwordpin != null) {
			getFragmentManager().beginTransaction().replace(R.id.container, new HidePhotoFragment(slidingDrawerActivity)).commit();
		}
	}
}
