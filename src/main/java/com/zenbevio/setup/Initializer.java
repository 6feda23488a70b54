/*
 * Static entry point taking an Android Context; its body is empty, so calling it changes nothing.
 */
package com.zenbevio.setup;

import android.content.Context;

public class Initializer {

    public static void init(final Context context) {
    }
}
