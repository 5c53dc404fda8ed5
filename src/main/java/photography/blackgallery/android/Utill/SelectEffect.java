package photography.blackgallery.android.Utill;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import photography.blackgallery.android.databinding.SortingdialogBinding;

/**
 * The album sort dialog and the slideshow's transition effect. Sort types: 0 most photos first,
 * 1 fewest photos first, 2 newest folder first, 3 oldest folder first, 4 names Z to A, 5 names A
 * to Z. The chosen type is saved and handed to the sort listener.
 */
public class SelectEffect {
    private static final String SELECTION_SORT_TYPE = "selectionsorttype";
    private final Activity activity;
    private SortListener sortListener;
    private EffectListener effectListener;
    private TransitionEffect transitionEffect = TransitionEffect.Default;

    public interface SortListener {
        void onSortChange(int sortType);
    }

    public interface EffectListener {
        void onEffectChange();
    }

    public SelectEffect(Activity activity) {
        this.activity = activity;
    }

    public void onSortChangeListener(SortListener sortListener) {
        this.sortListener = sortListener;
    }

    public void onEffectChangeListener(EffectListener effectListener) {
        this.effectListener = effectListener;
    }

    public int getSelectionSortType() {
        return LoginPreferenceManager.GetIntData(activity, SELECTION_SORT_TYPE);
    }

    public TransitionEffect getTransitionEffect() {
        return transitionEffect;
    }

    /**
     * Shows the saved choice (what to sort by, and the direction); OK saves the new one and calls
     * the sort listener.
     */
    public void showSortingDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        SortingdialogBinding binding = SortingdialogBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int sortType = getSelectionSortType();
        if (sortType == 0 || sortType == 1) {
            binding.numberofphotos.setChecked(true);
        } else if (sortType == 2 || sortType == 3) {
            binding.lastmodified.setChecked(true);
        } else {
            binding.name.setChecked(true);
        }
        // Even types are the descending ones.
        if (sortType % 2 == 0) {
            binding.descending.setChecked(true);
        } else {
            binding.ascending.setChecked(true);
        }
        binding.select.setOnClickListener(v -> {
            int base;
            if (binding.numberofphotos.isChecked()) {
                base = 0;
            } else if (binding.lastmodified.isChecked()) {
                base = 2;
            } else {
                base = 4;
            }
            int selected = base + (binding.ascending.isChecked() ? 1 : 0);
            LoginPreferenceManager.SaveIntgData(activity, SELECTION_SORT_TYPE, selected);
            dialog.dismiss();
            if (sortListener != null) {
                sortListener.onSortChange(selected);
            }
        });
        dialog.show();
    }
}
