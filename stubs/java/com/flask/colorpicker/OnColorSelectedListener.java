package com.flask.colorpicker;

/** Colour picker replacement: hears each colour that is picked. */
public interface OnColorSelectedListener {
    void onColorSelected(int colour);
}
