/*
 * Holds one display record of image, date, temperature, weather and countdown text, all as
 * strings. Values are set through the constructor and can then be read either as public fields or
 * through matching getters and setters.
 */
package com.cyvevel.panto_cqqg.bean;

public class ApplicationWeather {
    private static final String TAG = "ApplicationWeather";

    /**
     * 图片地址
     */
    public String Img;
    /**
     * 时间
     */
    public String Date;
    /**
     * 温度
     */
    public String Temperature;
    /**
     * 天气
     */
    public String Weather;

    /**
     * 倒计时
     */
    public String Countdown;

    /**
     * With only this constructor declared, every instance must be built with all five values,
     * which are stored as given, nulls included.
     */
    public ApplicationWeather(
            String img,
            String date, String temperature,
            String weather, String countdown
    ) {
        this.Img = img;
        this.Date = date;
        this.Temperature = temperature;
        this.Weather = weather;
        this.Countdown = countdown;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes for logging; a null field prints as the text null
        // between the quotes.
        return "ApplicationWeather{" +
                "Img='" + Img + '\'' +
                ", Date='" + Date + '\'' +
                ", Temperature='" + Temperature + '\'' +
                ", Weather='" + Weather + '\'' +
                ", Countdown='" + Countdown + '\'' +
                '}';
    }

    /**
     * Returns the class-wide log tag constant, which is the same for every instance.
     */
    public static String getTAG() {
        return TAG;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getTemperature() {
        return Temperature;
    }

    public void setTemperature(String temperature) {
        Temperature = temperature;
    }

    public String getWeather() {
        return Weather;
    }

    public void setWeather(String weather) {
        Weather = weather;
    }

    public String getCountdown() {
        return Countdown;
    }

    public void setCountdown(String countdown) {
        Countdown = countdown;
    }
}
