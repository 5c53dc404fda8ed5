/*
 * Shows the video albums in a RecyclerView hosted by the SlidingDrawer activity, with grid or list
 * layouts, search filtering and sorting. Albums arrive asynchronously: intializehandler installs
 * the static VideoFragment_Handler, then two seconds later starts GetFileListData with action
 * "video"; a message with what 21 carries the album list into the adapter and into
 * Utills.CopyPastAlbum_VideoArray. Layout choices from the settings popup are saved through
 * LoginPreferenceManager under VIEWTYPE and GRIDESIZE and forwarded as messages 2000 or 2001 to
 * AlbumFragment.albumfragment_handler. The shared SlidingDrawer.edt_Search field gets this
 * fragment's TextWatcher in onResume and loses it in onPause. onCreateView must have run, creating
 * mAdapter and selectEffect, before the handler, popup or search callbacks touch them.
 */
package photography.blackgallery.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.ConnectionDetector;
import photography.blackgallery.android.Utill.GridDividerDecoration;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.SelectEffect;
import photography.blackgallery.android.Utill.Utills;
import photography.blackgallery.android.adapters.VideoAlbumAdapter;
import photography.blackgallery.android.classes.AlbumDetail;
import photography.blackgallery.android.customview.NpaGridLayoutManager;
import photography.blackgallery.android.services.GetFileListData;

public class VideoFragment extends Fragment {
    /**
     * Last album list received in message 21; the sort listener passes it to sortingAlbumList,
     * which reorders this same list in place.
     */
    ArrayList<AlbumDetail> Datalist;
    VideoAlbumAdapter mAdapter;
    RecyclerView recyclerView;
    ConnectionDetector connectionDetector;
    TextView txt_msg;
    Activity activity;
    SlidingDrawer slidingDrawerActivity;
    Message message;
    ImageView img_nomedia;
    FrameLayout frameLayout;
    /**
     * Static so it can be reached without a fragment reference; a new one replaces it on every
     * onCreateView, and onDestroyView drops its pending messages and sets it to null.
     */
    public static  Handler VideoFragment_Handler;
    /**
     * Set once per view creation in IntializeRecycleview from ConnectionDetector and not refreshed
     * afterwards.
     */
    public static boolean isPresentinternet;
    SelectEffect selectEffect;

    /**
     * Rebuilt each time a grid layout is chosen, so it always matches the column count applied
     * last.
     */
    NpaGridLayoutManager npaGridLayoutManager;
    public VideoFragment() {
        // Required empty public constructor
    }
    /**
     * Keeps the drawer reference given here; the activity field is filled separately in onAttach,
     * so both paths end up with a host reference.
     */
    public VideoFragment(SlidingDrawer slidingDrawerActivity) {
        this.slidingDrawerActivity=slidingDrawerActivity;
    }

