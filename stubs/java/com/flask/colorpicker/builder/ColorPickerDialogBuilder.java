package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Colour picker replacement (the original library is not served): a builder of a dialog that
 * offers `density` colours spread round the hue circle as a row of swatches; a tap on a swatch
 * picks its colour and tells the listener.
 */
public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final Context context;
    private int selected;
    private int density = 10;
    private OnColorSelectedListener listener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    /** The colour picked at first. */
    public ColorPickerDialogBuilder initialColor(int initialColour) {
        selected = initialColour;
        return this;
    }

    /**
     * The wheel type is ignored here, while the real library picks how its wheel is drawn from it.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /** How many colours are offered. */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, final ColorPickerClickListener positive) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                positive.onClick(dialog, selected, colours());
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener negative) {
        builder.setNegativeButton(text, negative);
        return this;
    }

    public AlertDialog build() {
        LinearLayout row = new LinearLayout(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        for (final Integer colour : colours()) {
            View swatch = new View(context);
            swatch.setBackgroundColor(colour);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = colour;
                    if (listener != null) {
                        listener.onColorSelected(colour);
                    }
                }
            });
            row.addView(swatch, new LinearLayout.LayoutParams(0, size, 1));
        }
        builder.setView(row);
        return builder.create();
    }

    private Integer[] colours() {
        // Unlike the library's wheel, whose colours also pale toward the centre, only
        // full-saturation, full-value hues are offered, evenly spaced: density 10 gives hues 0,
        // 36, …, 324.
        Integer[] colours = new Integer[density];
        for (int i = 0; i < density; i++) {
            colours[i] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
        }
        return colours;
    }
}
