package com.taobao.qianniu.qap.ui.chart.data;

import com.github.mikephil.charting.data.Entry;

/** A line chart's data set as a page gives it: its points and how the line, its circles and its fill are drawn (unset: the chart's default). */
public class QAPLineChartDataSet extends QAPChartBaseDataSet<Entry> {
    private Float circleRadius;
    private String circleColor;
    private Float circleHoleRadius;
    private String circleHoleColor;
    private String drawCircles;
    private String drawCircleHole;
    private String drawFilled;
    private String fillColor;
    private String drawHighlightIndicators;
    private Float fillAlpha;
    private String mode;
    private Float lineWidth;

    @Override
    public String getColor() {
        return color;
    }

    @Override
    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    public Float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(Float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public String getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(String circleColor) {
        this.circleColor = circleColor;
    }

    public Float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public void setCircleHoleRadius(Float circleHoleRadius) {
        this.circleHoleRadius = circleHoleRadius;
    }

    public String getCircleHoleColor() {
        return circleHoleColor;
    }

    public void setCircleHoleColor(String circleHoleColor) {
        this.circleHoleColor = circleHoleColor;
    }

    public String getDrawCircles() {
        return drawCircles;
    }

    public void setDrawCircles(String drawCircles) {
        this.drawCircles = drawCircles;
    }

    public String getDrawCircleHole() {
        return drawCircleHole;
    }

    public void setDrawCircleHole(String drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    public String getDrawFilled() {
        return drawFilled;
    }

    public void setDrawFilled(String drawFilled) {
        this.drawFilled = drawFilled;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public String getDrawHighlightIndicators() {
        return drawHighlightIndicators;
    }

    public void setDrawHighlightIndicators(String drawHighlightIndicators) {
        this.drawHighlightIndicators = drawHighlightIndicators;
    }

    public Float getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(Float fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
    }
}
