package com.c.a.a;

import android.content.DialogInterface;

/** Colour picker replacement: hears the positive button with the picked colour and the offered colours. */
public interface a_2 {
    void a(DialogInterface dialog, int selectedColour, Integer[] colours);
}
