/*
 * Tells imgverify how to draw the captcha: a width and a height, a length and a font size. Every
 * field is an int and stays 0 until its setter runs.
 */
package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of imgverify: the size of the image captcha.
 */
public class VerifyImageRequestBean extends BaseRequest {
    private int width;
    private int height;
    private int length;
    private int fontsize;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setFontsize(int fontsize) {
        this.fontsize = fontsize;
    }
}
