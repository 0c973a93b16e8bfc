/*
 * Holds one segment of the ring chart: its sweep and fill colour, plus text, percent, their
 * colours and a number. AnalysisView reads only the angle and angle colour.
 */
package com.dorderia.renovation_c.widget.analysis;

public class AnalysData {

    /**
     * Sweep in degrees. AnalysisView adds each segment's angle to a running start angle, so the
     * sample values 100+60+40+84+76 cover exactly 360.
     */
    private float angle;
    /**
     * A resolved colour int, not a resource id; the sample data passes it through
     * ContextCompat.getColor.
     */
    private int angleColor;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getPercentColor() {
        return percentColor;
    }

    public void setPercentColor(int percentColor) {
        this.percentColor = percentColor;
    }

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    private String text;
    private String percent;
    private int textColor;
    private int percentColor;
    private double number;

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public int getAngleColor() {
        return angleColor;
    }

    public void setAngleColor(int angleColor) {
        this.angleColor = angleColor;
    }


}
