/*
 * Shows a horizontal strip of colour swatches from an int array of colours and reports the tapped
 * colour through ColorInterface. Each row paints its button background and tints its image with
 * the same colour, taken from the array at that row's position.
 */
package photography.blackgallery.android.adapters;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import photography.blackgallery.android.R;
import photography.blackgallery.android.classes.ColorInterface;

public class HorizontalColorAdapterView extends RecyclerView.Adapter {
    Activity context;
    /**
     * Colour ints, one per swatch; the item count is the array's length.
     */
    int[] data;
    ColorInterface colorInterface;

    public HorizontalColorAdapterView(Activity context, int[] data, ColorInterface colorInterface) {
        this.context = context;
        this.data = data;
        this.colorInterface = colorInterface;
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        vh.button.setBackgroundColor(data[position]);
        // SRC_IN keeps the image's alpha shape but replaces its colours with the swatch colour.
        vh.iv_Color.setColorFilter(data[position], PorterDuff.Mode.SRC_IN);
        // Only the image responds to taps, and it passes the raw colour int to
        // ColorInterface.ColorCode.
        vh.iv_Color.setOnClickListener(view -> colorInterface.ColorCode(data[position]));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.horizontal_color_adapter_view, null);
        return new ViewHolder(view);
    }

    /**
     * Looks up the swatch button and image once for each inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_Color;
        Button button;

        public ViewHolder(View v) {
            super(v);
            button = (Button) v.findViewById(R.id.btn_style);
            iv_Color = (ImageView) v.findViewById(R.id.iv_Color);
        }
    }
}
