/*
 * Callback that receives progress as a current count against a target count.
 */
package pl.tellezo.milk24agent.comm.sync;

public interface ProgressListener {
    void onProgress(int current, int target);
}
