/*
 * Shows Language entries as rows, each with a name, a radio button and a background that marks
 * whether it is selected. The selection lives in each Language's isSelected flag, not in the
 * adapter. A row tap clears the flag on every entry, sets it on the tapped one and rebinds all
 * rows. getSelectedItem then reads the flags back and returns the first flagged entry.
 */
package photography.blackgallery.android.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import photography.blackgallery.android.R;
import photography.blackgallery.android.classes.Language;

public class LanguageSelectionAdapter extends RecyclerView.Adapter<LanguageSelectionAdapter.ImageViewHolder>{

    /**
     * Holds the caller's list itself, not a copy, so selection changes made here show up in the
     * caller's Language objects.
     */
    ArrayList<Language> languageList;
    Context context;
    NativeAd nativeAd1;
    public LanguageSelectionAdapter(Context context, ArrayList<Language> languageList) {
        this.languageList = languageList;
        this.context= context;
    }

    /**
     * Types 0 and 1 both set the grey icon and type 2 sets the white one; any other type leaves
     * the image as it was.
     */
    void changeColorofUnselect(int type, ImageView imageView){
        switch (type){
            case 0:
                imageView.setImageResource(R.drawable.ic_lang_unselect_grey);
                break;
            case 1:
                imageView.setImageResource(R.drawable.ic_lang_unselect_grey);
                break;
            case 2:
                imageView.setImageResource(R.drawable.ic_lang_unselect_white);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // languageList must be non-null here, unlike in getSelectedItem, which checks for null.
        return languageList.size();
    }

    /**
     * Returns the first entry whose isSelected is true, or null when the list is null, empty or
     * has no flagged entry.
     */
    public Language getSelectedItem(){
        if (languageList != null && languageList.size() != 0){
            for (Language language : languageList){
                if (language.isSelected){
                    return language;
                }
            }
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        final Language language = languageList.get(position);

        holder.getLanguageNameText().setText(language.languageName);

        // Tint for the selected row: the tools_theme color, keyed to the enabled state.
        ColorStateList myColorList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled}
                },
                new int[] {
                        context.getResources().getColor(R.color.tools_theme),
                        // enabled
                }
        );

        // An empty state set matches every state, so an unselected radio is always tinted
        // textColor1.
        ColorStateList myColorList2 = new ColorStateList(
                new int[][]{
                        new int[]{}
                },
                new int[] {
                        context.getResources().getColor(R.color.textColor1)
                }
        );
        // Check state, tint and background are all set on every bind, because a recycled holder
        // still shows the look of the row it last displayed.
        holder.radioSelected.setChecked(language.isSelected);

        if (language.isSelected){
            holder.radioSelected.setButtonTintList(myColorList);
            holder.LanguageContainer.setBackground(AppCompatResources.getDrawable(context, R.drawable.ic_selected));
        }else {
            holder.radioSelected.setButtonTintList(myColorList2);
            holder.LanguageContainer.setBackground(AppCompatResources.getDrawable(context, R.drawable.ic_unselected));
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_language_item_layout, parent, false);
        return new ImageViewHolder(v);
    }

    /**
     * Stores the ad and forces every row to rebind.
     */
    public void setNative(NativeAd nativeAd){
        this.nativeAd1 = nativeAd;
        notifyDataSetChanged();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        RadioButton radioSelected;
        LinearLayout LanguageContainer;
        private final TextView txtLanguageName;

        public ImageViewHolder(View itemView) {
            super(itemView);
            txtLanguageName = itemView.findViewById(R.id.txtLanguageName);
            radioSelected = itemView.findViewById(R.id.radioSelected);
            LanguageContainer = itemView.findViewById(R.id.linSelected);

            // The whole row takes the tap, not only the radio button.
            itemView.setOnClickListener(this);
        }

        TextView getLanguageNameText(){
            return txtLanguageName;
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder has been removed or is waiting for a layout update, so
            // the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Clearing every flag before setting one keeps at most one entry selected. For
            // example, with A selected, tapping C leaves only C flagged, and notifyDataSetChanged
            // redraws A without its highlight.
            for (Language language : languageList){
                language.isSelected = false;
            }
            languageList.get(position).isSelected = true;
            notifyDataSetChanged();
        }
    }

}
