package com.f.a;

import java.io.IOException;

/** Stand-in under a shortened name: the callback of a call. */
public interface f {
    /** The request failed to reach the server. */
    void a(w request, IOException e);

    /** The server answered. */
    void a(y response) throws IOException;
}
