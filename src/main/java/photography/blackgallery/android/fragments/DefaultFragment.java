/*
 * Shows the activity_photofragment layout stretched to fill its parent and nothing more. Its click
 * handler has an empty body, so implementing View.OnClickListener adds no behaviour.
 */
package photography.blackgallery.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import photography.blackgallery.android.R;

public class DefaultFragment extends Fragment implements View.OnClickListener {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false, so the container is used only to build layout params. The
		// fragment manager attaches the returned view itself.
		View rootView = inflater.inflate(R.layout.activity_photofragment, container, false);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return rootView;
	};

	@Override
	public void onClick(View v) {
	}
}