    /**
     * The listener ignores the value it receives; sortingAlbumList reads the current sort type
     * from selectEffect itself. Nothing is sorted before the first album list arrives, and any
     * exception is swallowed so a failed sort leaves the list as it was.
     */
    private void intializeSortingAlbum() {
        selectEffect.onSortChangeListener(integer -> {
            try {
                if (Datalist != null && Datalist.size() > 0) {
                    sortingAlbumList(Datalist);
                }
            } catch (Exception exception) {

            }
        });
    }
    private void intializehandler() {
        // Runs on the thread that created it, the main thread here, so each branch can touch views
        // directly; what 21 loads data, 2000 and 2001 switch to grid or list, and 31 only
        // refreshes the empty-state views from the adapter count.
        VideoFragment_Handler=new Handler(msg -> {

            try {
                if(msg.what==21){
                    SlidingDrawer.videocounter.setText("" + GetFileListData.TotalVideos);
                    Datalist= (ArrayList<AlbumDetail>) msg.obj;
                    Log.e("TAG", "handleMessage:handleMessage "+Datalist.size() );
                    // An empty list is still handed to the adapter so old albums are cleared, and
                    // the empty-state image and text are shown instead.
                    if(Datalist!=null && Datalist.size()>0){
                        mAdapter.Addall(Datalist);
                        img_nomedia.setVisibility(View.GONE);
                        txt_msg.setVisibility(View.GONE);

                    }
                    else{
                        try {
                            mAdapter.Addall(Datalist);
                            img_nomedia.setVisibility(View.VISIBLE);
                            txt_msg.setVisibility(View.VISIBLE);
                        }catch (Exception ex){

                        }


                    }
                    // The copy gets a "Create Album" entry of type 1 at index 0, so five albums
                    // give six entries with the placeholder first; Datalist itself is not changed.
                    Utills.CopyPastAlbum_VideoArray=new ArrayList<>(Datalist);
                    AlbumDetail albumDetail =new AlbumDetail();
                    albumDetail.setFoldername("Create Album");
                    albumDetail.setType(1);
                    Utills.CopyPastAlbum_VideoArray.add(0,albumDetail);
                }
                else if(msg.what==2000){
                    ////////// Grid View ///////////////
                    int value= LoginPreferenceManager.GetIntData(activity,Utills.GRIDESIZE);
                    // Zero or a negative stored size, as when nothing has been saved yet, falls
                    // back to three columns; the popup and IntializeRecycleview use the same
                    // default.
                    if(value<=0){
                        value=3;
                    }
                    npaGridLayoutManager=new NpaGridLayoutManager(getActivity(),value);
                    recyclerView.setLayoutManager(npaGridLayoutManager);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                }
                else if(msg.what==2001){
                    ////////// List View ///////////////
                    LinearLayoutManager linearLayoutManager =new LinearLayoutManager(activity);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
                else if(msg.what==31){
                    if(mAdapter.getItemCount()>0){
                        img_nomedia.setVisibility(View.GONE);
                        txt_msg.setVisibility(View.GONE);
                    }
                    else{
                        img_nomedia.setVisibility(View.VISIBLE);
                        txt_msg.setVisibility(View.VISIBLE);
                    }

                }

            }catch (Exception ex){
                Log.e("TAG", "handleMessage failed for " + msg.what, ex);
            }
            // Returning false from the callback lets the Handler also run its own handleMessage,
            // which a plain Handler leaves empty.
            return false;
        });
        // The constructor call is the only trigger for loading the videos and the object is not
        // kept; the two-second delay lets the view and adapter settle before data can arrive.
        new Handler().postDelayed(() -> {
            new GetFileListData(activity,new Intent().putExtra("action","video"));
        },2000);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a SlidingDrawer, so this
        // fragment only works inside that activity.
        this.activity = (SlidingDrawer) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.activity_videofragment,container,false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setHasOptionsMenu(true);
        // Order matters: IntializeRecycleview creates selectEffect and mAdapter, which
        // intializeSortingAlbum and the handler callbacks use next.
        IntializeRecycleview(view);
        intializeSortingAlbum();
        intializehandler();
        return view;
    }
    /**
     * Only afterTextChanged does work: non-empty text shows the close action and filters the
     * adapter by the whole text, and clearing the field resets the filter with an empty string.
     */
    TextWatcher textWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() != 0) {
                SlidingDrawer.ShowSearchingCloseMenu();
                mAdapter.getFilter().filter(s.toString());
            } else {
                SlidingDrawer.HideSearchingCloseMenu();
                mAdapter.getFilter().filter("");
            }

        }
    };

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_setting_menu);
        MenuItem item_close = menu.findItem(R.id.action_close);
        SlidingDrawer.edt_Search.setEnabled(true);

        item.setOnMenuItemClickListener(menuItem -> {

            // The themed wrapper styles the popup, which is anchored to the settings action view
            // in the activity toolbar.
            Context Wrapper = new ContextThemeWrapper(activity,R.style.popupMenuStyle);
            PopupMenu popup = new PopupMenu(Wrapper, activity.findViewById(R.id.action_setting_menu));
            //inflating menu from xml resource
            popup.getMenuInflater().inflate(R.menu.app_setting_menu, popup.getMenu());
            // The tick marks the stored column count; 2, 3 and 4 tick their own entry, and any
            // other value, including unset, ticks column 3 to match the three-column default.
            int check=LoginPreferenceManager.GetIntData(activity,Utills.GRIDESIZE);
            // Album creation is hidden in this popup, though its click case below still exists.
            MenuItem selectfavourite=popup.getMenu().findItem(R.id.create_album);
            if(selectfavourite!=null){
                popup.getMenu().findItem(R.id.create_album).setVisible(false);
            }
            if(check==2){
                popup.getMenu().findItem(R.id.column_2).setIcon(R.drawable.ic_tick_menu);
                popup.getMenu().findItem(R.id.column_3).setIcon(R.drawable.ic_tick_invisible);
                popup.getMenu().findItem(R.id.column_4).setIcon(R.drawable.ic_tick_invisible);
            }
            else if(check==3){
                popup.getMenu().findItem(R.id.column_3).setIcon(R.drawable.ic_tick_menu);
                popup.getMenu().findItem(R.id.column_2).setIcon(R.drawable.ic_tick_invisible);
                popup.getMenu().findItem(R.id.column_4).setIcon(R.drawable.ic_tick_invisible);
            }
            else if(check==4){
                popup.getMenu().findItem(R.id.column_4).setIcon(R.drawable.ic_tick_menu);
                popup.getMenu().findItem(R.id.column_2).setIcon(R.drawable.ic_tick_invisible);
                popup.getMenu().findItem(R.id.column_3).setIcon(R.drawable.ic_tick_invisible);
            }
            else{
                popup.getMenu().findItem(R.id.column_3).setIcon(R.drawable.ic_tick_menu);
                popup.getMenu().findItem(R.id.column_2).setIcon(R.drawable.ic_tick_invisible);
                popup.getMenu().findItem(R.id.column_4).setIcon(R.drawable.ic_tick_invisible);
            }
            // Each layout choice applies to this list at once, saves the preference, and sends a
            // fresh Message to AlbumFragment.albumfragment_handler so the album tab takes the same
            // layout.
            popup.setOnMenuItemClickListener(item1 -> {
                if (item1.getItemId() == R.id.sort_by) {
                    if(selectEffect!=null){
                        selectEffect.showSortingDialog();
                    }
                    return true;
                }
                else if (item1.getItemId() == R.id.item_list) {
                    // List mode saves only the view type, so the stored column count is kept for
                    // the next switch back to grid.
                    LoginPreferenceManager.SaveStringData(activity,Utills.VIEWTYPE,"list");
                    LinearLayoutManager linearLayoutManager =new LinearLayoutManager(activity);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    message=new Message();
                    message.what=2001;
                    AlbumFragment.albumfragment_handler.sendMessage(message);
                    return true;
                }
                else if(item1.getItemId()==R.id.item_grid){
                    LoginPreferenceManager.SaveStringData(activity,Utills.VIEWTYPE,"grid");
                    // Grid mode reuses the stored column count with the same default of three.
                    int value= LoginPreferenceManager.GetIntData(activity,Utills.GRIDESIZE);
                    if(value<=0){
                        value=3;
                    }
                    npaGridLayoutManager=new NpaGridLayoutManager(getActivity(),value);
                    recyclerView.setLayoutManager(npaGridLayoutManager);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    message=new Message();
                    message.what=2000;
                    AlbumFragment.albumfragment_handler.sendMessage(message);
                    return true;
                }
                else if(item1.getItemId()==R.id.column_2){
                    LoginPreferenceManager.SaveStringData(activity,Utills.VIEWTYPE,"grid");
                    LoginPreferenceManager.SaveIntgData(activity,Utills.GRIDESIZE,2);
                    npaGridLayoutManager=new NpaGridLayoutManager(getActivity(),2);
                    recyclerView.setLayoutManager(npaGridLayoutManager);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    message=new Message();
                    message.what=2000;
                    AlbumFragment.albumfragment_handler.sendMessage(message);
                    return true;
                }
                else if(item1.getItemId()==R.id.column_3){
                    LoginPreferenceManager.SaveStringData(activity,Utills.VIEWTYPE,"grid");
                    LoginPreferenceManager.SaveIntgData(activity,Utills.GRIDESIZE,3);
                    npaGridLayoutManager=new NpaGridLayoutManager(getActivity(),3);
                    recyclerView.setLayoutManager(npaGridLayoutManager);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    message=new Message();
                    message.what=2000;
                    AlbumFragment.albumfragment_handler.sendMessage(message);
                    return true;
                }
                else if(item1.getItemId()==R.id.column_4){
                    LoginPreferenceManager.SaveStringData(activity,Utills.VIEWTYPE,"grid");
                    LoginPreferenceManager.SaveIntgData(activity,Utills.GRIDESIZE,4);
                    npaGridLayoutManager=new NpaGridLayoutManager(getActivity(),4);
                    recyclerView.setLayoutManager(npaGridLayoutManager);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    message=new Message();
                    message.what=2000;
                    AlbumFragment.albumfragment_handler.sendMessage(message);
                    return true;
                }

                else if(item1.getItemId()==R.id.favorite){
                    return true;
                }
                else if(item1.getItemId()==R.id.create_album){


                    return true;
                }
                return true;
            });

            popup.show();

            // Returning false leaves the settings click unconsumed so normal menu handling still
            // runs.
            return false;
        });
        // The close action clears the search text, hides itself and resets the filter; with no
        // text it does nothing.
        item_close.setOnMenuItemClickListener(menuItem -> {

            if(SlidingDrawer.edt_Search.getText().length()>0){
                SlidingDrawer.edt_Search.getText().clear();

                SlidingDrawer.HideSearchingCloseMenu();
                mAdapter.getFilter().filter("");
            }

            return false;
        });
        super.onPrepareOptionsMenu(menu);
    }
    /**
     * Builds the list's start state from saved preferences: a null view type or "grid" gives a
     * grid with the stored or default column count, and "list" gives a vertical list.
     */
    public void IntializeRecycleview(View view) {
        selectEffect=new SelectEffect(getActivity());
        connectionDetector=new ConnectionDetector(getActivity());
        isPresentinternet=connectionDetector.isConnectingToInternet();
        frameLayout=view.findViewById(R.id.nativeframe);
        img_nomedia=view.findViewById(R.id.img_nomedia);
        txt_msg=view.findViewById(R.id.txt_msg);
        recyclerView=view.findViewById(R.id.recyclerView);
        RelativeLayout.LayoutParams data=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        data.leftMargin=4;
        data.rightMargin=4;
        data.topMargin=4;
        // Same rule as elsewhere: a missing or non-positive size becomes three columns.
        int value= LoginPreferenceManager.GetIntData(activity,Utills.GRIDESIZE);
        if(value<=0){
            value=3;
        }
        String viewtype=LoginPreferenceManager.GetStringData(activity,Utills.VIEWTYPE);
        if(viewtype==null){
            npaGridLayoutManager=new NpaGridLayoutManager(getActivity(),value);
            recyclerView.setLayoutManager(npaGridLayoutManager);
        }
        else if(viewtype.equalsIgnoreCase("list")){
            LinearLayoutManager linearLayoutManager =new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        else if(viewtype.equalsIgnoreCase("grid")){
            npaGridLayoutManager=new NpaGridLayoutManager(getActivity(),value);
            recyclerView.setLayoutManager(npaGridLayoutManager);
        }
        mAdapter =new VideoAlbumAdapter(requireActivity());
        // The divider decoration is added only here, once per created view; layout switches later
        // keep it.
        recyclerView.addItemDecoration(new GridDividerDecoration(getActivity(), 5));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * The text is cleared before the watcher is attached, so clearing does not filter this
     * adapter; enabling the field lets typing reach this fragment.
     */
    public void IntializeSearchingEvent() {
        SlidingDrawer.edt_Search.getText().clear();
        SlidingDrawer.edt_Search.addTextChangedListener(textWatcher);
        SlidingDrawer.edt_Search.setEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pending search is undone on pause, and the watcher is removed so typing while another
        // fragment is shown no longer filters this adapter.
        if(SlidingDrawer.edt_Search.getText().toString().trim().length()!=0){
            SlidingDrawer.HideSearchingCloseMenu();
            mAdapter.getFilter().filter("");
        }
        SlidingDrawer.edt_Search.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntializeSearchingEvent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (VideoFragment_Handler != null) {
            // Passing null removes every pending callback and message, so nothing queued reaches
            // views of a destroyed layout.
            VideoFragment_Handler.removeCallbacksAndMessages(null);
            VideoFragment_Handler = null;
        }
    }

    /**
     * Counts an album's items from its path list, where a first entry of "empty" means none:
     * ["a.mp4", "b.mp4"] gives 2 and ["empty"] gives 0. The list must have at least one entry or
     * get(0) throws.
     */
    private static int albumCount(AlbumDetail d) {
        return d.getPathlist().get(0).equalsIgnoreCase("empty") ? 0 : d.getPathlist().size();
    }
    /**
     * Sorts the list in place by the selected type: 0 item count high to low, 1 low to high, 2
     * newest folder first, 3 oldest first, 4 name Z to A, 5 A to Z. Other types keep the order but
     * still refresh the adapter, and any exception leaves the adapter as it was.
     */
    public  void sortingAlbumList(ArrayList<AlbumDetail> array_Album) {
        try {
            int mSelectedSortType = selectEffect.getSelectionSortType();
            if (array_Album.size() > 0) {
                if (mSelectedSortType == 0){
                    // An album whose first path is the "empty" marker counts as holding no items.
                    Collections.sort(array_Album, (a, b) -> Integer.compare(albumCount(b), albumCount(a)));
                }
                else if (mSelectedSortType == 1){
                    Collections.sort(array_Album, (a, b) -> Integer.compare(albumCount(a), albumCount(b)));
                }
                else if (mSelectedSortType == 3) {
                    // Each album's date is the last-modified time of the folder holding its first
                    // path; File.lastModified gives 0 for a missing folder, so such albums sort as
                    // the oldest.
                    Collections.sort(array_Album, (a, b) -> {
                        File aFirstVideo = new File(a.getPathlist().get(0));
                        File aFolder = aFirstVideo.getAbsoluteFile().getParentFile();
                        String aLastFolder = aFolder.getAbsolutePath();
                        java.util.Date d1 = new java.util.Date(new File(aLastFolder).lastModified());

                        File bFirstVideo = new File(b.getPathlist().get(0));
                        File bFolder = bFirstVideo.getAbsoluteFile().getParentFile();
                        String bLastFolder = bFolder.getAbsolutePath();
                        java.util.Date d2 = new Date(new File(bLastFolder).lastModified());
                        return d1.compareTo(d2);
                    });
                } else if (mSelectedSortType == 2) {
                    Collections.sort(array_Album, (a, b) -> {
                        File aFirstVideo = new File(a.getPathlist().get(0));
                        File aFolder = aFirstVideo.getAbsoluteFile().getParentFile();
                        String aLastFolder = aFolder.getAbsolutePath();
                        java.util.Date d1 = new Date(new File(aLastFolder).lastModified());

                        File bFirstVideo = new File(b.getPathlist().get(0));
                        File bFolder = bFirstVideo.getAbsoluteFile().getParentFile();
                        String bLastFolder = bFolder.getAbsolutePath();
                        java.util.Date d2 = new Date(new File(bLastFolder).lastModified());
                        // Type 2 puts the newest folder first, as in AlbumFragment.
                        return d2.compareTo(d1);
                    });
                } else if (mSelectedSortType == 5) {
                    // Names are lowercased before comparing, so "beach" and "Beach" sort as equal
                    // and case does not split the order.
                    Collections.sort(array_Album, (o1, o2) -> o1.foldername.toLowerCase().compareTo(o2.foldername.toLowerCase()));
                } else if (mSelectedSortType == 4) {
                    Collections.sort(array_Album, (o1, o2) -> o2.foldername.toLowerCase().compareTo(o1.foldername.toLowerCase()));
                }
                // The sorted list replaces the adapter's content and the whole list redraws, since
                // positions may all have moved.
                mAdapter.Addall(array_Album);
                mAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
        }
    }
}
