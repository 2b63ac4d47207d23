/*
 * Records mono 16-bit microphone audio and encodes it to mp3 on a background thread.
 * startRecording checks that no recording is running, the native encoder loaded and the recorder
 * initialized, then starts a thread that loops until stopRecording or cancelRecording clears
 * isRecording. Three volatile flags are shared between the caller and that thread: isRecording
 * keeps the loop going, isRunning blocks a new start until cleanup ends, and isCancel decides
 * whether the file is kept. On a normal end the file is flushed and closed, and the listener
 * receives elapsed whole seconds and the path on the recording thread.
 */
package com.solnevex.library.lame;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.solnevex.library.utils.ZLLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 边录边转 mp3：AudioRecord 采集 PCM，SimpleLame 编码后写入文件
 * 录音在子线程进行，结束后通过 MediaRecorderListener 回传时长（秒）和文件路径
 */
public class Mp3Recorder {

    private static final String TAG = "Mp3Recorder";

    /**
     * SimpleLame 的 native 库（libsimplelame.so）
     */
    private static final String LAME_LIBRARY = "simplelame";

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL_COUNT = 1;
    /**
     * mp3 码率（kbps），语音用 32 足够
     */
    private static final int BIT_RATE = 32;

    /**
     * Set once in the static block; startRecording refuses to start when it is false.
     */
    private static boolean sLibraryLoaded;

    static {
        // 没有 native 库时不能录音，但不影响加载本类
        try {
            System.loadLibrary(LAME_LIBRARY);
            sLibraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            sLibraryLoaded = false;
            ZLLogger.error(TAG, "lame 库加载失败 --> " + e.getMessage());
        }
    }

    private volatile boolean isRecording = false;
    private volatile boolean isCancel = false;
    /**
     * True from a successful start until the recording thread finishes cleanup; startRecording
     * uses it to refuse overlapping recordings.
     */
    private volatile boolean isRunning = false;
    /**
     * Path of the most recently started recording, kept so cancelRecording can delete the file
     * after the thread has ended.
     */
    private String mPath;

    public Mp3Recorder() {
    }

    /**
     * 开始录音
     *
     * @param path     mp3 文件路径
     * @param listener 录音结束（非取消）时回调
     * @return 是否开始录音
     */
    public boolean startRecording(final String path, final MediaRecorderListener listener) {
        if (isRunning) {
            ZLLogger.debug(TAG, "正在录音");
            return false;
        }
        if (!sLibraryLoaded) {
            ZLLogger.error(TAG, "没有 lame 库，无法录音");
            return false;
        }
        final int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code for unsupported parameters, so any value
        // up to zero aborts before a recorder is created.
        if (minBufferSize <= 0) {
            ZLLogger.error(TAG, "不支持的录音参数");
            return false;
        }
        // Twice the minimum gives the recorder headroom while the thread is busy encoding and
        // writing.
        final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize * 2);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            ZLLogger.error(TAG, "录音初始化失败（没有录音权限？）");
            audioRecord.release();
            return false;
        }
        // The flags are set before the thread starts, so a stopRecording call made right after
        // this method returns still ends the loop.
        mPath = path;
        isCancel = false;
        isRecording = true;
        isRunning = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                record(audioRecord, minBufferSize, path, listener);
            }
        }).start();
        return true;
    }

    private void record(AudioRecord audioRecord, int minBufferSize, String path, MediaRecorderListener listener) {
        long startTime = System.currentTimeMillis();
        // Holds minBufferSize samples, which is twice the minimum buffer in bytes because each
        // sample is two bytes.
        short[] buffer = new short[minBufferSize];
        // lame 建议的输出缓冲大小：1.25 * 采样数 + 7200
        byte[] mp3Buffer = new byte[(int) (7200 + buffer.length * 2 * 1.25)];
        FileOutputStream out = null;
        boolean finished = false;
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            // Creates missing directories, so a path inside a new folder can still be opened.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
            SimpleLame.init(SAMPLE_RATE, CHANNEL_COUNT, SAMPLE_RATE, BIT_RATE);
            audioRecord.startRecording();
            while (isRecording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    // The same mono buffer is passed as both channel arguments; only the samples
                    // actually read are encoded, and only the byte count the encoder reports is
                    // written.
                    int encoded = SimpleLame.encode(buffer, buffer, read, mp3Buffer);
                    if (encoded > 0) {
                        out.write(mp3Buffer, 0, encoded);
                    }
                }
            }
            // Flushing after the loop writes the encoder's buffered final frames, which would
            // otherwise be missing from the file.
            int flushed = SimpleLame.flush(mp3Buffer);
            if (flushed > 0) {
                out.write(mp3Buffer, 0, flushed);
            }
            // Reached only when every step succeeded; an exception leaves this false, and the file
            // is deleted below.
            finished = true;
        } catch (IOException | IllegalStateException e) {
            ZLLogger.error(TAG, "录音失败 --> " + e.getMessage());
        } finally {
            SimpleLame.close();
            // stop is called only if recording actually started, because an exception before
            // startRecording leaves the recorder idle.
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            audioRecord.release();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            isRecording = false;
            // Cleared last, after all resources are released, so a new start can't open the
            // microphone while this recording still holds it.
            isRunning = false;
        }
        // Cancelled or failed recordings are deleted and never reported to the listener.
        if (isCancel || !finished) {
            new File(path).delete();
            return;
        }
        // Whole seconds measured from the start of the thread, truncated: 2,900 ms reports 2.
        int audioTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
        if (listener != null) {
            listener.onRecorderFinish(audioTime, path);
        }
    }

    /**
     * 停止录音，文件写完后回调 MediaRecorderListener
     */
    public void stopRecording() {
        // Only signals the thread: the loop exits after its current read, and flushing, closing
        // and the callback happen later on that thread.
        isRecording = false;
    }

    /**
     * 取消录音并删除文件（已停止的录音也会删除其文件）
     */
    public void cancelRecording() {
        isCancel = true;
        isRecording = false;
        // If the thread has already finished, its file is deleted here; otherwise the thread
        // deletes it once it sees isCancel.
        if (!isRunning && mPath != null) {
            new File(mPath).delete();
        }
    }
}
