package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 验证码: the image captcha (Img, its address; Code, the key that goes back with the typed
 * captcha) and, from User/SendSmsCode, the key of the SMS code that was sent (Code).
 */
public class PassWoreEntity implements Serializable {
    private String Code;
    private String Img;

    public String getCode() {
        return Code;
    }

    public String getImg() {
        return Img;
    }
}
