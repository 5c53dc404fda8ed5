package photography.blackgallery.android.similardemo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import photography.blackgallery.android.classes.ImageItem;

/**
 * Sort orders of the similar-photo groups. Each returns a sorted copy, so the scanned list keeps
 * the order that the group tags index. A group's date is its first image's last-modified time,
 * its size the sum of its images' sizes.
 */
public class NewPopUpDialog {

    public static List<NewIndividualGroup> sortByDateDescending(List<NewIndividualGroup> groups) {
        return sorted(groups, Collections.reverseOrder(Comparator.comparingLong(NewPopUpDialog::dateOf)));
    }

    public static List<NewIndividualGroup> sortByDateAscending(List<NewIndividualGroup> groups) {
        return sorted(groups, Comparator.comparingLong(NewPopUpDialog::dateOf));
    }

    public static List<NewIndividualGroup> sortBySizeDescending(List<NewIndividualGroup> groups) {
        return sorted(groups, Collections.reverseOrder(Comparator.comparingLong(NewPopUpDialog::sizeOf)));
    }

    public static List<NewIndividualGroup> sortBySizeAscending(List<NewIndividualGroup> groups) {
        return sorted(groups, Comparator.comparingLong(NewPopUpDialog::sizeOf));
    }

    private static List<NewIndividualGroup> sorted(List<NewIndividualGroup> groups, Comparator<NewIndividualGroup> comparator) {
        List<NewIndividualGroup> list = new ArrayList<>(groups);
        Collections.sort(list, comparator);
        return list;
    }

    private static long dateOf(NewIndividualGroup group) {
        List<ImageItem> items = group.getIndividualGrpOfDupes();
        return items.isEmpty() ? 0L : new File(items.get(0).getImage()).lastModified();
    }

    private static long sizeOf(NewIndividualGroup group) {
        long size = 0L;
        for (ImageItem item : group.getIndividualGrpOfDupes()) {
            size += item.getSizeOfTheFile();
        }
        return size;
    }
}
