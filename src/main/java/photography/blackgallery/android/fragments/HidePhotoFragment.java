/*
 * Shows hidden photos in a three-column grid, or an empty-state image and message when there are
 * none. onCreateView must run initView before intializehandler, because the handler's callback
 * reads mAdapter and the views that initView assigns. Photo lists arrive two ways. A message with
 * what 58 posted to the static photovault_handler carries a list. PhotoVaultAdapter can also
 * report its data through OnDataGetEvent. Each onResume after the grid exists starts
 * ScanFolderService.
 */
package photography.blackgallery.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.GridDividerDecoration;
import photography.blackgallery.android.adapters.PhotoVaultAdapter;
import photography.blackgallery.android.classes.FragmentChangeInterface;
import photography.blackgallery.android.services.ScanFolderService;

public class HidePhotoFragment extends Fragment implements PhotoVaultAdapter.OnDataGetListener {
	protected RecyclerView recyclerViewDisplayhidephotos;
	PhotoVaultAdapter mAdapter;
	TextView txt_msg;
	ImageView img_nomedia;
	ArrayList<String> dataarray;
	SlidingDrawer slidingDrawerActivity;
	FragmentChangeInterface fragmentChangeInterface;
	/**
	 * Both statics are reassigned in every onCreateView, so they always point at the most recently
	 * created view, and are cleared when that view is destroyed. photovault_handler is null while
	 * no view exists.
	 */
	public static Handler photovault_handler;
	public static HidePhotoFragment hidePhotoFragment;

	/**
	 * Keeps the drawer activity given by the caller. The no-argument constructor leaves it null.
	 */
	public HidePhotoFragment(SlidingDrawer slidingDrawerActivity){
		this.slidingDrawerActivity = slidingDrawerActivity;
	}
	public HidePhotoFragment(){

	}
	/**
	 * Builds the grid with a 3-column GridLayoutManager and a GridDividerDecoration constructed
	 * with 2. It sets 4-pixel margins on the left, right and top only. The adapter gets this
	 * fragment as its data listener before it is attached to the RecyclerView.
	 */
	private void initView(View rootView) {
		dataarray = new ArrayList<>();
		img_nomedia = (ImageView)rootView.findViewById(R.id.img_nomedia);
		txt_msg = (TextView)rootView.findViewById(R.id.txt_msg);
		recyclerViewDisplayhidephotos = (RecyclerView)rootView.findViewById(R.id.recyclerView_displayhidephotos);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params1.leftMargin = 4;
		params1.rightMargin = 4;
		params1.topMargin = 4;
		recyclerViewDisplayhidephotos.setLayoutParams(params1);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),3);
		recyclerViewDisplayhidephotos.setLayoutManager(gridLayoutManager);
		mAdapter = new PhotoVaultAdapter(getActivity());
		mAdapter.setDataListener(this);
		recyclerViewDisplayhidephotos.addItemDecoration(new GridDividerDecoration(getActivity(), 2));
		recyclerViewDisplayhidephotos.setAdapter(mAdapter);
		recyclerViewDisplayhidephotos.setItemAnimator(new DefaultItemAnimator());
	}

	@Override
	public void OnDataGetEvent(ArrayList<String> list) {
		if(list!=null && list.size()>0){
			img_nomedia.setVisibility(View.GONE);
			txt_msg.setVisibility(View.GONE);
			recyclerViewDisplayhidephotos.setVisibility(View.VISIBLE);
		}
		else {
			img_nomedia.setVisibility(View.VISIBLE);
			txt_msg.setVisibility(View.VISIBLE);
			recyclerViewDisplayhidephotos.setVisibility(View.GONE);
		}
	}
	public void SaveInterfaceObject(FragmentChangeInterface fragmentChangeInterface){
		this.fragmentChangeInterface = fragmentChangeInterface;
	}
	/**
	 * Replaces the static handler with one bound to this instance's views. The Handler is built
	 * without a Looper argument, so it uses the calling thread's looper: the main thread, since
	 * onCreateView calls this. Callbacks therefore touch views on the UI thread. Returning false
	 * means the Handler's own handleMessage also runs, and for a plain Handler that is a no-op.
	 */
	public void intializehandler(){
		photovault_handler = new android.os.Handler(new android.os.Handler.Callback() {
			@SuppressWarnings("unchecked")
			public boolean handleMessage(Message msg) {
				// Only what 58 is handled, and any other message is ignored. For 58, obj is cast
				// to ArrayList<String>. A non-empty list goes to mAdapter.Addall and shows the
				// grid, while null or empty shows the empty state.
				switch (msg.what) {
				case 58:
					ArrayList<String> photoarray = (ArrayList<String>) msg.obj;
					if(photoarray!=null && photoarray.size()>0){
						mAdapter.Addall(photoarray);
						img_nomedia.setVisibility(View.GONE);
						txt_msg.setVisibility(View.GONE);
						recyclerViewDisplayhidephotos.setVisibility(View.VISIBLE);
					}
					else {
						img_nomedia.setVisibility(View.VISIBLE);
						txt_msg.setVisibility(View.VISIBLE);
						recyclerViewDisplayhidephotos.setVisibility(View.GONE);
					}
					break;
				}
				return false;
			}
		});
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.hide_photolist_fragment, container, false);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Assigned before the view is built, so the static already names this instance while
		// initView and intializehandler run.
		hidePhotoFragment = this;
		initView(rootView);
		intializehandler();
		return rootView;
	}
	@Override
	public void onResume() {
		super.onResume();
		// mAdapter is non-null only after onCreateView has run initView, so the scan starts only
		// once the grid exists. Every later resume starts the service again.
		if(mAdapter!=null) {
			Intent startServiceIntent = new Intent(getActivity(), ScanFolderService.class);
			getActivity().startService(startServiceIntent);
		}
	}
	@Override
	public void onDestroyView() {
		// Only the instance the statics point at clears them. An older instance destroyed after a
		// newer one was created leaves the newer handler in place. Pending messages are removed
		// first so none are delivered to views being torn down.
		if (hidePhotoFragment == this) {
			if (photovault_handler != null) {
				photovault_handler.removeCallbacksAndMessages(null);
			}
			photovault_handler = null;
			hidePhotoFragment = null;
		}
		super.onDestroyView();
	}
}
