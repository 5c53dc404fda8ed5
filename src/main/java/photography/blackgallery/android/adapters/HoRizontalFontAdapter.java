/*
 * Fills a RecyclerView with font-sample buttons, one per entry of the given file names. Each bind
 * loads that name's font from assets, draws the button in it and hands the same Typeface to the
 * FontStyleInterface when the button is tapped.
 */
package photography.blackgallery.android.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import photography.blackgallery.android.R;
import photography.blackgallery.android.classes.FontStyleInterface;

/**
 * One sample button per font file in assets/textfonts, drawn in that font. A tap passes the
 * font's Typeface on.
 */
public class HoRizontalFontAdapter extends RecyclerView.Adapter {
    Activity context;
    /**
     * Names relative to the textfonts assets folder; the full asset path is built as "textfonts/"
     * plus the name at bind time.
     */
    String[] data;
    FontStyleInterface fontStyleInterface;

    public HoRizontalFontAdapter(Activity context, String[] data, FontStyleInterface fontStyleInterface) {
        this.context = context;
        this.data = data;
        this.fontStyleInterface = fontStyleInterface;
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        // A new Typeface is created from assets on every bind, including rebinds of recycled
        // holders.
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "textfonts/" + data[position]);
        vh.button.setTypeface(typeface);
        // The lambda captures this bind's Typeface, so a recycled button always reports the font
        // it currently shows.
        vh.button.setOnClickListener(view -> fontStyleInterface.FontStyle(typeface));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so layout params declared on the XML root are not applied
        // to the item view.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.horizontal_adapter_view, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Button button;

        public ViewHolder(View v) {
            super(v);
            button = (Button) v.findViewById(R.id.btn_style);
        }
    }
}
