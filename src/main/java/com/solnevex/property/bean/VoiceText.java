/*
 * Mirrors the nested dictation result: ws lists segments, each Voice lists candidate words in cw,
 * and each VoiceContent carries its text in w. Lists are null when absent, so readers walk ws,
 * then cw, then w, checking each for null.
 */
package com.solnevex.property.bean;

import java.util.List;

/**
 * 描述:讯飞听写结果（result_type=json）：ws 为分词段，每段的 cw 为候选词，w 为词内容
 */
public class VoiceText {
    private List<Voice> ws;

    public List<Voice> getWs() {
        return ws;
    }

    public void setWs(List<Voice> ws) {
        this.ws = ws;
    }

    public static class Voice {
        private List<VoiceContent> cw;

        public List<VoiceContent> getCw() {
            return cw;
        }

        public void setCw(List<VoiceContent> cw) {
            this.cw = cw;
        }
    }

    public static class VoiceContent {
        private String w;

        public String getW() {
            return w;
        }

        public void setW(String w) {
            this.w = w;
        }
    }
}
