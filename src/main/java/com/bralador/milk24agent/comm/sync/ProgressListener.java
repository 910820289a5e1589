/*
 * Callback that reports progress as a count of items done out of a total.
 */
package com.bralador.milk24agent.comm.sync;

public interface ProgressListener {

    void onProgress(int done, int total);
}
