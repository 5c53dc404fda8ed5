package photography.blackgallery.android.similardemo;

import java.util.List;

import photography.blackgallery.android.classes.ImageItem;

/**
* The {@code NewIndividualGroup} represents a group of images. Duplicates are further grouped
* based on their tag numbers.
* So, each group instance has a tag and the list of images which are duplicates of each other.
*/
public class NewIndividualGroup {

    private int groupTag;
    private List<ImageItem> individualGrpOfDupes;
    /**
     * Kept apart from the items' own checkbox flags; setting it changes no ImageItem.
     */
    private boolean groupSetCheckBox;


    public int getGroupTag() {
        return groupTag;
    }

    /**
     * Returns the stored list itself, so changes made by callers change this group.
     */
    public List<ImageItem> getIndividualGrpOfDupes() {
        return individualGrpOfDupes;
    }

    public boolean isGroupSetCheckBox() {
        return groupSetCheckBox;
    }

    public void setGroupSetCheckBox(boolean groupSetCheckBox) {
        this.groupSetCheckBox = groupSetCheckBox;
    }

    public void setGroupTag(int groupTag) {
        this.groupTag = groupTag;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setIndividualGrpOfDupes(List<ImageItem> individualGrpOfDupes) {
        this.individualGrpOfDupes = individualGrpOfDupes;
    }


}
