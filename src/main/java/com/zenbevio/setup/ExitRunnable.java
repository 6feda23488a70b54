/*
 * Runnable that ends the whole process with exit status zero whenever any thread runs it.
 */
package com.zenbevio.setup;

final class ExitRunnable implements Runnable
{
    @Override
    public void run() {
        System.exit(0);
    }
}
