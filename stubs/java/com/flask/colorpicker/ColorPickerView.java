package com.flask.colorpicker;

/** Colour picker replacement: holds the looks of the colour wheel; this replacement offers a row of swatches for each. */
public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
