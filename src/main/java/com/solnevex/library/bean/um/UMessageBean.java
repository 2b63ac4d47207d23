/*
 * A Serializable holder for one message. It carries a display type, a message id, a random_min
 * value, and two nested objects: Extra, holding a url string, and Body, holding notification text
 * fields. Extra and Body are non-static inner classes. Each instance is bound to an enclosing
 * UMessageBean, and serializing one also writes that outer object. The getters hand back the
 * stored nested objects, which are null until a setter runs.
 */
package com.solnevex.library.bean.um;

import java.io.Serializable;

public class UMessageBean implements Serializable {

    private String display_type;
    private Extra extra;
    private String msg_id;
    private Body body;										//通知
    /**
     * An int that defaults to 0. Nothing here bounds it.
     */
    private int random_min;

	public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
    }

    public void setRandom_min(int random_min) {
        this.random_min = random_min;
    }

    public int getRandom_min() {
        return random_min;
    }

    /**
     * As a non-static inner class, Extra needs an outer instance to be built directly, for example
     * outer.new Extra().
     */
    public class Extra implements Serializable{

        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * All seven fields are Strings, including the play_ values. Whatever text was set is returned
     * unchanged, and nothing here turns those values into booleans.
     */
    public class Body implements Serializable{

        private String after_open;
        private String play_lights;
        private String ticker;
        private String play_vibrate;
        private String text;
        private String title;
        private String play_sound;

        public void setAfter_open(String after_open) {
            this.after_open = after_open;
        }

        public String getAfter_open() {
            return after_open;
        }

        public void setPlay_lights(String play_lights) {
            this.play_lights = play_lights;
        }

        public String getPlay_lights() {
            return play_lights;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public String getTicker() {
            return ticker;
        }

        public void setPlay_vibrate(String play_vibrate) {
            this.play_vibrate = play_vibrate;
        }

        public String getPlay_vibrate() {
            return play_vibrate;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setPlay_sound(String play_sound) {
            this.play_sound = play_sound;
        }

        public String getPlay_sound() {
            return play_sound;
        }
    }
}
