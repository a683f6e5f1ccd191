package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Colour picker replacement: hears the positive button with the picked colour and the offered colours. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColour, Integer[] colours);
}
