/*
 * Shows a dialog where the user picks a sort key (name or last-modified time) and a direction. It
 * then sorts the path list given to the constructor in place and passes it to the callback. The
 * constructor stores default choices through LoginPreferenceManager, and ShowSortingDialogue
 * pre-checks the radio buttons from the stored pair. The Select handler calls Sorting with the
 * checked buttons' visible text. Sorting saves that text as the new stored pair, so the next
 * dialog opens with the same choice.
 */
package photography.blackgallery.android.Utill;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import photography.blackgallery.android.R;

public class SortingDialogue {


    /**
     * Preference keys under which the chosen sort key and direction are stored;
     * ShowSortingDialogue reads both, and IntializePreferene and Sorting write them.
     */
    public static String SortingName = "Nameofsorting";
    public static String SortingType = "Typeofsorting";
    Activity activity;
    /**
     * Held by reference, so Sorting reorders the caller's own list rather than a copy made here.
     */
    ArrayList<String> pathlist = new ArrayList<>();
    SortingCallBack photoSortingCallBack;

    public SortingDialogue(Activity activity, ArrayList<String> pathlist, SortingCallBack photoSortingCallBack) {
        this.activity = activity;
        this.pathlist = pathlist;
        this.photoSortingCallBack = photoSortingCallBack;
        IntializePreferene();
    }

    /**
     * Writes the defaults "Name" and "Asending" only when the lookup returns null, so a choice
     * saved earlier survives. This runs from the constructor, before ShowSortingDialogue, so the
     * equalsIgnoreCase calls there have a value to compare.
     */
    public void IntializePreferene() {
        if (LoginPreferenceManager.GetStringData(activity, SortingName) == null) {
            LoginPreferenceManager.SaveStringData(activity, SortingName, "Name");
        }
        if (LoginPreferenceManager.GetStringData(activity, SortingType) == null) {
            LoginPreferenceManager.SaveStringData(activity, SortingType, "Asending");
        }

    }

    public void ShowSortingDialogue() {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.sorting_photoliast);
        dialog.setTitle(activity.getString(R.string.sorting));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);


        // Width is 85 percent of Utills.Width, which stays 0 until Utills.getScreenResolution has
        // run; for example, a 1080-pixel-wide screen gives 918.
        dialog.getWindow().setLayout((Utills.getWidth(85)), (ViewGroup.LayoutParams.WRAP_CONTENT));
        final RadioGroup radioGroupsort = dialog.findViewById(R.id.myRadioGroup);

        final RadioButton lastmodified = dialog.findViewById(R.id.lastmodified);//last Modified
        final RadioButton name = dialog.findViewById(R.id.name);//Name
        // A stored value matching neither string leaves this group's check state as the layout
        // sets it.
        if (LoginPreferenceManager.GetStringData(activity, SortingName).equalsIgnoreCase("Name")) {
            name.setChecked(true);
        } else if (LoginPreferenceManager.GetStringData(activity, SortingName).equalsIgnoreCase("Last modifyDate")) {
            lastmodified.setChecked(true);
        }


        final RadioGroup radioGroupsortType = dialog.findViewById(R.id.mySortGroup);

        final RadioButton Asending = dialog.findViewById(R.id.ascending);
        final RadioButton Desending = dialog.findViewById(R.id.descending);
        if (LoginPreferenceManager.GetStringData(activity, SortingType).equalsIgnoreCase("Asending")) {
            Asending.setChecked(true);
        } else if (LoginPreferenceManager.GetStringData(activity, SortingType).equalsIgnoreCase("Desending")) {
            Desending.setChecked(true);
        }
        TextView Select = (TextView) dialog.findViewById(R.id.select);
        Select.setOnClickListener(v -> {

            // Reads the checked button of each group and passes its label to Sorting. The labels
            // must equal the strings Sorting compares ("Name", "Last modifyDate", "Asending",
            // "Desending", case ignored) for any sort to happen.
            RadioButton selectedRadioButton = radioGroupsort.findViewById(radioGroupsort.getCheckedRadioButtonId());
            RadioButton seletedSort = radioGroupsortType.findViewById(radioGroupsortType.getCheckedRadioButtonId());
            Sorting(selectedRadioButton.getText().toString(), seletedSort.getText().toString());


            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * Picks one of four comparators from the key/direction pair, sorts pathlist in place and calls
     * the callback. An unmatched pair, or an empty or null list, sorts nothing and skips the
     * callback, yet the pair is still saved.
     */
    public void Sorting(String sortby, String sorttype) {
        try {
            if (sortby.equalsIgnoreCase("Name") && sorttype.equalsIgnoreCase("Asending")) {

                if (this.pathlist != null && this.pathlist.size() > 0) {
                    Collections.sort(this.pathlist, //pass the collection you need to sort
                            (entry1, entry2) -> {
                                File a = new File(entry1);
                                File b = new File(entry2);
                                // Compares only the file-name part, ignoring case: "/x/b.jpg" and
                                // "/y/A.png" compare "b.jpg" with "A.png", so A.png comes first.
                                return a.getName().compareToIgnoreCase(b.getName());
                            });
                    photoSortingCallBack.Sorting(this.pathlist);

                }

            } else if (sortby.equalsIgnoreCase("Name") && sorttype.equalsIgnoreCase("Desending")) {

                if (this.pathlist != null && this.pathlist.size() > 0) {

                    Collections.sort(this.pathlist, //pass the collection you need to sort
                            (entry1, entry2) -> {
                                File a = new File(entry1);
                                File b = new File(entry2);
                                // The arguments are swapped relative to the ascending case, giving
                                // Z-to-A order.
                                return b.getName().compareToIgnoreCase(a.getName());
                            });
                    photoSortingCallBack.Sorting(this.pathlist);
                }
            } else if (sortby.equalsIgnoreCase("Last modifyDate") && sorttype.equalsIgnoreCase("Asending")) {

                if (this.pathlist != null && this.pathlist.size() > 0) {
                    Collections.sort(this.pathlist, (entry1, entry2) -> {
                        File f1F = new File(entry1);
                        // File.lastModified gives 0 for a path that does not exist, so such
                        // entries sort as the oldest.
                        Date d1 = new Date(f1F.lastModified());
                        File f2F = new File(entry2);

                        return d1.compareTo(new Date(f2F.lastModified()));

                    });
                    photoSortingCallBack.Sorting(this.pathlist);
                }

            } else if (sortby.equalsIgnoreCase("Last modifyDate") && sorttype.equalsIgnoreCase("Desending")) {

                if (this.pathlist != null && this.pathlist.size() > 0) {
                    Collections.sort(this.pathlist, (entry1, entry2) -> {
                        File f1F = new File(entry1);
                        Date d1 = new Date(f1F.lastModified());
                        File f2F = new File(entry2);

                        // Newer files come first, because entry2's time is compared against
                        // entry1's.
                        return new Date(f2F.lastModified()).compareTo(d1);

                    });
                    photoSortingCallBack.Sorting(this.pathlist);

                }

            }

            LoginPreferenceManager.SaveStringData(activity, SortingName, sortby);
            LoginPreferenceManager.SaveStringData(activity, SortingType, sorttype);
        } catch (Exception e) {

        }

    }


}
