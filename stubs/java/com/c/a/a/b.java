package com.c.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.c.a.e;

/**
 * Colour picker replacement (the original library is not served): a builder of a dialog that
 * offers `density` colours spread round the hue circle as a row of swatches; a tap on a swatch
 * picks its colour and tells the listener.
 */
public class b {
    private final AlertDialog.Builder builder;
    private final Context context;
    private int selected;
    private int density = 10;
    private e listener;

    private b(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public static b a(Context context) {
        return new b(context);
    }

    /** The title. */
    public b a(String title) {
        builder.setTitle(title);
        return this;
    }

    /** The colour picked at first. */
    public b a(int initialColour) {
        selected = initialColour;
        return this;
    }

    /** The wheel's look. */
    public b a(com.c.a.c_2.a_2 wheelType) {
        return this;
    }

    /** How many colours are offered. */
    public b b(int density) {
        this.density = density;
        return this;
    }

    public b a(e listener) {
        this.listener = listener;
        return this;
    }

    /** The positive button. */
    public b a(String text, final a_2 positive) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                positive.a(dialog, selected, colours());
            }
        });
        return this;
    }

    /** The negative button. */
    public b a(String text, DialogInterface.OnClickListener negative) {
        builder.setNegativeButton(text, negative);
        return this;
    }

    public AlertDialog a() {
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
                        listener.a(colour);
                    }
                }
            });
            row.addView(swatch, new LinearLayout.LayoutParams(0, size, 1));
        }
        builder.setView(row);
        return builder.create();
    }

    private Integer[] colours() {
        Integer[] colours = new Integer[density];
        for (int i = 0; i < density; i++) {
            colours[i] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
        }
        return colours;
    }
}
