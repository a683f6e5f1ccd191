package com.c.a.c_2;

/** Colour picker replacement: the look of the colour wheel; this replacement offers a row of swatches for each. */
public enum a_2 {
    FLOWER, CIRCLE
}
