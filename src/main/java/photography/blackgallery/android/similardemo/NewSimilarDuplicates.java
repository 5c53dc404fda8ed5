/*
 * Shows groups of similar photos in a list, lets the user select every image but the first of each
 * group, and deletes the selection after confirmation. The group list is read from
 * NewGlobalVarsAndFunc, sorted by the saved sort key and held in a static field. setCheckBox
 * rewrites each group's check flags and fills the shared deletion list that showAlert and
 * DelteFunction later consume. The select menu item toggles on the parity of counter, which
 * updateMarkedSimilar and updateMarkedExact keep in step with the actual selection. Scroll
 * position is saved in onPause and restored in onResume through static fields.
 */
package photography.blackgallery.android.similardemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photography.blackgallery.android.AsyncTask.DeleteFileAsynchTask;
import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.StorageHelper;
import photography.blackgallery.android.adapters.IndividualGroupAdapter;
import photography.blackgallery.android.classes.ImageItem;
import photography.blackgallery.android.services.GetFileListData;

public class NewSimilarDuplicates extends Fragment implements  MarkedListener {
    MenuItem ic_SelectMenu;
    View view;

    public static RecyclerView recyclerViewForIndividualGrp;
    public static List<NewIndividualGroup> groupOfDupes;
    public IndividualGroupAdapter individualGroupAdapter;
    Context sDContext;
    Activity sActivity;
    /**
     * First visible adapter position and its pixel offset, saved in onPause; being static, they
     * outlast this fragment instance, and -1 means nothing has been saved yet.
     */
    public static int index = -1;
    public static int top = -1;
    private final DisplayImageOptions options = NewGlobalVarsAndFunc.getOptions();
    private final ImageLoader imageLoader = NewGlobalVarsAndFunc.getImageLoadingInstance();
    public static MenuItem menuItem_delete;
    LinearLayoutManager mLayoutManager;
    ImageView img_notavailable;

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater mMenuInflater) {
        super.onCreateOptionsMenu(menu, mMenuInflater);
        mMenuInflater.inflate(R.menu.actionmenu, menu);

    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        try {
            // Delete starts hidden on every prepare and only appears after a select-all tap.
            menuItem_delete = menu.findItem(R.id.action_delete);
            ic_SelectMenu = menu.findItem(R.id.action_rescan);

            menuItem_delete.setVisible(false);

            // A null list leaves the select item visible; only a non-null empty list hides it.
            if (groupOfDupes != null && groupOfDupes.size() <= 0) {
                ic_SelectMenu.setVisible(false);
            }

            menuItem_delete.setOnMenuItemClickListener(item -> {
                showAlert();
                return false;
            });
            ic_SelectMenu.setOnMenuItemClickListener(item -> {


                // An even counter means this tap selects all and an odd one means it clears; e.g.
                // counter 0 selects all and becomes 1, so the following tap deselects.
                if (counter % 2 == 0) {
                    counter++;
                    ic_SelectMenu.setIcon(ContextCompat.getDrawable(sActivity, R.drawable.ic_selectall));
                    similarSelectAllAndDeselectAll(true);
                    menuItem_delete.setVisible(true);
                } else {
                    counter++;
                    ic_SelectMenu.setIcon(ContextCompat.getDrawable(sActivity, R.drawable.ic_unselectall));
                    similarSelectAllAndDeselectAll(false);
                    menuItem_delete.setVisible(false);
                }
                return false;
            });


        } catch (Exception e) {

        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle savedInstanceState) {
        view = layoutinflater.inflate(R.layout.similarphotos, viewgroup, false);

        setHasOptionsMenu(true);
        sActivity = getActivity();
        sDContext = sActivity.getApplicationContext();
        NewGlobalVarsAndFunc.configureImageLoader(imageLoader, getActivity());

        // If the saved sort key matches none of the four values, groupOfDupes is not reassigned
        // and keeps its earlier static value, possibly null.
        if (NewGlobalVarsAndFunc.getSortBy(sDContext).equalsIgnoreCase(NewGlobalVarsAndFunc.DATE_UP)) {
            groupOfDupes = NewPopUpDialog.sortByDateDescending(NewGlobalVarsAndFunc.getGroupOfDuplicatesSimilar());
        } else if (NewGlobalVarsAndFunc.getSortBy(sDContext).equalsIgnoreCase(NewGlobalVarsAndFunc.DATE_DOWN)) {
            groupOfDupes = NewPopUpDialog.sortByDateAscending(NewGlobalVarsAndFunc.getGroupOfDuplicatesSimilar());
        } else if (NewGlobalVarsAndFunc.getSortBy(sDContext).equalsIgnoreCase(NewGlobalVarsAndFunc.SIZE_UP)) {
            groupOfDupes = NewPopUpDialog.sortBySizeDescending(NewGlobalVarsAndFunc.getGroupOfDuplicatesSimilar());
        } else if (NewGlobalVarsAndFunc.getSortBy(sDContext).equalsIgnoreCase(NewGlobalVarsAndFunc.SIZE_DOWN)) {
            groupOfDupes = NewPopUpDialog.sortBySizeAscending(NewGlobalVarsAndFunc.getGroupOfDuplicatesSimilar());
        }

        img_notavailable = view.findViewById(R.id.img_notavailable);

        // The placeholder shows only for a non-null empty list; a null list hides it.
        if(groupOfDupes != null && groupOfDupes.size() <= 0) {
            img_notavailable.setVisibility(View.VISIBLE);
        }else {
            img_notavailable.setVisibility(View.GONE);
        }
        // setCheckBox(false) runs before the adapter is built, clearing the shared deletion lists
        // and unchecking every image, so a new view starts with nothing queued; ic_SelectMenu is
        // usually still null here, so its updateMarkedSimilar calls change nothing.
        individualGroupAdapter = new IndividualGroupAdapter(sDContext, sActivity, setCheckBox(false), this, imageLoader, options);

        recyclerViewForIndividualGrp = view.findViewById(R.id.recycler_view_similar);
        mLayoutManager = new LinearLayoutManager(sDContext);
        recyclerViewForIndividualGrp.setLayoutManager(mLayoutManager);
        recyclerViewForIndividualGrp.setAdapter(individualGroupAdapter);



        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // get index of the current visible view
        index = mLayoutManager.findFirstVisibleItemPosition();
        // getChildAt(0) is null when the list shows no rows, which the offset below falls back to
        // 0 for.
        View startView = recyclerViewForIndividualGrp.getChildAt(0);

        // get the top of the first visible item
        top = (startView == null) ? 0 : (startView.getTop() - recyclerViewForIndividualGrp.getPaddingTop());
    }

    @Override
    public void onResume() {
        super.onResume();

        if (index != -1) {

            // if we have an index, then scroll to it
            // with the correct offset
            mLayoutManager.scrollToPositionWithOffset(index, top);
        }
    }

    /**
     * Tap counter for the select item where only parity matters; updateMarkedSimilar,
     * updateMarkedExact and DelteComplete bump it so its parity matches the current selection.
     */
    int counter = 0;

    /**
     * Rebuilds the adapter and layout manager from scratch rather than notifying the old adapter,
     * since setCheckBox mutates the groups before the adapter sees them; the new layout manager
     * replaces the one onPause reads.
     */
    private void similarSelectAllAndDeselectAll(boolean isNotSelected) {
        individualGroupAdapter = new IndividualGroupAdapter(sDContext, sActivity, setCheckBox(isNotSelected), this, imageLoader, options);
        recyclerViewForIndividualGrp = view.findViewById(R.id.recycler_view_similar);
        mLayoutManager = new LinearLayoutManager(sDContext);
        recyclerViewForIndividualGrp.setLayoutManager(mLayoutManager);
        recyclerViewForIndividualGrp.setAdapter(individualGroupAdapter);

    }

    /**
     * Applies one selection state to all groups and rebuilds the deletion list from it; the
     * similar list and size total are cleared and the exact list replaced, so earlier picks never
     * carry over. Example with two groups of three images and isNotSelected true: the first image
     * of each stays unchecked, the other four are checked and queued, and their four sizes are
     * summed into the similar size total.
     */
    private List<NewIndividualGroup> setCheckBox(boolean isNotSelected) {
        List<NewIndividualGroup> setCheck = new ArrayList<>();

        NewGlobalVarsAndFunc.file_To_Be_Deleted_Similar.clear();
        NewGlobalVarsAndFunc.size_Of_File_Similar = 0L;

        NewGlobalVarsAndFunc.file_To_Be_Deleted_Exact = new ArrayList<>();


        if (groupOfDupes != null) {
            for (int j = 0; j < groupOfDupes.size(); j++) {
                NewIndividualGroup individualGrp = groupOfDupes.get(j);
                individualGrp.setGroupSetCheckBox(isNotSelected);
                List<ImageItem> lstGroup = new ArrayList<>();

                for (int i = 0; i < individualGrp.getIndividualGrpOfDupes().size(); i++) {
                    ImageItem mItemObjTemp = (ImageItem) individualGrp.getIndividualGrpOfDupes().get(i);
                    // The first image of each group stays unchecked; the others follow the selection
                    if (i == 0) {
                        mItemObjTemp.setImageCheckBox(false);
                        lstGroup.add(mItemObjTemp);
                    } else {
                        if (isNotSelected) {
                            // Queued items go into file_To_Be_Deleted_Exact, the list that
                            // showAlert and DelteFunction delete from.
                            NewGlobalVarsAndFunc.file_To_Be_Deleted_Exact.add(mItemObjTemp);
                            NewGlobalVarsAndFunc.addSizeSimilar(mItemObjTemp.getSizeOfTheFile());
                            // Called once per non-first image in both branches, re-syncing the
                            // select icon and counter each time.
                            updateMarkedSimilar();
                        } else {
                            updateMarkedSimilar();
                        }
                        mItemObjTemp.setImageCheckBox(isNotSelected);
                        lstGroup.add(mItemObjTemp);
                    }
                }
                // Groups are changed in place, so the same objects held in groupOfDupes now carry
                // the new flags.
                individualGrp.setIndividualGrpOfDupes(lstGroup);
                setCheck.add(individualGrp);
            }
        }

        return setCheck;
    }

    private void showAlert() {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.delete))
                .setMessage(getString(R.string.delete_ask))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    // A null list makes confirm do nothing; an empty list still reaches
                    // DelteFunction, which reports that nothing is selected.
                    if (NewGlobalVarsAndFunc.file_To_Be_Deleted_Exact != null) {
                        ProgressDialog dialog1 = new ProgressDialog(sActivity);
                        dialog1.setCancelable(false);
                        dialog1.setMessage(getString(R.string.please_wait));
                        dialog1.show();

                        new Thread(() -> {
                            // Folder checks run off the UI thread; the first file whose parent
                            // folder gets 2 from StorageHelper.checkFolder aborts the whole
                            // deletion with a toast, before any file is removed.
                            for (int i=0;i< NewGlobalVarsAndFunc.file_To_Be_Deleted_Exact.size();i++) {
                                if (StorageHelper.checkFolder(new File(NewGlobalVarsAndFunc.file_To_Be_Deleted_Exact.get(i).getImage()).
                                        getParentFile(), sActivity) == 2) {
                                    sActivity.runOnUiThread(() -> {
                                        Toast.makeText(sActivity, getString(R.string.permission_manage_op), Toast.LENGTH_SHORT).show();
                                        dialog1.dismiss();
                                    });

                                    return;
                                }
                            }
                            sActivity.runOnUiThread(() -> {

                                // Deletion itself is started back on the UI thread, and the
                                // progress dialog stays open until a callback closes it.
                                DelteFunction(dialog1);
                            });



                        }).start();


                    }
                })
                .setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Hands the queued files and the full similar group list to DeleteFileAsynchTask, whose
     * callbacks close the progress dialog passed in.
     */
    public void DelteFunction(ProgressDialog dialog1) {
        if (NewGlobalVarsAndFunc.file_To_Be_Deleted_Exact != null && NewGlobalVarsAndFunc.file_To_Be_Deleted_Exact.size() > 0) {


                CallBackDeleteEvent callBackDeleteEvent = new CallBackDeleteEvent() {
                    @Override
                    public void DeleteFailed() {
                        dialog1.dismiss();

                    }

                    @Override
                    public void AskPermission() {
                        dialog1.dismiss();

                    }

                    @Override
                    public void Deletesuccessfully(String uri) {
                        dialog1.dismiss();
                    }

                    @Override
                    public void DelteComplete() {
                        // Resets the screen after deletion: unselects everything, which also
                        // empties the deletion lists, marks albums for refresh and hides delete.
                        Toast.makeText(getActivity(), getString(R.string.deleted_successfully), Toast.LENGTH_SHORT).show();
                        if (ic_SelectMenu != null) {
                            ic_SelectMenu.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_unselectall));

                        }
                        similarSelectAllAndDeselectAll(false);
                        SlidingDrawer.IsrefreshAlbum = true;
                        menuItem_delete.setVisible(false);
                        // After a deselect, counter is made even so the next tap selects all
                        // again, e.g. 3 becomes 4; at 0 the menu was never tapped and this block,
                        // including the empty-screen check, is skipped.
                        if(counter != 0) {
                            if (counter % 2 != 0) {
                                counter++;
                            }
                            // Returns true when no group still holds more than one image, and then
                            // the placeholder replaces the list.
                            if (checkIsDuplicateRemains()) {
                                ic_SelectMenu.setVisible(false);
                                img_notavailable.setVisibility(View.VISIBLE);
                                recyclerViewForIndividualGrp.setVisibility(View.GONE);
                            }
                        }

                        // Starts a reload of the file list data with the action extra set to
                        // album.
                        new GetFileListData(getActivity(), new Intent().putExtra("action", "album"));

                    }
                };

            new DeleteFileAsynchTask(getActivity(), callBackDeleteEvent, NewGlobalVarsAndFunc.file_To_Be_Deleted_Exact, NewGlobalVarsAndFunc.getGroupOfDuplicatesSimilar(),dialog1).DeletePhotos();

        } else {
            dialog1.dismiss();
            Toast.makeText(getActivity(), getString(R.string.select_at_least_one_image), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * True when groupOfDupes is null, empty, or every group has at most one image; false as soon
     * as one group has two or more.
     */
    private boolean checkIsDuplicateRemains() {
        if (groupOfDupes != null) {
            for (int i = 0; i < groupOfDupes.size(); i++) {
                if (groupOfDupes.get(i).getIndividualGrpOfDupes().size() > 1) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True only when every group's check flag is set; a null or empty list counts as all selected.
     */
    private boolean checkIsAllSelected() {
        if (groupOfDupes != null) {
            for (int i = 0; i < groupOfDupes.size(); i++) {
                if (groupOfDupes.get(i).isGroupSetCheckBox() == false) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void updateDuplicateFoundExact(int number) {

    }

    @Override
    public void photosCleanedExact(int number) {

    }

    /**
     * Syncs the select icon and counter parity with the real selection: all selected leaves
     * counter odd so the next tap deselects, otherwise even so it selects; e.g. counter 2 with all
     * groups checked becomes 3. Does nothing before the menu is prepared.
     */
    @Override
    public void updateMarkedExact() {

        if (ic_SelectMenu != null) {
            if (checkIsAllSelected() == true) {

                ic_SelectMenu.setIcon(ContextCompat.getDrawable(sActivity, R.drawable.ic_selectall));
                if (counter % 2 == 0) {
                    counter++;
                }

            } else {

                ic_SelectMenu.setIcon(ContextCompat.getDrawable(sActivity, R.drawable.ic_unselectall));

                if (counter % 2 != 0) {
                    counter++;
                }
            }
        }
    }


    @Override
    public void updateDuplicateFoundSimilar(int number) {

    }

    @Override
    public void photosCleanedSimilar(int number) {

    }



    /**
     * Same sync as updateMarkedExact; setCheckBox calls this once for each non-first image.
     */
    @Override
    public void updateMarkedSimilar() {
        if (ic_SelectMenu != null) {
            if (checkIsAllSelected() == true) {
                ic_SelectMenu.setIcon(ContextCompat.getDrawable(sActivity, R.drawable.ic_selectall));
                if (counter % 2 == 0) {
                    counter++;
                }

            } else {
                ic_SelectMenu.setIcon(ContextCompat.getDrawable(sActivity, R.drawable.ic_unselectall));

                if (counter % 2 != 0) {
                    counter++;
                }
            }
        }
    }


}
