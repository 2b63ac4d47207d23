/*
 * Callback for a finished recording, given an int time and the audio file path.
 */
package com.solnevex.library.lame;

public interface MediaRecorderListener {
     void onRecorderFinish(int audioTime, String audiopath);
}
