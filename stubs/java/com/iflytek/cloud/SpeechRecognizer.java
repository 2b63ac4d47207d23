/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), for this app: speech recognition is
 * not available here. Parameters are kept; startListening answers the listener with onError
 * (engine not available) on the main thread. Where "asr_audio_path" is set, the SDK's saving of the
 * audio is done for real: the microphone is recorded (AudioRecord, 16 kHz mono PCM) to that path as
 * WAV until stopListening or cancel, and the error is answered after that.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    /**
     * 引擎初始化失败 / 不可用
     */
    public static final int ERROR_ENGINE_INIT_FAIL = 21003;

    private static final String ENGINE_UNAVAILABLE = "语音识别不可用";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();

    private static final int SAMPLE_RATE = 16000;

    private volatile boolean mRecording;

    private SpeechRecognizer() {
    }

    /**
     * 建一个识别器；有 InitListener 时在主线程告诉它引擎不可用
     */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Every recognizer reports this code and never 0, the SDK's success code, so a
                    // caller that waits for success in onInit never gets it.
                    listener.onInit(ERROR_ENGINE_INIT_FAIL);
                }
            });
        }
        return recognizer;
    }

    /**
     * 设参数；key 为 "params" 且 value 为 null 时清空所有参数
     */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key)) {
            if (value == null) {
                mParams.clear();
            }
            return true;
        }
        if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    /**
     * 开始识别：引擎不可用，在主线程回调 onError
     *
     * @return 错误码
     */
    public int startListening(final RecognizerListener listener) {
        final String audioPath = mParams.get("asr_audio_path");
        if (audioPath != null && !audioPath.isEmpty()) {
            mRecording = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    recordWav(audioPath);
                    answerUnavailable(listener);
                }
            }, "iflytek-audio").start();
            // Like the SDK, 0 tells the caller that listening started, though no result ever comes
            // and onError follows once recording ends.
            return 0;
        }
        answerUnavailable(listener);
        return ERROR_ENGINE_INIT_FAIL;
    }

    private void answerUnavailable(final RecognizerListener listener) {
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new SpeechError(ERROR_ENGINE_INIT_FAIL, ENGINE_UNAVAILABLE));
                }
            });
        }
    }

    /**
     * 录音存为 wav：44 字节的头，录完后补上长度
     */
    private void recordWav(String path) {
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, 2048));
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            short[] buffer = new short[1024];
            byte[] bytes = new byte[buffer.length * 2];
            record.startRecording();
            // No onBeginOfSpeech, onVolumeChanged or onEndOfSpeech is sent, and there is no
            // end-of-speech timeout as in the SDK. Only stopListening or cancel ends this loop.
            while (mRecording) {
                int read = record.read(buffer, 0, buffer.length);
                for (int i = 0; i < read; i++) {
                    bytes[2 * i] = (byte) buffer[i];
                    bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                }
                if (read > 0) {
                    out.write(bytes, 0, read * 2);
                }
            }
            int dataLength = (int) out.length() - 44;
            out.seek(0);
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + dataLength));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(dataLength));
        } catch (IOException | IllegalStateException e) {
            file.delete();
        } finally {
            if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                record.stop();
            }
            record.release();
            mRecording = false;
        }
    }

    public boolean isListening() {
        return mRecording;
    }

    public void stopListening() {
        mRecording = false;
    }

    public void cancel() {
        // This behaves the same as stopListening here: the WAV is still finished and onError is
        // still posted. The SDK's cancel ends the session without calling the listener back.
        mRecording = false;
    }
}
