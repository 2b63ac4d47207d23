/*
 * Applies one of two iFlytek SpeechRecognizer parameter sets. Both clear earlier parameters and
 * choose cloud recognition of Mandarin Chinese, with JSON results and punctuation. They differ in
 * their silence timeouts and in whether the audio is kept: setRecordParam also writes a WAV file
 * to filePath.
 */
package com.solnevex.property.utils;

import com.iflytek.cloud.SpeechRecognizer;
import com.solnevex.library.utils.ZLLogger;

public class XFUtils {
    /**
     * 参数设置(语音识别的时候，不需要保存语音文件)
     *
     * @param mIat 语音识别
     */
    public static void setXFParam(SpeechRecognizer mIat) {
        // Both silence limits in this set are 4000 ms, a quarter of the 16000 ms that
        // setRecordParam allows.
        ZLLogger.debug("录音设置参数---不保存文件");
        // 清空参数
        mIat.setParameter("params", null);
        // 设置识别引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");
        // 设置听写语言
        mIat.setParameter("language", "zh_cn");
        // 设置口音
        mIat.setParameter("accent", "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIat.setParameter("vad_eos", "4000");
        // 设置标点符号
        mIat.setParameter("asr_ptt", "1");
    }

    /**
     * 参数设置(语音识别的时候，需要保存语音文件)
     *
     * @param mIat     语音识别
     * @param filePath 文件路径
     */
    public static void setRecordParam(SpeechRecognizer mIat, String filePath) {
        ZLLogger.debug("录音设置参数---保存文件");
        // 清空参数
        mIat.setParameter("params", null);
        // 设置识别引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");
        // 设置听写语言
        mIat.setParameter("language", "zh_cn");
        // 设置口音
        mIat.setParameter("accent", "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "16000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIat.setParameter("vad_eos", "16000");
        // 设置标点符号
        mIat.setParameter("asr_ptt", "1");
        // 设置音频保存路径，可以指定保存音频格式，支持pcm、wav，
        // 设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter("audio_format", "wav");
        // The path is set after the parameters are cleared, so it belongs to this set alone, and a
        // later setXFParam call clears it again.
        mIat.setParameter("asr_audio_path", filePath);
    }
}
