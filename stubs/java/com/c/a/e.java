package com.c.a;

/** Colour picker replacement: hears each colour that is picked. */
public interface e {
    void a(int colour);
}
